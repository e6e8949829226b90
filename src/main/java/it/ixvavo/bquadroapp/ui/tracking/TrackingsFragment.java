/*
 * Home screen that lists tracked invoices filtered by a search field and opens
 * TrackingInvoicesActivity when a row is chosen. Searches run when the view is created, when the
 * search button is tapped and on the keyboard's search action; each one restarts loader 5 on the
 * host activity's LoaderManager with the field's current text. onLoadFinished switches the loading
 * and empty flags and fills the adapter, whose taps come back through showTrackingInvoices.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.FragmentTrackingBinding;
import it.ixvavo.bquadroapp.model.Fatture;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.List;

public class TrackingsFragment extends HomeFragment implements TrackingsAdapter.Listener, TextView.OnEditorActionListener, View.OnClickListener {

    private static final String ARGS_SEARCH_QUERY = "args_search_query";

    private FragmentTrackingBinding mBinding;

    private TrackingsAdapter mAdapter;

    private LoaderManager.LoaderCallbacks<List<Fatture>> mTrackingsLoaderCallback = new LoaderManager.LoaderCallbacks<List<Fatture>>() {
        @Override
        public Loader<List<Fatture>> onCreateLoader(int id, Bundle args) {
            // The query is the raw text of the search field and can be empty.
            String query = args.getString(ARGS_SEARCH_QUERY);
            return new TrackingsLoader(getActivity(), query);
        }

        @Override
        public void onLoadFinished(Loader<List<Fatture>> loader, List<Fatture> data) {
            mBinding.setLoading(false);
            // A null and an empty result both show the empty state; in that case the adapter keeps
            // its previous rows.
            if (data == null || data.size() == 0) {
                mBinding.setIsEmpty(true);
            } else {
                mBinding.setIsEmpty(false);
                mAdapter.setItems(data);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Fatture>> loader) {
        }
    };


    public static TrackingsFragment newInstance() {
        return new TrackingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentTrackingBinding.inflate(inflater, container, false);
        // Loading is shown only until the first delivery; later searches do not turn it on again.
        mBinding.setLoading(true);

        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TrackingsAdapter(getActivity(), this);
        // Fixed size suits a list whose own size does not depend on its items.
        mBinding.list.setHasFixedSize(true);
        mBinding.list.setAdapter(mAdapter);

        mBinding.searchButton.setOnClickListener(this);
        mBinding.search.setOnEditorActionListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs with whatever text the field holds at this point.
        search();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_trackings);
    }

    @Override
    protected boolean shouldShowToolbarIcon() {
        return false;
    }

    /**
     * Clears focus and hides the keyboard before loading, so the list is visible when results
     * arrive.
     */
    private void search() {
        mBinding.search.clearFocus();
        Utils.hideSoftKeyboard(getActivity());
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_SEARCH_QUERY, mBinding.search.getText().toString());
        // restartLoader drops any previous loader with id 5 and its result, so every search loads
        // again with the new query even if it is unchanged.
        getActivity().getSupportLoaderManager().restartLoader(5, arguments, mTrackingsLoaderCallback);
    }

    @Override
    public void showTrackingInvoices(Fatture fatture) {
        // Opens the detail screen for the tapped invoice.
        TrackingInvoicesActivity.start(getActivity(), fatture);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered with this listener in onCreateView.
        if (v.getId() == R.id.search_button) {
            search();
        }
    }

}
