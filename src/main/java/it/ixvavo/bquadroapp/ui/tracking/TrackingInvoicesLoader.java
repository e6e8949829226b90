/*
 * Loads the lines of one invoice, chosen by invoice number and document type, off the main thread
 * and keeps the last result. A local "action_sync_completed" broadcast marks the content as
 * changed, so the next start or the running loader loads again. The cache and the receiver live
 * until onReset.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Fatture;

import java.util.ArrayList;
import java.util.List;

public class TrackingInvoicesLoader extends AsyncTaskLoader<List<Fatture>> {

    public static final int ID = 6;

    private String mInvoiceNumber;

    private String mDocumentType;

    private java.util.List<Fatture> mData;

    private Observer mObserver;

    TrackingInvoicesLoader(Context context, String invoiceNumber, String documentType) {
        super(context);
        mInvoiceNumber = invoiceNumber;
        mDocumentType = documentType;
    }

    @Override
    protected void onStartLoading() {
        // A cached result is handed back at once when the loader starts again.
        if (mData != null) {
            deliverResult(mData);
        }

        // Registered only once and kept until onReset, so repeated starts do not add receivers.
        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter intentFilter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, intentFilter);
        }

        // Reloads when a sync broadcast arrived while the loader was stopped, or when nothing has
        // been loaded yet.
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public List<Fatture> loadInBackground() {
        List<Fatture> invoices = new ArrayList<>();

        Config config = Controller.getConfig();
        // With no config or no successful client login, an empty list, not null, is returned.
        if (config != null && config.loginOkCliente()) {
            invoices = Controller.getTrackingInvoices(mInvoiceNumber, mDocumentType);
        }

        return invoices;
    }

    @Override
    public void deliverResult(List<Fatture> data) {
        // The result is cached even when the loader is stopped, so onStartLoading can deliver it
        // later.
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Drops the cache and unregisters the receiver, undoing what onStartLoading set up.
        mData = null;
        if (mObserver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mObserver);
            mObserver = null;
        }
    }

    private class Observer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads at once if the loader is started; otherwise the change is kept for
            // takeContentChanged.
            onContentChanged();
        }
    }
}
