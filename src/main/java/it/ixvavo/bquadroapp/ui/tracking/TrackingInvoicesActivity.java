/*
 * Shows the lines of one invoice and lets the user open that invoice's shipment tracking page.
 * start passes document type, tracking code and invoice number as extras; onCreate reads them,
 * sets up the title and list, and hands type and number to TrackingInvoicesLoader through the
 * support LoaderManager, whose onLoadFinished switches the loading and empty flags and fills the
 * adapter. The tracking menu action runs an HTTP GET in TrackingAsyncTask off the main thread, and
 * its completion calls handleTrackingResponse, which opens the returned URL in a Custom Tab or
 * shows an alert. mAsyncTask is set by showTracking and released through clearAsyncTask on
 * completion or in onDestroy.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ActivityTrackingInvoicesBinding;
import it.ixvavo.bquadroapp.model.Fatture;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingInvoicesActivity extends CoreActivity {

    private static final String ARGS_DOCUMENT_TYPE = "args_document_type";

    private static final String ARGS_INVOICE_NUMBER = "args_invoice_number";

    private static final String ARGS_TRACKING_CODE = "args_tracking_code";

    /**
     * Copies the three invoice fields into extras, so fatture must be non-null; these extras are
     * the only input onCreate reads, so a new field the screen needs must be added here and read
     * there.
     */
    public static void start(Activity activity, Fatture fatture) {
        Intent invoiceActivityIntent = new Intent(activity, TrackingInvoicesActivity.class);
        invoiceActivityIntent.putExtra(ARGS_DOCUMENT_TYPE, fatture.bquadro_tipo_documento);
        invoiceActivityIntent.putExtra(ARGS_TRACKING_CODE, fatture.bquadro_codice_tracking);
        invoiceActivityIntent.putExtra(ARGS_INVOICE_NUMBER, fatture.bquadro_numero_fattura);
        activity.startActivity(invoiceActivityIntent);
    }

    private String mTrackingCode;

    private TrackingInvoicesAdapter mAdapter;

    private TrackingAsyncTask mAsyncTask;

    private ActivityTrackingInvoicesBinding mBinding;

    private LoaderManager.LoaderCallbacks<List<Fatture>> mTrackingInvoicesLoaderCallback = new LoaderManager.LoaderCallbacks<List<Fatture>>() {
        @Override
        public Loader<List<Fatture>> onCreateLoader(int id, Bundle args) {
            // args is the Bundle built in onCreate, carrying the invoice number and document type
            // in the order the loader constructor expects.
            return new TrackingInvoicesLoader(TrackingInvoicesActivity.this, args.getString(ARGS_INVOICE_NUMBER), args.getString(ARGS_DOCUMENT_TYPE));
        }

        @Override
        public void onLoadFinished(Loader<List<Fatture>> loader, List<Fatture> data) {
            mBinding.setLoading(false);
            // A null and an empty result both show the empty state; in that case the adapter is
            // left as it was.
            if (data == null || data.size() == 0) {
                mBinding.setIsEmpty(true);
            } else {
                mBinding.setIsEmpty(false);
                mAdapter.setItems(data);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Fatture>> loader) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_invoices);
        // The loading flag stays on until onLoadFinished, and showTracking turns it on again while
        // a request runs.
        mBinding.setLoading(true);

        // Kept in a field because onCreateOptionsMenu and showTracking read it after onCreate
        // returns.
        mTrackingCode = getIntent().getStringExtra(ARGS_TRACKING_CODE);
        final String documentType = getIntent().getStringExtra(ARGS_DOCUMENT_TYPE);
        final String invoiceNumber = getIntent().getStringExtra(ARGS_INVOICE_NUMBER);

        setSupportActionBar(mBinding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mBinding.listTitle.setText(String.format(getString(R.string.invoices_title_placeholder), invoiceNumber));

        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrackingInvoicesAdapter(this);
        mBinding.list.setAdapter(mAdapter);

        Bundle arguments = new Bundle();
        arguments.putString(ARGS_DOCUMENT_TYPE, documentType);
        arguments.putString(ARGS_INVOICE_NUMBER, invoiceNumber);
        // initLoader reuses an existing loader with id 5, for example after a rotation, and
        // re-delivers its cached result instead of reloading; the arguments only matter when the
        // loader is first created.
        getSupportLoaderManager().initLoader(5, arguments, mTrackingInvoicesLoaderCallback);
    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls destroy on any pending tracking task and drops the reference.
        clearAsyncTask();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_tracking_invoices, menu);

        // Hiding the action when there is no code means showTracking is only reached from the menu
        // with a non-empty code.
        if (TextUtils.isEmpty(mTrackingCode)) {
            menu.findItem(R.id.show_tracking).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.show_tracking) {
            showTracking();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loading state and runs the request in the background; the result comes back
     * through onCompletion into handleTrackingResponse.
     */
    private void showTracking() {
        mBinding.setLoading(true);
        mAsyncTask = new TrackingAsyncTask(this);
        mAsyncTask.execute(mTrackingCode);
    }

    /**
     * Expects a body shaped like {"getTrack": {"error": false, "trackingUrl": "..."}}; the task
     * reference and loading flag are cleared first so every outcome leaves the screen idle.
     */
    private void handleTrackingResponse(JSONObject response) {
        clearAsyncTask();
        mBinding.setLoading(false);

        if (response != null) {
            JSONObject object = response.optJSONObject("getTrack");
            if (object != null) {
                if (!object.optBoolean("error", false)) {
                    String trackingUrl = object.optString("trackingUrl");
                    if (!TextUtils.isEmpty(trackingUrl)) {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                .setToolbarColor(ContextCompat.getColor(this, R.color.color_primary))
                                .setSecondaryToolbarColor(ContextCompat.getColor(this, android.R.color.white))
                                .build();
                        // putExtra after build() replaces whatever the builder stored under the
                        // same key, so these values win over the builder's.
                        customTabsIntent.intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", -1);
                        customTabsIntent.intent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", -1);
                        customTabsIntent.launchUrl(this, Uri.parse(trackingUrl));
                        // Returning here is what skips the generic alert below.
                        return;
                    }
                }
            }
        }
        // One alert covers a null response, a missing getTrack object, error set to true and an
        // empty trackingUrl.
        showAlert(R.string.warning, R.string.errore_connesstione);
    }

    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    /**
     * Static, so it keeps no implicit reference to the activity; it reaches the activity only
     * through mActivity inherited from SafeAsyncTask.
     */
    private static class TrackingAsyncTask extends SafeAsyncTask<String, Void, JSONObject> {

        TrackingAsyncTask(TrackingInvoicesActivity activity) {
            super(activity);
        }

        @Override
        protected JSONObject doInBackground(String[] args) {

            HttpURLConnection connection = null;

            try {
                // The URL format resource takes the API key as its first argument and the tracking
                // code from execute as its second.
                URL url = new URL(String.format(mActivity.get().getString(R.string.qapla_url), mActivity.get().getString(R.string.api_key_qapla), args[0]));
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                // Any status other than 200 skips parsing and ends with a null result; lines are
                // joined without their line breaks, which JSON parsing tolerates.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    StringBuilder response = new StringBuilder();
                    String inputLine;
                    BufferedReader inBuff = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    while ((inputLine = inBuff.readLine()) != null) {
                        response.append(inputLine);
                    }

                    inBuff.close();

                    return new JSONObject(response.toString());
                }

            } catch (IOException | JSONException e) {
                // I/O and JSON errors are only logged, so the caller sees the same null as for a
                // bad status.
                e.printStackTrace();
            } finally {
                // Runs on every path, including after the return inside the try, so the connection
                // is always released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onCompletion(JSONObject result) {
            // If the activity is no longer referenced, the result is dropped and nothing is shown.
            if (mActivity.get() != null) {
                ((TrackingInvoicesActivity) mActivity.get()).handleTrackingResponse(result);
            }
        }
    }

    @Override
    protected boolean hasToolbarElevation() {
        return true;
    }
}
