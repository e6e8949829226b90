/*
 * Shows a searchable list of teeth products and opens a product's detail screen when a row is
 * tapped. On view creation it marks the screen as loading, sets the login prompt from the config,
 * wires the adapter and starts TeethLoader through the activity's loader manager. When the loader
 * finishes, the callback clears the loading flag and either marks the list empty or hands the
 * items to the adapter. Each change to the search text re-filters the adapter in place.
 */
package it.ixvavo.bquadroapp.ui.teeth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentTeethBinding;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.teeth.detail.TeethDetailActivity;

import java.util.List;

public class TeethFragment extends HomeFragment implements TeethProductsAdapter.Listener {

    private FragmentTeethBinding mBinding;
    private TeethProductsAdapter mTeethProductsAdapter;

    /**
     * Builds the loader with the activity as context and routes its results into the binding flags
     * and the adapter.
     */
    private LoaderManager.LoaderCallbacks<List<TeethLoader.TeethItem>> mTeethLoaderCallback = new LoaderManager.LoaderCallbacks<List<TeethLoader.TeethItem>>() {
        @NonNull
        @Override
        public Loader<List<TeethLoader.TeethItem>> onCreateLoader(int id, @Nullable Bundle args) {

            return new TeethLoader(getActivity());
        }

        @Override
        public void onLoadFinished(@NonNull Loader<List<TeethLoader.TeethItem>> loader, List<TeethLoader.TeethItem> data) {

            // Loading ends on every result; for a null or empty result only the empty flag
            // changes, so the adapter keeps whatever items it last had.
            mBinding.setLoading(false);
            if (data == null || data.size() == 0)
                mBinding.setIsEmpty(true);
            else {
                mBinding.setIsEmpty(false);

                mTeethProductsAdapter.setItems(data);
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<List<TeethLoader.TeethItem>> loader) {

        }
    };

    public static TeethFragment newInstance() {

        return new TeethFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mBinding = FragmentTeethBinding.inflate(inflater, container, false);
        // Stays true until onLoadFinished runs.
        mBinding.setLoading(true);
        // The login prompt shows when the config reports that login is not ok.
        mBinding.setShouldLogin(!Controller.getConfig().loginOk());

        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is the Listener, so row clicks come back to onProductClicked.
        mTeethProductsAdapter = new TeethProductsAdapter(getActivity(), this);
        mBinding.list.setAdapter(mTeethProductsAdapter);

        ((TextView)mBinding.searchView.findViewById(R.id.search_src_text)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book.ttf"));

        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Every keystroke filters the adapter; clearing the text restores the full list.
                mTeethProductsAdapter.doQuery(newText);
                return false;
            }
        });

        // The loader is registered with the activity's loader manager under TeethLoader.ID, so an
        // existing loader with that id is reused and its data is delivered again instead of
        // starting a new one.
        getActivity().getSupportLoaderManager().initLoader(TeethLoader.ID, null, mTeethLoaderCallback);

        return mBinding.getRoot();
    }

    @Override
    protected String getTitle() {

        return getString(R.string.menu_teeth);
    }

    @Override
    public void onProductClicked(Prodotti prodotto) {

        // The detail screen is keyed by the product's id_remoto.
        TeethDetailActivity.start(getActivity(), prodotto.id_remoto);
    }
}
