/*
 * Shows the recharge gift cart in a two-column grid with the points used and remaining, lets the
 * user edit quantities or remove rows, and sends the cart to the server. mProducts holds the rows
 * read from the store, while the adapter keeps a separate list of the same row objects. Confirming
 * an edit compares the two lists, saves or queues deletion for each row and runs an outgoing sync,
 * and the sync's delegate callbacks reload the list. Sending runs on a background task that posts
 * credentials, credit figures and indexed product fields. On an "ok" reply the credit is reduced
 * to the remaining amount and the recharge cart is deleted.
 */
package it.ixvavo.bquadroapp.ui.recharge;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentGiftCartBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.sync.Sync;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.recharge.GiftCartAdapter.CartModel;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Gift cart fragment.
 */
public class GiftCartFragment extends HomeFragment implements View.OnClickListener, GiftCartAdapter.Listener, SyncOut.Delegate, Sync.SyncDelegate {

    private GiftCartAdapter mAdapter;
    private List<CartModel> mProducts;
    private FragmentGiftCartBinding mBinding;
    private SendCartAsyncTask mAsyncTask;
    /**
     * Rows removed during editing. They are deleted from the store only after the outgoing sync
     * succeeds, and are dropped without deletion when it fails.
     */
    private List<CosmoElement> mElementsToDelete = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        mBinding = FragmentGiftCartBinding.inflate(inflater, container, false);
        // The login prompt state is shown whenever the config reports no login.
        mBinding.setShouldLogin(!Controller.getConfig().loginOk());
        mBinding.setIsEditing(false);
        mBinding.setListener(this);

        setupView();

