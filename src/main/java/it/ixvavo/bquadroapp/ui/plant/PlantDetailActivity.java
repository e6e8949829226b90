/*
 * Shows one plant with its product image and name, and lets the user send a chosen quantity of it
 * to a remote server. onCreate looks up the plant by the remote id in the intent and fills in the
 * views. The button then runs a chain of dialogs: onScaricaClick checks and confirms the quantity,
 * reintegro asks about the reintegro flag when the user has that option, and scarico starts
 * SendPlantAsyncTask. The task posts the request in the background. On an ok reply the quantity is
 * subtracted locally, saved through Controller, and the screen closes; any other reply shows an
 * error alert.
 */
package it.ixvavo.bquadroapp.ui.plant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityPlantDetailBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Impianti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PlantDetailActivity extends CoreActivity {

    public static final String ARGS_PLANT_ID = "args_plant_id";
    /**
     * Set by scarico and cleared by clearAsyncTask once the result has been handled.
     */
    private SendPlantAsyncTask mAsyncTask;
    private Impianti mImpianto;
    ActivityPlantDetailBinding mBinding;
    /**
     * Reintegro flag sent with the request: reintegro resets it to false, and only
     * reintegroScarico sets it to true before scarico reads it.
     */
    private boolean reintegro_val;

    public static void start(Activity activity, Integer plantId) {
        Intent intent = new Intent(activity, PlantDetailActivity.class);
        intent.putExtra(ARGS_PLANT_ID, plantId);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPlantDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            getSupportActionBar().setTitle(R.string.menu_plant);
        }

        // A missing extra falls back to 0. When no plant is found, the screen keeps its empty
        // views and no click listener is set.
        int plantId = getIntent().getIntExtra(ARGS_PLANT_ID, 0);
        mImpianto = Controller.getPlantFromRemoteId(plantId);
        if (mImpianto == null || mImpianto.id == null)
            return;

        mBinding.plantRef.setText(mImpianto.bquadro_codice_prodotti);

        mBinding.plantLot.setText(mImpianto.bquadro_lotto);

        DecimalFormat formatter = new DecimalFormat("######0.##");
        String qty = formatter.format(mImpianto.bquadro_quantita);
        mBinding.plantQuantity.setText(getString(R.string.plant_pz_, qty));
        // The picker's maximum is the whole part of the stock, so 7.5 gives 7. The minimum is
        // lowered to 0 only when the stock is zero or negative.
        mBinding.plantInputQuantity.setMaxValue(mImpianto.bquadro_quantita.intValue());
        if (mImpianto.bquadro_quantita.intValue()<=0){
            mBinding.plantInputQuantity.setMinValue(0);
        }
        mBinding.setListener(view -> PlantDetailActivity.this.onScaricaClick(PlantDetailActivity.this.mImpianto));

        // Without a matching product, the image and name are left unset.
        Prodotti product = Controller.getProduct(mImpianto.bquadro_id_prodotti);
        if (product == null)
            return;

        if (!TextUtils.isEmpty(product.bquadro_immagine)) {

            // The stored image address is loaded as it is, without the resizing used by the news
            // list.
            Picasso.get().load(product.bquadro_immagine)
                    .fit().centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(mBinding.plantImage);
        } else {
            mBinding.plantImage.setImageResource(R.drawable.placeholder_product);
        }

        mBinding.plantName.setText(product.bquadro_descrizione);
    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onScaricaClick(Impianti plant) {
        // A quantity of zero or less stops here with a warning, and nothing is sent.
        int quantity = mBinding.plantInputQuantity.getQuantity();

        if (quantity <= 0) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.plant_alert_quantity_warning)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                    .create();

            dialog.show();

            return;
        }

        // The confirmation shows the amount, the product code and the lot; only the positive
        // button continues into reintegro.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.plant_alert_title)
                .setMessage(
                        getString(R.string.plant_alert_message,
                                String.valueOf(quantity),
                                plant.bquadro_codice_prodotti,
                                plant.bquadro_lotto
                        )
                )
                .setPositiveButton(R.string.plant_alert_ok, (dialog12, which) -> {
                    dialog12.dismiss();
                    PlantDetailActivity.this.reintegro();
                })
                .setNegativeButton(R.string.plant_alert_ko, (d1, which) -> d1.dismiss())
                .create();

        dialog.show();
    }

    private void reintegro(){
        reintegro_val = false;
        // Users without the reintegro option skip the second dialog and send with the flag still
        // false.
        if (!Controller.findUser().reintegro()){
            scarico();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.plant_reintegro_alert_title)
                .setMessage(
                        getString(R.string.plant_reintegro_alert_message)
                )
                .setPositiveButton(R.string.plant_reintegro_alert_ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    PlantDetailActivity.this.reintegroScarico();
                })
                .setNegativeButton(R.string.plant_reintegro_alert_ko, (d1, which) -> {
                    d1.dismiss();
                    PlantDetailActivity.this.scarico();
                })
                .create();

        dialog.show();
    }

    private void scarico() {
        mBinding.setLoading(true);

        // The quantity is read from the picker again here rather than carried over from the
        // confirmation, and the plant is identified by its remote id.
        mAsyncTask = new SendPlantAsyncTask(this)
                .setReintegro(reintegro_val)
                .setPlantId(mImpianto.id_remoto)
                .setQuantity(mBinding.plantInputQuantity.getQuantity());

        mAsyncTask.execute();
    }

    private void reintegroScarico(){
        reintegro_val = true;
        scarico();
    }

    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    private void onPlantNotSent() {
        clearAsyncTask();

        mBinding.setLoading(false);

        showAlert(R.string.info, R.string.richiesta_ko);
    }

    private void onPlantSent() {
        // The quantity must be read before clearAsyncTask drops the reference to the task.
        int quantity = mAsyncTask.getQuantity();

        clearAsyncTask();

        mBinding.setLoading(false);

        // The sent amount is subtracted from the local copy, which is then saved; for example, a
        // stock of 10 with 3 sent leaves 7.
        mImpianto.bquadro_quantita = mImpianto.bquadro_quantita - quantity;
        Controller.updateElement(mImpianto);

        finish();
    }

    @Override
    protected boolean hasToolbarElevation() {
        return true;
    }

    private static class SendPlantAsyncTask extends SafeAsyncTask<String, Void, String> {
        private final PlantDetailActivity activity;
        private boolean reintegro = false;
        private Integer plantId = 0;
        private int quantity = 0;

        public SendPlantAsyncTask(PlantDetailActivity activity) {
            super(activity);

            this.activity = activity;
        }

        public SendPlantAsyncTask setReintegro(boolean reintegro) {
            this.reintegro = reintegro;
            return this;
        }
        public SendPlantAsyncTask setPlantId(Integer plantId) {
            this.plantId = plantId;
            return this;
        }

        public int getQuantity() {
            return quantity;
        }

        public SendPlantAsyncTask setQuantity(int qty) {
            this.quantity = qty;
            return this;
        }

        @Override
        protected void onCompletion(String result) {
            // Only the exact reply text ok counts as success; the exception marker from
            // doInBackground and any other server text lead to onPlantNotSent.
            if (result.equals("ok")) {
                activity.onPlantSent();
            } else {
                activity.onPlantNotSent();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            Config config = Controller.getConfig();

            // Without a stored config there are no credentials, so nothing is posted and the
            // failure marker is returned.
            if (config == null)
                return "exception";

            List args = new ArrayList<>(2);
            args.add(new BasicNameValuePair("username", config.email));
            args.add(new BasicNameValuePair("password", config.password));

            // If the package info cannot be read, the version field is left out and the request
            // still goes ahead.
            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                args.add(new BasicNameValuePair("version", pInfo.versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The flag is sent as a form field whose value is 1 or 0.
            String isReintegro = reintegro ? "1" : "0";
            args.add(new BasicNameValuePair("reintegro", isReintegro));
            args.add(new BasicNameValuePair("source", Utils.APP_NAME));
            args.add(new BasicNameValuePair("plant", String.valueOf(plantId)));
            args.add(new BasicNameValuePair("quantity", String.valueOf(quantity)));

            try {
                // Any exception during the post becomes the same failure marker, so onCompletion
                // shows the error alert.
                return HttpHandler.sendPost(args, "https://orders.example/clapp/plant");
            } catch (Exception e) {
                e.printStackTrace();
                return "exception";
            }
        }
    }
}
