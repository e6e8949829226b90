/*
 * Lets the user email one invoice to an address they type in. start passes only the invoice's
 * id_remoto, and onCreate reloads the invoice through Controller to title the toolbar with its
 * number. Tapping the send button runs send, which validates the address and starts
 * SendInvoiceAsyncTask. That task posts the address, the invoice id and the stored account
 * credentials to the server. Its onCompletion calls onInvoiceSent or onInvoiceNotSent while the
 * activity is still reachable, and both of those clear the task and end the loading state.
 */
package it.ixvavo.bquadroapp.ui.invoices;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityInvoiceSendBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.FattureDoc;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InvoiceSendActivity extends CoreActivity implements View.OnClickListener {

	/**
	 * Intent extra holding the invoice's remote id rather than a local key; onCreate reads it back
	 * with 0 as the default when it is absent.
	 */
	private static final String ARGS_INVOICE_ID = "args_invoice_id";

	private ActivityInvoiceSendBinding mBinding;
	/**
	 * Kept so that onDestroy and both result callbacks can destroy the running task and drop the
	 * reference.
	 */
	private SendInvoiceAsyncTask mAsyncTask;
    private FattureDoc mInvoice;

	/**
	 * The invoice must not be null, because its id_remoto is read here; the object itself is not
	 * passed on, only the id.
	 */
	public static void start(Activity activity, FattureDoc invoice) {
		Intent intent = new Intent(activity, InvoiceSendActivity.class);
		intent.putExtra(ARGS_INVOICE_ID, invoice.id_remoto);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_send);
        // mInvoice has to be non-null after this lookup, since the title below reads its invoice
        // number.
        mInvoice = Controller.getInvoice(getIntent().getIntExtra(ARGS_INVOICE_ID, 0));

        mBinding.sendButton.setOnClickListener(this);

		setSupportActionBar(mBinding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
	    // The title is the send_invoice label and the invoice number joined by a single space.
	    getSupportActionBar().setTitle(String.format(
                "%s %s",
                getString(R.string.send_invoice),
                mInvoice.bquadro_numero_fattura
        ));
	}

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    protected boolean hasToolbarElevation() {
        return true;
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys any send task still held, so a finished request has no live task object left on
        // this activity.
        clearAsyncTask();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing when no task is held, so onDestroy and both callbacks may all call it.
     */
    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    private void send() {
	    // The empty check comes first: an empty field shows send_invoice_email_warning, and any
	    // other text that fails Utils.isEmailValid shows email_hint.
	    final String email = mBinding.email.getText().toString();

	    if (TextUtils.isEmpty(email)) {
	        showAlert(R.string.warning, R.string.send_invoice_email_warning);
		} else if (!Utils.isEmailValid(email)) {
			showAlert(R.string.warning, R.string.email_hint);
	    } else {
            // Loading stays on until onInvoiceSent or onInvoiceNotSent turns it off.
            mBinding.setLoading(true);

            mAsyncTask = new SendInvoiceAsyncTask(this);

            // The argument order is what doInBackground relies on: args[0] is the address and
            // args[1] is the remote id as a decimal string.
            mAsyncTask.execute(email, String.valueOf(mInvoice.id_remoto));
        }
    }

	private void onInvoiceSent() {
		clearAsyncTask();
		mBinding.setLoading(false);
		showAlert(R.string.info, R.string.send_invoice_ok);
	}

	private void onInvoiceNotSent() {
		clearAsyncTask();
		mBinding.setLoading(false);
		showAlert(R.string.warning, R.string.send_invoice_error);
	}

	@Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_button) {
			send();
        }
    }

	/**
	 * Static nested class, so it reaches the activity only through mActivity, whose get() can
	 * return null once the activity is gone.
	 */
	private static class SendInvoiceAsyncTask extends SafeAsyncTask<String, Void, String> {

        SendInvoiceAsyncTask(Activity activity) {
            super(activity);
        }

        @Override
        protected String doInBackground(String... args) {
			// Builds the request from the typed address, the invoice id and the saved account
			// email and password from Config. The version field is added only while the activity
			// can still be reached.
			Config config = Controller.getConfig();
			List<NameValuePair> nameValuePairs = new ArrayList<>(4);
			nameValuePairs.add(new BasicNameValuePair("email", args[0]));
			nameValuePairs.add(new BasicNameValuePair("id_fatture", args[1]));
			nameValuePairs.add(new BasicNameValuePair("username", config.email));
			nameValuePairs.add(new BasicNameValuePair("password", config.password));

			try {
				Activity activity = mActivity.get();
				if (activity != null) {
					PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
					nameValuePairs.add(new BasicNameValuePair("version", pInfo.versionName));
				}
			} catch (PackageManager.NameNotFoundException e) {
				// A missing package name only drops the version field; the request is still sent.
				e.printStackTrace();
			}

			try {
				// The returned response text is compared in onCompletion. Any exception falls
				// through to the "exception" result, which counts as a failure.
				return HttpHandler.sendPost(nameValuePairs, "https://app-server.example/clapp/sendfattura");
			} catch (Exception e) {
				e.printStackTrace();
			}

            return "exception";
        }

        @Override
        protected void onCompletion(String result) {
	        // Only an exact "ok" counts as success; every other reply, including "exception",
	        // takes the failure path.
	        if (result.equals("ok")) {
                if (mActivity.get() != null) {
                    ((InvoiceSendActivity)mActivity.get()).onInvoiceSent();
                }
            } else {
                if (mActivity.get() != null) {
                    ((InvoiceSendActivity)mActivity.get()).onInvoiceNotSent();
                }
            }
        }
    }
}