        return mBinding.getRoot();
    }

    private void setupView() {
        // Also called after a successful send and after a sync finishes, each time rebuilding the
        // adapter from the store.
        mProducts = fetchProducts();
        mAdapter = new GiftCartAdapter(getContext(), mProducts, this);
        mBinding.productsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.productsList.setAdapter(mAdapter);
        updateItemsCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls destroy on any send task still held and drops the reference.
        clearAsyncTask();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_omaggi);
    }

    private void send() {
        // Sending needs at least one row in the adapter. The products sent, however, are read
        // again from the store rather than taken from the adapter.
        if (mAdapter.getBoundProducts().size() > 0) {
            mBinding.setLoading(true);
            List<ProdottiCarrelloLavagna> products = Controller.getProductsInRecharge();
            mAsyncTask = new SendCartAsyncTask(this, products, getActivity());
            mAsyncTask.execute();
        } else {
            showAlert(R.string.warning, R.string.aggiungi_articolo);
        }
    }

    private void edit() {
        if (mAdapter.getBoundProducts().size() > 0) {
            // Only the flag and the rows switch to editing. The totals change on the first
            // quantity edit or removal.
            mBinding.setIsEditing(true);
            mAdapter.enableEditing();
        } else {
            showAlert(R.string.warning, R.string.aggiungi_articolo);
        }
    }

    private void cancelEdit() {
        mBinding.setIsEditing(false);
        Utils.hideSoftKeyboard(getActivity());
        // Rows reload from the store and the adapter gets a fresh copy, discarding removals made
        // in the adapter. isEditing is cleared first, so updateItemsCount shows the stored totals.
        mProducts = fetchProducts();
        mAdapter.disableEditing(mProducts);
        updateItemsCount();
    }

    private void confirmEdit() {
        mBinding.setIsEditing(false);
        Utils.hideSoftKeyboard(getActivity());
        SyncOut syncOut = new SyncOut(getActivity(), 3, this);
        List<CartModel> currentProducts = mAdapter.getBoundProducts();
        //Update the new quantity
        for (CartModel model : mProducts) {
            // contains compares by reference, since CartModel does not override equals. This works
            // because the adapter's list holds the same objects as mProducts, minus the removed
            // ones. Quantities typed in editing mode were already written into these shared cart
            // entries.
            if (currentProducts.contains(model)) {
                //Modify quantity
                Controller.updateElement(model.mCartProduct);
                // Each kept row is saved locally and queued on the SyncOut. Nothing is sent until
                // doSync below.
                syncOut.updateElement(model.mCartProduct, false);
            } else {
                //Delete the product
                mElementsToDelete.add(model.mCartProduct);
                // Local deletion waits for onOkResponse. Here the row is only recorded and queued
                // for remote deletion.
                syncOut.deleteElement(model.mCartProduct, false);
            }
        }
        //Do sync out
        syncOut.doSync();
    }

    private void updateItemsCount() {
        Config config = Controller.getConfig();
        DecimalFormat nf = new DecimalFormat("######0.##");
        Double productsRechargePoints;
        Double rechargePuntiRimanenti;
        // In editing mode, used points come from the adapter's current rows and remaining is total
        // credit minus that. For example, credit 100 and rows worth 30 give 30 used and 70
        // remaining. Otherwise both figures come from the config.
        if (mBinding.getIsEditing()) {
            productsRechargePoints = mAdapter.getRechargePuntiUtilizzatiInEditMode();
            rechargePuntiRimanenti = (config.getRechargePunti() - productsRechargePoints);
        } else {
            productsRechargePoints = config.getRechargePuntiUtilizzati();
            rechargePuntiRimanenti = config.getRechargePuntiRimanenti();
        }
        // Shown with at most two decimals, e.g. 70.0 as "70".
        mBinding.quantityU.setText(nf.format(productsRechargePoints));
        mBinding.quantityR.setText(nf.format(rechargePuntiRimanenti));
    }

    private void updateItemsCountInEditMode() {

    }

    private List<CartModel> fetchProducts() {
        List<ProdottiCarrelloLavagna> cartProducts = Controller.getProductsInRecharge();
        List<CartModel> models = new ArrayList<>(cartProducts.size());
        for (ProdottiCarrelloLavagna product : cartProducts) {
            // A cart entry without a remote id gets a random integer from 0 to 999 on the
            // in-memory object.
            if (product.id_remoto == null) {
                product.id_remoto = (int) (Math.random() * 1000);
            }

            // Lookups are skipped for null ids, leaving null in the model; the adapter falls back
            // to the cart entry's own fields.
            Prodotti p = product.bquadro_id_prodotti != null ? Controller.getProduct(product.bquadro_id_prodotti) : null;
            Varianti v = product.bquadro_id_varianti != null ? Controller.getProductVariant(product.bquadro_id_varianti) : null;
            models.add(new CartModel(product, p, v));
        }
        return models;
    }

    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    private static class SendCartAsyncTask extends SafeAsyncTask<String, Void, String> {

        List<ProdottiCarrelloLavagna> cartProducts;
        FragmentActivity activity;

        SendCartAsyncTask(GiftCartFragment fragment, List<ProdottiCarrelloLavagna> products, FragmentActivity a) {
            super(fragment);
            this.cartProducts = products;
            this.activity = a;
        }

        @Override
        protected String doInBackground(String... params) {
            Config config = Controller.getConfig();

            // Form fields for the POST: credentials, app version, source, the three credit
            // figures, then four fields per cart entry, numbered from 0.
            List keys = new ArrayList<>(2);

            // Username
            keys.add(new BasicNameValuePair("username", config.email));

            // Password
            keys.add(new BasicNameValuePair("password", config.password));

            // Version
            try {
                // If the package lookup fails, the version field is left out and the request still
                // goes out.
                PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                keys.add(new BasicNameValuePair("version", pinfo.versionName));
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }

            keys.add(new BasicNameValuePair("source", Utils.APP_NAME));

            keys.add(new BasicNameValuePair("credito_utilizzato", String.valueOf(config.getRechargePuntiUtilizzati())));

            keys.add(new BasicNameValuePair("credito_rimanente", String.valueOf(config.getRechargePuntiRimanenti())));

            keys.add(new BasicNameValuePair("credito", String.valueOf(config.getRechargePunti())));

            int i = 0;
            for (ProdottiCarrelloLavagna prodotto : cartProducts) {

                // Suffixes follow the list order, e.g. two entries give p_id_remoto_0 and
                // p_id_remoto_1. A missing variant is sent as an empty string.
                keys.add(new BasicNameValuePair("p_id_remoto_" + i, prodotto.id_remoto.toString()));
                keys.add(new BasicNameValuePair("p_id_prodotti_" + i, prodotto.bquadro_id_prodotti.toString()));
                keys.add(new BasicNameValuePair("p_id_varianti_" + i, (prodotto.bquadro_id_varianti != null ? prodotto.bquadro_id_varianti.toString() : "")));
                keys.add(new BasicNameValuePair("p_quantita_recharge_" + i, prodotto.bquadro_quantita_recharge.toString()));

                i++;
            }

            //Do the request via Http
            String urlString = "https://shop.example/clapp/recharge";

            // Any exception during the post becomes the text "exception", which onCompletion
            // treats as failure.
            try {
                return HttpHandler.sendPost(keys, urlString);
            } catch (Exception e) {
                e.printStackTrace();
                return "exception";
            }
        }

        @Override
        protected void onCompletion(String result) {
            // Only an exact "ok" counts as success. Each branch calls back only when the fragment
            // reference still returns a fragment.
            if (result.equals("ok")) {
                if (mFragment.get() != null) ((GiftCartFragment) mFragment.get()).onCartSent();
            } else {
                if (mFragment.get() != null) ((GiftCartFragment) mFragment.get()).onCartNotSent();
            }
        }
    }

    private void onCartSent() {
        clearAsyncTask();
        mBinding.setLoading(false);
        Config config = Controller.getConfig();
        if (config != null) {
            // The remaining points become the new total credit. For example, credit 100 with 30
            // used leaves 70 as the new credit.
            config.updateRechargePunti(config.getRechargePuntiRimanenti());
        }
        // The recharge cart is cleared through the controller. The dialog cannot be dismissed
        // without its button, whose handler rebuilds the view from the store.
        Controller.deleteRechargeCarrello();
        //Show alert
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(R.string.richiesta_ok)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //Reset fragment
                        setupView();
                    }
                })
                .create()
                .show();
    }

    private void onCartNotSent() {
        // On failure the cart and the credit stay as they were.
        clearAsyncTask();
        mBinding.setLoading(false);
        showAlert(R.string.info, R.string.richiesta_ko);
    }

    @Override
    public void onClick(View view) {
        // The four buttons map to cancel, start, send and confirm in the editing and sending flow.
        if (view.getId() == R.id.cancel) {
            cancelEdit();
        } else if (view.getId() == R.id.modify) {
            edit();
        } else if (view.getId() == R.id.send) {
            send();
        } else if (view.getId() == R.id.ok) {
            confirmEdit();
        }
    }

    //Adapter delegate
    @Override
    public void onProductDeleted(GiftCartAdapter.CartModel element) {
        // The removal already happened in the adapter, so only the totals are recomputed.
        updateItemsCount();
    }

    @Override
    public void onQuantityEdit() {
        updateItemsCount();
    }

    @Override
    public void onProductSelected(GiftCartAdapter.CartModel model) {
        // Rows without a catalog product open no details.
        if (model.mProduct != null) {
            ProductDetailActivity.startForRecharge(getActivity(), model.mProduct.id_remoto, null);
        }
    }

    // SyncOut delegate
    @Override
    public void onOkResponse(int type) {
        Log.e("SyncOut", "SyncOut completed");
        // After a successful sync, the rows removed during editing are deleted locally, the list
        // reloads, and the adapter leaves editing mode.
        for (CosmoElement element : mElementsToDelete) {
            Controller.deleteElement(element);
        }
        mElementsToDelete.clear();
        mProducts = fetchProducts();
        mAdapter.disableEditing(mProducts);
        //Update the menu
        if (getActivity() != null)
            getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onKoResponse(String errorMsg, int type) {
        Log.e("SyncOut", "SyncOut completed with error");
        // On failure the queued removals are dropped and the rows reload from the store, so
        // removed rows reappear. Quantities saved locally in confirmEdit stay saved.
        mElementsToDelete.clear();
        mProducts = fetchProducts();
        mAdapter.disableEditing(mProducts);
        updateItemsCount();
        if (getActivity() != null)
            showAlert(R.string.warning, R.string.richiesta_ko);
    }

    //Sync Delegate
    @Override
    public void syncFinished() {
        // Rebuilds the whole view so the finished sync shows fresh cart data.
        getActivity().supportInvalidateOptionsMenu();
        setupView();
    }
}
