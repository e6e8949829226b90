/*
 * Builds in the background a single list that mixes new products and new news from Controller,
 * sorted by validity date, then caches it and hands it to the LoaderManager. onStartLoading
 * redelivers the cached list and registers a local broadcast receiver for the sync-completed
 * action. It starts a load when there is no data yet or the content has changed. Each received
 * broadcast marks the content as changed, so the list is rebuilt after a sync. onReset drops the
 * cache and unregisters the receiver.
 */
package it.ixvavo.bquadroapp.ui.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.loader.content.AsyncTaskLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.Prodotti;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class NewsLoader extends AsyncTaskLoader<List<NewsLoader.NewsItem>> {

    public static final int ID = 4;

    private List<NewsLoader.NewsItem> mData;

    NewsLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (mData != null)
            deliverResult(mData);

        // The receiver is registered at most once per cycle; onReset unregisters it and clears the
        // field, so a later start registers it again.
        if (mObserver == null) {
            mObserver = new Observer();

            IntentFilter filter = new IntentFilter("action_sync_completed");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mObserver, filter);
        }

        // takeContentChanged also clears the pending flag that the Observer set while the loader
        // was stopped.
        if (takeContentChanged() || mData == null)
            forceLoad();
    }

    @Override
    public List<NewsLoader.NewsItem> loadInBackground() {
        List<NewsLoader.NewsItem> data = new ArrayList<>();

        for (Prodotti p : Controller.getNewProducts()) {
            data.add(new NewsLoader.NewsItem(p));
        }

        for (News n : Controller.getNewNews()) {
            data.add(new NewsLoader.NewsItem(n));
        }

        // The sort is ascending by validity date, so the earliest date comes first and products
        // and news are interleaved by date.
        Collections.sort(data, new Comparator<NewsLoader.NewsItem>() {
            @Override
            public int compare(NewsLoader.NewsItem o1, NewsLoader.NewsItem o2) {
                return o1.mValidityDate.compareTo(o2.mValidityDate);
            }
        });

        return data;
    }

    @Override
    public void deliverResult(List<NewsLoader.NewsItem> data) {
        // The result is cached even while the loader is stopped, so the next onStartLoading can
        // redeliver it without reloading.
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

    public static class NewsItem {
        private boolean mIsProduct;

        private Prodotti mProduct;
        private News mNews;

        private Date mValidityDate;

        /**
         * A single formatter is shared by all items, and it expects year-month-day text.
         */
        private static SimpleDateFormat mDateParse = new SimpleDateFormat("yyyy-MM-dd");

        /**
         * Date text that cannot be parsed falls back to the current time, which sorts that item
         * after every item dated before now.
         */
        private NewsItem(String validity) {
            try {
                mValidityDate = mDateParse.parse(validity);
            } catch (ParseException e) {
                e.printStackTrace();
                mValidityDate = new Date();
            }
        }

        protected NewsItem(News tipsAndTricks) {
            this(tipsAndTricks.bquadro_data_validita_novita);

            mNews = tipsAndTricks;
            this.mIsProduct = false;
        }

        protected NewsItem(Prodotti product) {
            this(product.bquadro_data_validita_novita);

            this.mIsProduct = true;
            this.mProduct = product;
        }

        public boolean isProduct() {
            return mIsProduct;
        }

        public Prodotti getProduct() {
            return mProduct;
        }

        public News getNews() {
            return mNews;
        }
    }

    private Observer mObserver;
    private class Observer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onContentChanged reloads at once if the loader is started; otherwise it sets the
            // flag that takeContentChanged reads in onStartLoading.
            onContentChanged();
        }
    }
}
