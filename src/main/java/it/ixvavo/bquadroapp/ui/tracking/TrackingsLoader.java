package it.ixvavo.bquadroapp.ui.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Fatture;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the tracked documents of the logged-in client, filtered by invoice number when a query is
 * given, and reloads whenever a sync-completed broadcast arrives.
 */
public class TrackingsLoader extends AsyncTaskLoader<List<Fatture>> {

    private String mQuery;

    private List<Fatture> mData;

    private Observer mObserver;

    TrackingsLoader(Context context, String query) {
        super(context);
        mQuery = query;
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }

        // Registered once per loader and removed in onReset.
        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter intentFilter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, intentFilter);
        }

        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public List<Fatture> loadInBackground() {
        List<Fatture> trackings = new ArrayList<>();

        Config config = Controller.getConfig();
        // Without a client login the result is an empty list, never null.
        if (config != null && config.loginOkCliente()) {
            int clientId = Controller.findClient(Controller.findUser().bquadro_id_clienti).id_remoto;
            // A null or empty query loads every document of the client.
            trackings = TextUtils.isEmpty(mQuery)
                    ? Controller.getTrackings(clientId)
                    : Controller.getTrackings(clientId, mQuery);
        }

        return trackings;
    }

    @Override
    public void deliverResult(List<Fatture> data) {
        // Cached even while stopped so the next onStartLoading can deliver it.
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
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
            onContentChanged();
        }
    }
}
