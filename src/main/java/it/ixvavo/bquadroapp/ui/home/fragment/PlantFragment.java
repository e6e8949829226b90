/*
 * Shows a searchable list of plants for a logged-in customer and opens a plant's detail screen
 * from a list tap or from a scanned QR code. Every reload goes through loadPlants, which restarts
 * a loader whose result replaces the adapter's list. Reloads happen on resume, on each change of
 * the search text, and on the local "action_sync_completed" broadcast, which is listened to only
 * between onResume and onPause. The view and adapter exist only when the config reports a
 * successful customer login, so code that uses the binding checks it first or runs only once the
 * view exists.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentPlantBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Impianti;
import it.ixvavo.bquadroapp.ui.plant.PlantAdapter;
import it.ixvavo.bquadroapp.ui.plant.PlantDetailActivity;
import it.ixvavo.bquadroapp.ui.plant.PlantLoader;
import it.ixvavo.bquadroapp.ui.scan.ScanActivity;

import java.util.ArrayList;
import java.util.Objects;

public class PlantFragment extends HomeFragment implements PlantAdapter.Listener {

    /**
     * Key under which loadPlants stores the query in the loader arguments.
     */
    private static final String ARGS_SEARCH_QUERY = "args_search_query";

    private FragmentPlantBinding mBinding;

    private PlantAdapter mPlantAdapter;

    /**
     * Registered in onResume and unregistered in onPause, so a finished sync reloads the list only
     * while the fragment is resumed, keeping the current search text.
     */
    private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                loadPlants();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Without a binding (no customer login) there is no list to fill or animate, and the
        // receiver is not registered either.
        if (mBinding == null) {
            return;
        }
        // Hidden so the list is not drawn at full height before animateOpeningListY starts growing
        // it from 100dp.
        mBinding.plantList.setVisibility(View.INVISIBLE);

        IntentFilter intentFilter = new IntentFilter("action_sync_completed");
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).registerReceiver(mSyncReceiver, intentFilter);
        // Reloads on every return to the fragment so that data changed elsewhere appears, and the
        // search text is kept.
        loadPlants();
        animateOpeningListY(mBinding.plantList);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(mSyncReceiver);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Config config = Controller.getConfig();
        // Without a config or a customer login the fragment has no view, and mBinding and
        // mPlantAdapter stay null.
        if (config != null && config.loginOkCliente()) {
            mBinding = FragmentPlantBinding.inflate(inflater, container, false);
            mPlantAdapter = new PlantAdapter(Objects.requireNonNull(getContext()), this);
            mBinding.plantSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling, since the
                    // list is already filtered on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every change, including clearing the field, restarts the loader with the new
                    // text.
                    loadPlants(newText);
                    return true;
                }
            });
            // Request code 111 is matched in onActivityResult to handle the scanned value.
            mBinding.plantScan.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), ScanActivity.class), 111));
            mBinding.plantList.setAdapter(mPlantAdapter);
            return mBinding.getRoot();
        }
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_plant);
    }

    private void loadPlants() {
        loadPlants(null);
    }

    private void loadPlants(String query) {
        // An explicit query wins; otherwise the search view's current text is used. An empty field
        // still gives a non-null query, so the list loads. Without a binding, queryTo stays null
        // and nothing is loaded.
        String queryTo = query == null ? (mBinding == null ? null : mBinding.plantSearch.getQuery().toString()) : query;
        if (queryTo != null) {
            Bundle args = new Bundle();
            args.putString(ARGS_SEARCH_QUERY, queryTo);
            // restartLoader with the fixed id 5 drops any earlier load under that id, so only the
            // latest query's results reach onLoadFinished.
            LoaderManager.getInstance(this).restartLoader(5, args, mPlantsLoaderCallback);
        }
    }

    private final LoaderManager.LoaderCallbacks<ArrayList<Impianti>> mPlantsLoaderCallback = new LoaderManager.LoaderCallbacks<ArrayList<Impianti>>() {
        @Override
        public Loader<ArrayList<Impianti>> onCreateLoader(int id, Bundle args) {
            // The query is read from the search view's text at the moment the loader is created.
            String query = mBinding.plantSearch.getQuery().toString();
            return new PlantLoader(getActivity(), query);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Impianti>> loader, ArrayList<Impianti> data) {
            // Replaces the whole list and redraws every row.
            mPlantAdapter.setList(data);
            mPlantAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Impianti>> loader) {
        }
    };


    @Override
    public void showPlantDetail(Impianti impianti) {
        PlantDetailActivity.start(getActivity(), impianti.id_remoto);
    }

    @Override
    protected boolean shouldShowToolbarIcon() {
        return true;
    }

    // animate list height growing from 100dp to its measured height
    private void animateOpeningListY(View plantList) {
        plantList.setVisibility(View.INVISIBLE);
        ViewTreeObserver vto = plantList.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new  ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the animation starts once per call, even though global layout
                // keeps firing, including from the requestLayout calls below.
                vto.removeGlobalOnLayoutListener(this);
                // Runs from 100dp in pixels up to the height the list measured in this layout
                // pass.
                ValueAnimator mAnimator = ValueAnimator.ofInt(dpToPx(getResources(), 100), plantList.getMeasuredHeight());
                mAnimator.setDuration(1500);
                mAnimator.setInterpolator(new DecelerateInterpolator());
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame writes the animated value into the layout height and requests
                        // a new layout, so the list grows over 1.5 seconds and slows near the end.
                        plantList.getLayoutParams().height = (int) animation.getAnimatedValue();
                        plantList.requestLayout();
                    }
                });
                plantList.setVisibility(View.VISIBLE);
                mAnimator.start();
            }
        });
    }

    /**
     * Scales by display density, e.g. 100dp at a density of 2.0 gives 200 pixels; the int cast
     * drops any fraction.
     */
    static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111) {
            // A cancelled scan, or a result without a "value" extra, does nothing.
            String value = data != null ? data.getStringExtra("value") : null;
            if (value != null) {
                // Both listed sequences are stripped from the scanned text before it is passed to
                // Controller.getPlantFromQr.
                value = value.replace("\\u{1d}", "");
                value = value.replace("\u001d", "");
                Impianti impianto = Controller.getPlantFromQr(value);
                // Only a plant with a positive remote id is opened. A missing plant or a null or
                // non-positive id shows the warning dialog instead.
                if (impianto != null && impianto.id_remoto != null && impianto.id_remoto > 0) {
                    showPlantDetail(impianto);
                } else {
                    new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                            .setTitle(R.string.warning)
                            .setMessage(R.string.no_plants_found)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                            .create().show();
                }
            }
        }
    }
}
