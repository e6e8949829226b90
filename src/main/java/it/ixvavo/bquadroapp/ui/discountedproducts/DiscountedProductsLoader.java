/*
 * Loads every product returned by Controller.getIndexedProducts in the background, wraps each in a
 * DiscountedProductsItem and sorts them by validity date, earliest first. The list is cached in
 * mData and handed out again when loading restarts. A local broadcast receiver for
 * "action_sync_completed" marks the content as changed so the list is reloaded. onReset drops the
 * cache and unregisters the receiver.
 */
package it.ixvavo.bquadroapp.ui.discountedproducts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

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

public class DiscountedProductsLoader extends AsyncTaskLoader<List<DiscountedProductsLoader.DiscountedProductsItem>> {

    /**
     * The fragment passes this ID to initLoader on the activity's LoaderManager, so it must not
     * clash with other loaders there.
     */
    public static final int ID = 7;
    public static final String TAG = "BQUADRO";
    private List<DiscountedProductsItem> mData;
    private Observer mObserver;

    DiscountedProductsLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Hands the cached list over at once; a reload may still follow below.
        if (mData != null)
            deliverResult(mData);

        // The receiver is registered only once per loader and stays registered until onReset.
        if (mObserver == null) {
            mObserver = new Observer();
            IntentFilter observerFilter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, observerFilter);
        }

        // Reloads when a sync broadcast arrived while the loader was stopped, or when nothing is
        // cached yet.
        if (takeContentChanged() || mData == null)
            forceLoad();
    }

    @Override
    public List<DiscountedProductsItem> loadInBackground() {
        List<DiscountedProductsItem> result = new ArrayList<>();
        List<Prodotti> products = Controller.getIndexedProducts(TAG);
        for (Prodotti p : products) {
            result.add(new DiscountedProductsItem(p));
        }
        //ordina i risultati in base alla data limite:
        Collections.sort(result, new Comparator<DiscountedProductsItem>() {
            @Override
            public int compare(DiscountedProductsItem o1, DiscountedProductsItem o2) {
                return o1.mValidityDate.compareTo(o2.mValidityDate);
            }
        });

        return result;
    }

    @Override
    public void deliverResult(List<DiscountedProductsItem> data) {
        // Caches the list even while the loader is stopped, and only passes it to the callbacks
        // once the loader has started.
        mData = data;
        if (isStarted())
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
            // onContentChanged reloads at once if the loader is started; otherwise it sets the
            // flag that onStartLoading checks with takeContentChanged.
            onContentChanged();
        }
    }

    public static class DiscountedProductsItem {

        private boolean mIsProduct;
        private Prodotti mProduct;
        private Date mValidityDate;
        /**
         * Shared by every item, and expects dates written as year-month-day with dashes.
         */
        private static SimpleDateFormat mDateParse = new SimpleDateFormat("yyyy-MM-dd");

        private DiscountedProductsItem(String date) {
            try {
                mValidityDate = mDateParse.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                // A date that cannot be parsed falls back to the current time, so that item sorts
                // as if it expired now.
                mValidityDate = new Date();
            }
        }

        protected DiscountedProductsItem(Prodotti product) {
            // The product's validity date string decides the item's place in the sorted list.
            this(product.bquadro_data_validita_novita);
            mIsProduct = true;
            mProduct = product;
        }

        public boolean isProduct() {
            return mIsProduct;
        }

        public Prodotti getProduct() {
            return mProduct;
        }
    }
}
