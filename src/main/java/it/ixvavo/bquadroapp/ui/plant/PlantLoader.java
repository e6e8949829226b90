/*
 * Loads plants in stock off the main thread, either all of them or those matching a search query,
 * and caches the last result. Starting the loader redelivers the cache, registers a local
 * broadcast receiver for "action_sync_completed" once, and reloads when nothing is cached or a
 * sync broadcast marked content as changed. Resetting drops the cache and unregisters the
 * receiver.
 */
package it.ixvavo.bquadroapp.ui.plant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Impianti;

import java.util.ArrayList;

public class PlantLoader extends AsyncTaskLoader<ArrayList<Impianti>> {
    public static final int ID = 5;

    private ArrayList<Impianti> mData;
    private String mSearchQuery;
    private Observer mObserver;

    public PlantLoader(Context context, String query) {
        super(context);
        mSearchQuery = query;
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }

        // The receiver is registered once per loader lifetime; onReset unregisters it and clears
        // the field so a later start registers again.
        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter intentFilter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, intentFilter);

        }

        // takeContentChanged returns and clears the flag that onContentChanged sets while the
        // loader is stopped.
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public ArrayList<Impianti> loadInBackground() {
        ArrayList<Impianti> plants = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so either query gives the unfiltered
        // list.
        plants =  TextUtils.isEmpty(mSearchQuery)
                ? Controller.getPlantsInStock()
                : Controller.getPlantsInStock(mSearchQuery);

        return plants;
    }

    @Override
    public void deliverResult(ArrayList<Impianti> data) {
        mData = data;
        // The result is cached even when stopped, so the next onStartLoading delivers it without
        // reloading.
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
            // If the loader is started, this forces a reload; otherwise it only sets the flag that
            // onStartLoading checks.
            onContentChanged();
        }
    }
}
