/*
 * Home screen section that lists new products and news. On view creation it shows a loading state,
 * attaches a NewsAdapter to the list and starts NewsLoader through the activity's LoaderManager.
 * When the loader delivers, the loading flag is cleared, and either the empty state is shown or
 * the items are handed to the adapter. Taps come back here through NewsAdapter.Listener and open
 * the product or news detail screen.
 */
package it.ixvavo.bquadroapp.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.FragmentNewsBinding;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.tipstricks.TipsAndTricksDetailActivity;

import java.util.List;

public class NewsFragment extends HomeFragment implements NewsAdapter.Listener {

    private FragmentNewsBinding mBinding;
    private NewsAdapter mNewsAdapter;

    private LoaderManager.LoaderCallbacks<List<NewsLoader.NewsItem>> mNewsLoaderCallback = new LoaderManager.LoaderCallbacks<List<NewsLoader.NewsItem>>() {
        @Override
        public Loader<List<NewsLoader.NewsItem>> onCreateLoader(int id, Bundle bundle) {
            return new NewsLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<List<NewsLoader.NewsItem>> loader, List<NewsLoader.NewsItem> items) {
            mBinding.setLoading(false);

            // A null or empty result only sets the empty flag; the adapter is not touched in this
            // branch.
            if (items == null || items.size() == 0) {
                mBinding.setIsEmpty(true);
            } else {
                mBinding.setIsEmpty(false);
                mNewsAdapter.setItems(items);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<NewsLoader.NewsItem>> loader) {
        }
    };

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNewsBinding.inflate(inflater, container, false);
        mBinding.setLoading(true);

        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNewsAdapter = new NewsAdapter(getActivity(), this);
        mBinding.list.setAdapter(mNewsAdapter);

        // initLoader reuses a loader with this id if the activity already has one, so the callback
        // can receive its cached list at once instead of waiting for a new load.
        getActivity().getSupportLoaderManager().initLoader(NewsLoader.ID, null, mNewsLoaderCallback);

        return mBinding.getRoot();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_news);
    }

    @Override
    public void onProductClicked(Prodotti product) {
        // The product detail screen is opened by the product's remote id.
        ProductDetailActivity.startForCart(getActivity(), product.id_remoto, null);
    }

    @Override
    public void onNewsClicked(News news) {
        TipsAndTricksDetailActivity.start(getActivity(), news);
    }
}
