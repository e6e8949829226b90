/*
 * Signs a user in. The typed username and password are checked locally, then posted to the login
 * endpoint on a background task, with the password sent as a SHA1 hash. On an "ok" reply the task
 * replaces the stored session through Controller and the activity shows a confirmation; dismissing
 * it starts a Check. The syncFinished override then reports RESULT_OK to the caller and may show
 * the user's recharge points before finishing. The screen also opens registration, reporting its
 * success through onActivityResult, and a password recovery page.
 */
package it.ixvavo.bquadroapp.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityLoginBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.sync.Check;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.registration.RegistrationActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends CoreActivity implements View.OnClickListener {

    /**
     * The request code callers can match on when this screen returns its result.
     */
    public static final int REQUEST_CODE = 10;

    private ActivityLoginBinding mBinding;

    private LoginAsyncTask mAsyncTask;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CODE);
    }

    /**
     * Variant that delivers the result to the fragment's own onActivityResult rather than to its
     * activity's.
     */
    public static void start(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.register_button).setOnClickListener(this);
        findViewById(R.id.forgot_password).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
			default:
            	return super.onOptionsItemSelected(item);
		}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11: request code of the registration screen
        if (requestCode == 11) {
            // Only a successful registration shows the dialog; a cancelled registration returns
            // silently.
            if (resultCode == Activity.RESULT_OK) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(R.string.registration_successful)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }  else {
            // Any other request code goes to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearAsyncTask();
    }

    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    /**
     * Takes a string resource id and shows it under a warning title with a single OK button.
     */
    private void showMissingDataAlert(int message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void login() {
	    // The keyboard is hidden before any check, so it is hidden on every outcome.
	    Utils.hideSoftKeyboard(this);

	    // Checks run in order: username, then password, then connectivity. The first failure shows
	    // its alert and stops the login.
	    String username = ((EditText)findViewById(R.id.username)).getText().toString();

	    if (TextUtils.isEmpty(username)) {
		    showMissingDataAlert(R.string.inserisci_username);
		    return;
	    }

	    String password = ((EditText)findViewById(R.id.password)).getText().toString();

	    if (TextUtils.isEmpty(password)) {
		    showMissingDataAlert(R.string.inserisci_password);
		    return;
	    }

		// The loader is shown before the connectivity check and hidden again when the device is
		// offline.
		findViewById(R.id.loader).setVisibility(View.VISIBLE);

	    if (!Controller.isOnline(this)) {
		    findViewById(R.id.loader).setVisibility(View.GONE);
		    showMissingDataAlert(R.string.no_connessione);
		    return;
	    }

	    mAsyncTask = new LoginAsyncTask(this);
        // The plain password is passed here; the task hashes it on the background thread.
        mAsyncTask.execute(username, password);
    }

    private void onLoginSuccess() {
        clearAsyncTask();
	    findViewById(R.id.loader).setVisibility(View.GONE);
	    new AlertDialog.Builder(this)
			    .setCancelable(false)
                .setMessage(R.string.login_ok)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
	                    // The Check starts only after the user confirms this dialog, which cannot
	                    // be cancelled.
	                    new Check(LoginActivity.this, null, LoginActivity.this);
                    }
                })
                .create()
                .show();
    }

	/**
	 * Unlike the success dialog, this one can be dismissed with back, and then the user can retry.
	 */
	private void onLoginFailed() {
		clearAsyncTask();
		findViewById(R.id.loader).setVisibility(View.GONE);
		new AlertDialog.Builder(this)
                .setMessage(R.string.login_ko)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
	}

    private void register() {
        RegistrationActivity.start(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_button) {
            login();
        } else if (view.getId() == R.id.register_button) {
            register();
        } else if (view.getId() == R.id.forgot_password) {
            Utils.Intents.openUrl(this, "http://app-server.example/admin/recuperapwd");
        }
    }

    @Override
    public void syncFinished() {

        // Set first so that every exit path reports success; the scopri_tutto button replaces it
        // with a result that carries an extra.
        setResult(RESULT_OK);

        // Mostro le informazioni di ricarica (se punti > 0)
        Config config = Controller.getConfig();
        // Throws if no Config is stored. A null or zero points value skips the dialog and finishes
        // at once.
        Double punti = Objects.requireNonNull(config).getRechargePunti();
        if (punti != null && punti > 0) {
            // Groups thousands and keeps up to two decimals using the default locale's symbols;
            // with English symbols, 1234.5 becomes 1,234.5.
            String rechargePoints = new DecimalFormat("#,###,###,##0.##").format(punti);
            new AlertDialog.Builder(LoginActivity.this)
                    .setCancelable(false)
                    .setTitle(R.string.recharge_tab_recharge)
                    .setMessage(getString(R.string.recharge_login_message_, rechargePoints))
                    .setIcon(getDrawable(R.drawable.ic_recharge_primarycolor))
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setNegativeButton(R.string.scopri_tutto, (dialog, which) -> {
                        dialog.dismiss();

                        Intent intent = new Intent();
                        // Returns menu index 0 in the result intent.
                        intent.putExtra("GOTO_MENU_INDEX_INTENT", 0);
                        setResult(RESULT_OK, intent);

                        finish();
                    }).create().show();
        } else {
            finish();
        }
    }

    /**
     * Static nested task that keeps the username and the hashed password from doInBackground so
     * onCompletion can save exactly the values that were sent.
     */
    private static class LoginAsyncTask extends SafeAsyncTask<String, Void, String> {

        private String mUsername;
        private String mPassword;

        public LoginAsyncTask(LoginActivity activity) {
            super(activity);
        }

        @Override
        protected String doInBackground(String... args) {
            mUsername = args[0];
	        // Hashing here means that both the request and the saved config hold the hash, never
	        // the typed password.
	        mPassword = Utils.SHA1(args[1]);

	        // Starts with a capacity of 2, and the list grows when the version pair is added.
	        List<NameValuePair> nameValuePairs = new ArrayList<>(2);
	        nameValuePairs.add(new BasicNameValuePair("username", mUsername));
	        nameValuePairs.add(new BasicNameValuePair("password", mPassword));

            try {
                Activity activity = mActivity.get();
                if (activity != null) {
                    PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    nameValuePairs.add(new BasicNameValuePair("version", pInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A failed package lookup only omits the version field.
                e.printStackTrace();
            }

            try {
                // Any exception here ends in the "exception" result, which onCompletion treats as
                // a failed login.
                return HttpHandler.sendPost(nameValuePairs, "https://app-server.example/clapp/login");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "exception";
        }

        @Override
        protected void onCompletion(String result) {
            // Controller.logout and saveConfigUserInfo run before the activity check, so the
            // stored session changes even when no screen is left to show the result.
            if (result.equals("ok")) {

	            Controller.logout();

	            Controller.saveConfigUserInfo(mUsername, mPassword);

                if (mActivity.get() != null) {
                    ((LoginActivity)mActivity.get()).onLoginSuccess();
                }
            } else {
                if (mActivity.get() != null) {
                    ((LoginActivity)mActivity.get()).onLoginFailed();
                }
            }
        }
    }
}
