/*
 * Loads, off the main thread, the confirmed orders of the logged-in customer with their
 * reassortment order lines and the catalog product for each line, and reloads them whenever a
 * local broadcast with action "action_sync_completed" arrives. The last result is cached in mData.
 * Starting hands the cache out at once and loads only when there is no cache or a change was
 * flagged. Reset drops the cache and unregisters the broadcast receiver.
 */
package it.ixvavo.bquadroapp.ui.reassortment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a request to load a Reassortment.
 */
public class ReassortmentLoader extends AsyncTaskLoader<ReassortmentLoader.Data> {

    /**
     * Id used
     */
    public static final int ID = 1;
    /**
     * Created and registered on the first start and unregistered on reset, so at most one receiver
     * is registered per loader.
     */
    private Observer mObserver;
    //Data
    private Data mData;

    public ReassortmentLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // A cached result is handed out immediately, so a restarted screen shows data before any
        // reload finishes.
        if (mData != null) {
            //Data is available
            deliverResult(mData);
        }

        //Set observer
        if (mObserver == null) {
            //Observer
            mObserver = new Observer();

            //Broadcast manager instance
            LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());

            //Register an intent filter
            IntentFilter filter = new IntentFilter("action_sync_completed");

            //Register the receiver
            lm.registerReceiver(mObserver, filter);
        }

        //Should reload
        if (takeContentChanged() || mData == null) {
            //Load the data
            forceLoad();
        }
    }

    /**
     * Returns null when the config reports no customer login. Otherwise the Data holds every order
     * of the user's client, all lines of each order in order sequence, and a products list aligned
     * index by index with orderProducts.
     */
    @Override
    public Data loadInBackground() {
        Data data = null;
        Config config = Controller.getConfig();

        if (config.loginOkCliente()) {
            //User
            data = new Data();

            //Orders
            data.orders = Controller.getOrders(Controller.findClient(Controller.findUser().bquadro_id_clienti).id_remoto);

            if (data.orders.size() > 0) {
                //Orders products
                for (OrdiniConfermati order : data.orders) {
                    List<ProdottiOrdiniConfermati> orderProducts = Controller.getReassortmentProductOrders(order.id_remoto);
                    data.orderProducts.addAll(orderProducts);
                }

                //Products
                for (ProdottiOrdiniConfermati product : data.orderProducts) {
                    // Lines without a product id get a null entry instead of being skipped, which
                    // keeps products.get(i) matched to orderProducts.get(i). For example, three
                    // lines where the second has no id give [p0, null, p2].
                    if (product.bquadro_prodotti_cid != null) {
                        data.products.add(Controller.getProduct(product.bquadro_prodotti_cid));
                    } else {
                        data.products.add(null);
                    }
                }
            }
        }

        return data;
    }

    /**
     * Every result, including null, is cached, but it is passed on only while the loader is
     * started. A stopped loader keeps the result for the next onStartLoading.
     */
    @Override
    public void deliverResult(Data data) {
        mData = data;
        if (isStarted()) {
            //Deliver
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // With the cache cleared, the next start always triggers a fresh load.
        mData = null;

        //The observer
        if (mObserver != null) {
            //Broadcast manager instance
            LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());
            //Un register the receiver
            lm.unregisterReceiver(mObserver);
            mObserver = null;
        }
    }

    /**
     * Manage the sync completion
     */
    private class Observer extends BroadcastReceiver {
        /**
         * onContentChanged reloads at once when the loader is started. Otherwise it flags the
         * change, so takeContentChanged in the next onStartLoading triggers the load.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //The data changed
            onContentChanged();
        }
    }

    /**
     * Reassortment data
     */
    public static class Data {
        /**
         * Entries can be null; see loadInBackground.
         */
        public List<Prodotti> products = new ArrayList<>();
        public List<OrdiniConfermati> orders = new ArrayList<>();
        public List<ProdottiOrdiniConfermati> orderProducts = new ArrayList<>();
    }
}
