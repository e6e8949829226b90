/*
 * Shows the cart rows stored through Controller in a two-column grid, lets the user edit them, and
 * posts the whole cart to the server. setupView rebuilds the list from fetchProducts, and so does
 * every path that reloads it: the sync broadcast, syncFinished and the end of an edit. Editing
 * compares the mProducts snapshot with the adapter's bound products, updates kept rows and queues
 * removed ones in mElementsToDelete until the SyncOut callbacks decide their fate. Sending runs
 * SendCartAsyncTask in the background, whose onCompletion calls back into onCartSent or
 * onCartNotSent.
 */
package it.ixvavo.bquadroapp.ui.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentCartBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.sync.Sync;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CartFragment extends HomeFragment implements View.OnClickListener, CartAdapter.Listener, SyncOut.Delegate, Sync.SyncDelegate {

    private FragmentCartBinding mBinding;
    private CartAdapter mAdapter;
    /**
     * Snapshot from the last fetch; confirmEdit compares it with the adapter's bound products to
     * find the rows removed while editing.
     */
    private List<CartAdapter.CartModel> mProducts;
    /**
     * Filled by confirmEdit and emptied by either SyncOut callback, so it only holds elements for
     * the sync in progress.
     */
    private List<CosmoElement> mElementsToDelete = new ArrayList<>();
    /**
     * Kept so the task can be destroyed after it completes or when the fragment is destroyed.
     */
    private SendCartAsyncTask mAsyncTask;
    /**
     * Reloads the list whenever another sync reports completion; it only listens between onResume
     * and onPause.
     */
    private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                setupView();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCartBinding.inflate(inflater, container, false);
        // Drives the layout's login state from the stored config at creation time; it is not
        // refreshed later in this class.
        mBinding.setShouldLogin(!Controller.getConfig().loginOk());
        mBinding.setIsEditing(false);
        mBinding.setListener(this);
        // Needs mBinding assigned first, because setupView writes into the binding's list and
        // quantity views.
        setupView();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null)
            return;

        IntentFilter intentFilter = new IntentFilter("action_sync_completed");
      // Registration here pairs with unregistration in onPause; both return early under the same
      // getContext check, so they stay balanced.
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSyncReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null)
            return;

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSyncReceiver);
    }

    /**
     * Creates a new adapter each time instead of refreshing the old one, which also drops any
     * editing state held by the previous adapter.
     */
    private void setupView() {
        mProducts = fetchProducts();
        mAdapter = new CartAdapter(getContext(), mProducts, this);
        mBinding.productsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.productsList.setAdapter(mAdapter);
        updateItemsCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearAsyncTask();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_shoplist);
    }

    //region Private methods
    private void send() {
        // An empty cart is never posted; the user gets a warning instead.
        if(mAdapter.getBoundProducts().size() > 0) {
            mBinding.setLoading(true);
            // The task posts the stored cart rows from Controller, not the adapter's models, so
            // unsaved edits are not included.
            List<ProdottiCarrelloLavagna> lavagna = Controller.getProductsInCart();
            mAsyncTask = new SendCartAsyncTask(this, lavagna, getActivity());
            mAsyncTask.execute();
        }else{
            showAlert(R.string.warning, R.string.aggiungi_articolo);
        }
    }

    private void edit() {
        if(mAdapter.getBoundProducts().size() > 0) {
            mBinding.setIsEditing(true);
            mAdapter.enableEditing();
        }else{
            showAlert(R.string.warning, R.string.aggiungi_articolo);
        }
    }

    private void cancelEdit() {
        mBinding.setIsEditing(false);
        Utils.hideSoftKeyboard(getActivity());
        mProducts = fetchProducts();
        mAdapter.disableEditing(mProducts);
        updateItemsCount();
    }

    private void confirmEdit() {
        mBinding.setIsEditing(false);
        Utils.hideSoftKeyboard(getActivity());
        // Updates and deletions are queued on this one SyncOut and sent together by doSync; the
        // result arrives in onOkResponse or onKoResponse.
        SyncOut sync = new SyncOut(getActivity(), SyncOut.TYPE_UPDATE_SHOP_LIST, this);
        List<CartAdapter.CartModel> cartModels = mAdapter.getBoundProducts();
        // Products no longer bound to the adapter were removed while editing
        for (CartAdapter.CartModel model : mProducts) {
            if(cartModels.contains(model)) {
                // Kept rows are saved locally right away, while removed rows are only deleted
                // locally once the server accepts the sync.
                Controller.updateElement(model.mCartProduct);
                sync.updateElement(model.mCartProduct, false);
            }else {
                // Stays in this list until the sync ends. onKoResponse drops it from the list, so
                // nothing is deleted locally on failure.
                mElementsToDelete.add(model.mCartProduct);
                sync.deleteElement(model.mCartProduct, false);
            }
        }

        sync.doSync();
    }

    private void updateItemsCount() {
        // Counts the adapter's bound products, so the figure drops as rows are removed during
        // editing.
        mBinding.quantity.setText(String.valueOf(mAdapter.getBoundProducts().size()));
    }

    /**
     * Builds one CartModel for each cart row and looks up the product, variant and tooth only when
     * the row holds that id; any missing id leaves that part null.
     */
    private List<CartAdapter.CartModel> fetchProducts() {
        List<ProdottiCarrelloLavagna> lavagna = Controller.getProductsInCart();
        List<CartAdapter.CartModel> list = new ArrayList<>(lavagna.size());
        for (ProdottiCarrelloLavagna item : lavagna) {

            // id_remoto must not be null, because SendCartAsyncTask sends it through toString.
            if (item.id_remoto == null) {
                item.id_remoto = (int) (Math.random() * 1000);
            }
            Prodotti prodotti = null;
            if(item.bquadro_id_prodotti != null){
                prodotti = Controller.getProduct(item.bquadro_id_prodotti);
            }
            Varianti varianti = null;
            if(item.bquadro_id_varianti != null) {
                varianti = Controller.getProductVariant(item.bquadro_id_varianti);
            }

            Denti denti = null;
            if(item.bquadro_id_denti != null) {
                denti = Controller.getTooth(item.bquadro_id_denti);
            }
            list.add(new CartAdapter.CartModel(item, prodotti, varianti, denti));
        }

        return list;
    }

    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    /**
     * The local cart is deleted only after the server replied ok; dismissing the dialog then
     * reloads the list, which shows the emptied cart.
     */
    private void onCartSent() {
        clearAsyncTask();
        mBinding.setLoading(false);
        Controller.deleteCarrello();
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(R.string.richiesta_ok)
                .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        setupView();
                    }
                }).create().show();
    }

    /**
     * Leaves the local cart untouched, so the user can send it again.
     */
    private void onCartNotSent() {
        clearAsyncTask();
        mBinding.setLoading(false);
        showAlert(R.string.info, R.string.richiesta_ko);
    }

    //endregion

    //region Static nested classes
    private static class SendCartAsyncTask extends SafeAsyncTask<String, Void, String> {

        List<ProdottiCarrelloLavagna> cartProducts;
        FragmentActivity activity;

        SendCartAsyncTask(CartFragment fragment, List<ProdottiCarrelloLavagna> lavagna, FragmentActivity activity) {
            super(fragment);
            this.cartProducts = lavagna;
            this.activity = activity;
        }

        /**
         * Each post holds username, password, version when it can be read, then eight fields for
         * each cart row.
         */
        protected String doInBackground(String... postData) {
            Config config = Controller.getConfig();
            List<NameValuePair> postValues = new ArrayList<>(2);
            postValues.add(new BasicNameValuePair("username", config.email));
            postValues.add(new BasicNameValuePair("password", config.password));


            // pinfo stays null if the lookup throws, and that null triggers the second attempt
            // after the item loop.
            PackageInfo pinfo = null;
            try {
                pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                postValues.add(new BasicNameValuePair("version", pinfo.versionName.toString()));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Suffix index for each row's fields: with two rows the task sends p_id_remoto_0
            // through p_immagine_0, then p_id_remoto_1 through p_immagine_1.
            int i=0;
            for (ProdottiCarrelloLavagna item : cartProducts) {

                postValues.add(new BasicNameValuePair("p_id_remoto_"+i, item.id_remoto.toString()));
                postValues.add(new BasicNameValuePair("p_id_prodotti_"+i, (item.bquadro_id_prodotti != null ? item.bquadro_id_prodotti.toString() : "")));
                postValues.add(new BasicNameValuePair("p_id_varianti_"+i, (item.bquadro_id_varianti != null ? item.bquadro_id_varianti.toString() : "")));
                postValues.add(new BasicNameValuePair("p_carrello_"+i, item.bquadro_carrello.toString()));
                postValues.add(new BasicNameValuePair("p_quantita_carrello_"+i, item.bquadro_quantita_carrello.toString()));
                postValues.add(new BasicNameValuePair("p_lavagna_"+i, item.bquadro_lavagna.toString()));
                // Product id, variant id, description and image fall back to an empty string when
                // null. The other item fields are sent through toString and must be non-null.
                postValues.add(new BasicNameValuePair("p_descrizione_"+i, (item.bquadro_descrizione != null ? item.bquadro_descrizione.toString() : "")));
                postValues.add(new BasicNameValuePair("p_immagine_"+i, (item.bquadro_immagine != null ? item.bquadro_immagine.toString() : "")));

                i++;
            }

            // Runs only when the first lookup failed, so version is added at most once.
            if (pinfo == null) try {
                PackageInfo pinfo2 = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                postValues.add(new BasicNameValuePair("version", pinfo2.versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Any exception is turned into the text exception, which onCompletion treats like
                // any other reply that is not ok.
                return HttpHandler.sendPost(postValues, "https://shop.example/clapp/carrello");
            } catch (Exception e) {
                e.printStackTrace();
                return "exception";
            }
        }

        @Override
        protected void onCompletion(String result) {
            // Only the exact reply ok counts as success, and every other result goes to
            // onCartNotSent; either callback runs only while mFragment still yields a fragment.
            if (result.equals("ok")) {
                if (mFragment.get() != null) {
                    ((CartFragment) mFragment.get()).onCartSent();
                }
            } else {
                if (mFragment.get() != null) {
                    ((CartFragment) mFragment.get()).onCartNotSent();
                }
            }
        }
    }
    //endregion

    //region Listeners
    @Override
    public void onClick(View v) {
        // Dispatches the binding's buttons by view id; cancel and ok end editing, modify starts
        // it, send posts the cart.
        if (v.getId() == R.id.cancel) {
            cancelEdit();
        } else if (v.getId() == R.id.modify) {
            edit();
        } else if (v.getId() == R.id.send) {
            send();
        } else if (v.getId() == R.id.ok) {
            confirmEdit();
        }
    }

    @Override
    public void onProductDeleted(CartAdapter.CartModel model) {
        // The adapter has already dropped the row, so only the count needs refreshing.
        updateItemsCount();
    }

    @Override
    public void onProductSelected(CartAdapter.CartModel model) {

        // Rows with no linked product have nothing to show in the detail screen, so selecting them
        // does nothing.
        if(model.mProduct != null) {
            ProductDetailActivity.startForCart(getActivity(), model.mProduct.id_remoto, null);
        }
    }

    @Override
    public void onOkResponse(int type) {
        Log.e("SyncOut", "SyncOut completed");
        // The server accepted the sync, so the queued removals are now applied to local storage.
        for (CosmoElement e : mElementsToDelete) {
            Controller.deleteElement(e);
        }

        mElementsToDelete.clear();
        mProducts = fetchProducts();
        // Leaves edit mode with the reloaded rows, so the adapter matches storage again.
        mAdapter.disableEditing(mProducts);
        if (getActivity() != null)
            getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onKoResponse(String ErrorMessage, int type) {
        Log.e("SyncOut", "SyncOut completed with error");
        // The queued elements are dropped without being deleted, so the reloaded list brings the
        // removed rows back.
        mElementsToDelete.clear();
        mProducts = fetchProducts();
        mAdapter.disableEditing(mProducts);
        updateItemsCount();
        if (getActivity() != null)
            showAlert(R.string.warning, R.string.richiesta_ko);
    }

    @Override
    public void syncFinished() {
        // Sync.SyncDelegate callback: refreshes the options menu and rebuilds the list from
        // storage.
        getActivity().supportInvalidateOptionsMenu();
        setupView();
    }
    //endregion
}
