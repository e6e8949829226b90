/*
 * Background loader for the teeth of one product. It calls Controller.getTeeth with the id it was
 * built with and wraps each tooth in a TeethDetailItem. It caches the last result and delivers it
 * again on restart, and while started it listens for the local "action_sync_completed" broadcast,
 * which marks the content as changed and triggers a reload.
 */
package it.ixvavo.bquadroapp.ui.teeth.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Denti;

import java.util.ArrayList;
import java.util.List;

public class TeethDetailLoader extends AsyncTaskLoader<List<TeethDetailLoader.TeethDetailItem>> {
    /**
     * Loader's ID
     */
    public static final int ID = 9;

    /**
     * Loaded data
     */
    private List<TeethDetailItem> mData;

    /**
     * Observer that handle the sync completed broadcast
     */
    private Observer mObserver;
    private Integer id;

    TeethDetailLoader(Context context, Integer id) {
        super(context);
        this.id = id;
    }

    @Override
    protected void onStartLoading() {
        // The cached result is delivered at once, and a reload may still follow below.
        if (mData != null) {
            deliverResult(mData);
        }

        // The receiver is registered only once per loader, and stays registered until onReset.
        if (mObserver == null) {
            mObserver = new Observer();
            final IntentFilter filter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, filter);
        }

        // A reload runs when a sync broadcast arrived while the loader was stopped, or when
        // nothing has been loaded yet.
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public List<TeethDetailItem> loadInBackground() {
        List<TeethDetailItem> result = new ArrayList<>();
        // A null id gives an empty list, which the activity shows as its empty state.
        if(id!=null){
            for (Denti denti : Controller.getTeeth(id)) {
                    result.add(new TeethDetailItem(denti));
            }
        }
        return result;
    }

    @Override
    public void deliverResult(List<TeethDetailItem> data) {
        // The result is cached even while stopped, so that the next onStartLoading can deliver it.
        mData = data;

        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Clearing the cache and unregistering the receiver means the next start reloads from
        // scratch.
        mData = null;
        if (mObserver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mObserver);
            mObserver = null;
        }

    }

    /**
     * Model object for each tooth item.
     */
    public static class TeethDetailItem {
        private Denti mDenti;

        protected TeethDetailItem(Denti denti) {
            mDenti = denti;
        }

        public Denti getDenti() {
            return mDenti;

        }
    }

    /**
     * Observer that handle the sync completed broadcast
     */
    private class Observer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onContentChanged reloads now when the loader is started, and otherwise records the
            // change for takeContentChanged.
            onContentChanged();
        }
    }
}
