/*
 * Loads the teeth products off the main thread as TeethItem objects sorted by product code, and
 * keeps the last result cached. onStartLoading first redelivers the cache, then registers a local
 * broadcast receiver for "action_sync_completed", and reloads if there is no cache or content
 * changed while stopped. Each such broadcast calls onContentChanged, which triggers a reload.
 * onReset drops the cache and unregisters the receiver.
 */
package it.ixvavo.bquadroapp.ui.teeth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Prodotti;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TeethLoader extends AsyncTaskLoader<List<TeethLoader.TeethItem>> {

    public static final String TAG = "BQUADRO CLABO";
    /**
     * The fragment passes this id to initLoader, so it must not clash with other loaders in the
     * same manager.
     */
    public static final int ID = 8;

    TeethLoader(Context context) {

        super(context);
    }

    private Observer mObserver;
    private List<TeethItem> mData;

    /**
     * onContentChanged reloads at once if the loader is started; otherwise it sets a flag that
     * takeContentChanged picks up in the next onStartLoading.
     */
    private class Observer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onContentChanged();
        }
    }

    /**
     * Wraps a product together with the validity date parsed from its bquadro_data_validita_novita
     * field.
     */
    public static class TeethItem {

        private boolean mIsProduct;
        private Date mValidityDate;
        private Prodotti mProduct;

        /**
         * The pattern expects a four-digit year, month and day separated by hyphens; one formatter
         * is shared by every instance.
         */
        private static SimpleDateFormat mDateParse = new SimpleDateFormat("yyyy-MM-dd");

        private TeethItem(String data) {

            try {
                // Unparseable text falls back to the current time instead of leaving the date
                // null.
                mValidityDate = mDateParse.parse(data);
            } catch (ParseException e) {
                e.printStackTrace();
                mValidityDate = new Date();
            }
        }

        protected TeethItem(Prodotti prodotto) {

            this(prodotto.bquadro_data_validita_novita);

            mIsProduct = true;
            mProduct = prodotto;
        }

        public boolean isProduct() {

            return mIsProduct;
        }

        public Prodotti getProduct() {

            return mProduct;
        }
    }

    @Override
    protected void onStartLoading() {

        // Cached data reaches the UI immediately, before any reload finishes.
        if (mData != null) {
            deliverResult(mData);
        }

        // The receiver is registered only once and stays registered until onReset.
        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter filter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, filter);
        }

        // Reloads when a sync broadcast arrived while stopped, or on first start when nothing is
        // cached.
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Nullable
    @Override
    public List<TeethItem> loadInBackground() {

        List<TeethItem> teethItems = new ArrayList<>();

        List<Prodotti> teeth = Controller.getProductsForTeeth();
        for (Prodotti p : teeth) {
            teethItems.add(new TeethItem(p));
        }

        // Plain String.compareTo, so the order is case-sensitive and character by character: "A10"
        // comes before "A2".
        Collections.sort(teethItems, new Comparator<TeethItem>() {
            @Override
            public int compare(TeethItem o1, TeethItem o2) {

                return o1.mProduct.bquadro_codice.compareTo(o2.mProduct.bquadro_codice);
            }
        });

        return teethItems;
    }

    @Override
    public void deliverResult(@Nullable List<TeethItem> data) {

        // Cached even when not started, so the next onStartLoading can deliver it.
        mData = data;

        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {

        super.onReset();

        // Clearing the cache makes the next start force a fresh load.
        mData = null;

        if (mObserver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mObserver);
            mObserver = null;
        }
    }
}
