/*
 * Loads the inventory data off the main thread, following the chain user, then client, then the
 * client's orders, then each order's lines, then each line's product. It caches the result, and it
 * reloads when a local "action_sync_completed" broadcast arrives. The receiver is registered on
 * the first start and unregistered on reset.
 */
package it.ixvavo.bquadroapp.ui.inventory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;

import java.util.ArrayList;
import java.util.List;

public class InventoryLoader extends AsyncTaskLoader<InventoryLoader.Data> {

    /**
     * The fragment passes this ID to initLoader.
     */
    public static final int ID = 2;

    private Data mData;
    private Observer mObserver;

    public InventoryLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Cached data is delivered right away on restart, and a reload follows only if content
        // changed or nothing is cached yet.
        if(mData != null)
            deliverResult(mData);

        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter filter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, filter);
        }

        // If a sync broadcast arrived while the loader was stopped, takeContentChanged returns
        // true and causes a reload here.
        if(takeContentChanged() || mData == null)
            forceLoad();
    }

    @Override
    public Data loadInBackground() {
        Data data = null;

        // Returns null when the client login check fails, and the fragment shows that as the empty
        // state.
        if(Controller.getConfig().loginOkCliente()) {
            // Leggo i dati dell'inventario
            data = new Data();

            data.orders = Controller.getOrders(Controller.findClient(Controller.findUser().bquadro_id_clienti).id_remoto);

            if (data.orders.size() > 0) {
                for (OrdiniConfermati o : data.orders)
                    data.orderProducts.addAll(Controller.getInventoryProductOrders(o.id_remoto.intValue()));

                // One product entry, or null, is added per line in the same order, which keeps
                // products index-aligned with orderProducts for the adapter.
                for (ProdottiOrdiniConfermati op : data.orderProducts) {
                    if (op.bquadro_prodotti_cid != null)
                        data.products.add(Controller.getProduct(op.bquadro_prodotti_cid.intValue()));
                    else
                        data.products.add(null);
                }
            }
        }

        return data;
    }

    @Override
    public void deliverResult(Data data) {
        // The result is always cached, but it is only passed on while the loader is started, and
        // it is delivered on the next onStartLoading otherwise.
        this.mData = data;

        if(isStarted())
            super.deliverResult(data);
    }

    @Override
    protected void onReset() {
        super.onReset();

        mData = null;

        if (mObserver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mObserver);
            mObserver = null;
        }
    }

    private class Observer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks the content as changed: this reloads at once if the loader is started, or sets
            // the flag read in onStartLoading otherwise.
            onContentChanged();
        }

    }

    public static class Data {
        public List<Prodotti> products = new ArrayList<>();
        public List<OrdiniConfermati> orders = new ArrayList<>();
        public List<ProdottiOrdiniConfermati> orderProducts = new ArrayList<>();

    }

}
