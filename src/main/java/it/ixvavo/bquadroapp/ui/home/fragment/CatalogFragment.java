/*
 * Browses the category tree one level at a time. Each instance holds an optional parent category
 * from its arguments, loads either the root categories or that parent's children on a background
 * task, and shows them in a horizontal grid or a vertical RecyclerView, whichever the binding has
 * made visible. Tapping a category that has children pushes a new CatalogFragment for it onto the
 * back stack; any other category opens ProductsActivity. A local "action_sync_completed"
 * broadcast, listened for only between onResume and onPause, reloads the current level, and every
 * reload replaces the previous task.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.ui.TwoWayAdapterView;
import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentCatalogBinding;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsSearchActivity;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatalogFragment extends HomeFragment implements TwoWayAdapterView.OnItemClickListener {

    private static final String ARGS_PARENT_CATEGORY_ID = "args_parent_category_id";
    private static final String ARGS_PARENT_CATEGORY_NAME = "args_parent_category_name";

    private FragmentCatalogBinding mBinding;
    private GetCategoriesAsyncTask mAsyncTask;
    private Integer mParentCategoryId;
    private String mParentCategoryName;

    /**
     * Reloads the current level when a sync finishes, so categories written by the sync appear
     * without leaving the screen.
     */
    private BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                fetchCategories();
            }
        }
    };

    /**
     * A null category gives empty arguments, which later makes this a root fragment: no parent id,
     * toolbar icon instead of a title.
     */
    public static CatalogFragment newInstance(Categorie category) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle args = new Bundle();
        if (category != null) {
            args.putInt(ARGS_PARENT_CATEGORY_ID, category.id_remoto);
            args.putString(ARGS_PARENT_CATEGORY_NAME, category.bquadro_nome);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public CatalogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // containsKey is checked because getInt would return 0 for a missing key, which would
            // be mistaken for a real parent id.
            mParentCategoryId = getArguments().containsKey(ARGS_PARENT_CATEGORY_ID)
                    ? Integer.valueOf(getArguments().getInt(ARGS_PARENT_CATEGORY_ID)) : null;
            mParentCategoryName = getArguments().getString(ARGS_PARENT_CATEGORY_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCatalogBinding.inflate(inflater, container, false);
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductsSearchActivity.start(getActivity());
            }
        });
        // Focus on the search field opens the search screen just as a click does, so the field
        // itself never takes typed input here.
        mBinding.search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ProductsSearchActivity.start(getActivity());
                }
            }
        });
        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductsSearchActivity.start(getActivity());
            }
        });

        // Square grid cells, each about half the screen width

        mBinding.setCatalogHorizontal(true);

        // The dimension is cast to int before being doubled. Example: a 1080 px wide screen and an
        // 8 px margin give 540 - 16 = 524 px per square cell.
        final int cellSize = Utils.getScreenWidth(getActivity()) / 2 -
                (int) getResources().getDimension(R.dimen.grid_view_margin) * 2;

        mBinding.categories.setRowHeight(cellSize);
        mBinding.categories.setColumnWidth(cellSize);
        mBinding.categories.setOnItemClickListener(this);

        // Height left for the grid: the screen height minus a fixed 150 px offset
        final int gridAvailableHeight = Utils.getScreenHeight(getActivity()) - 150;
        // Integer division already rounds down. Example: a 1920 px tall screen leaves 1770 px, and
        // 1770 / 524 gives 3 rows.
        mBinding.categories.setNumRows((int) Math.floor(gridAvailableHeight / cellSize));


        fetchCategories();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("action_sync_completed");
        // Registered in onResume and removed in onPause so sync broadcasts reload the list only
        // while the fragment is in the foreground.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSyncReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSyncReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    @Override
    protected boolean shouldShowToolbarIcon() {
        // Only the root level, which has no parent id, shows the toolbar icon; child levels show
        // the parent's name as title.
        return mParentCategoryId == null;
    }

    @Override
    protected String getTitle() {
        return mParentCategoryName;
    }

    /**
     * Any earlier load is destroyed first, so only the latest request can call showCategories.
     */
    private void fetchCategories() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
        mBinding.loader.show();
        mAsyncTask = new GetCategoriesAsyncTask(this);
        mAsyncTask.execute(mParentCategoryId);
    }

    private void showCategories(ArrayList<Categorie> categories) {
        // The finished task is released here; a new fetch creates a fresh one.
        mAsyncTask.destroy();
        mAsyncTask = null;

        // The grid's visibility decides which of the two list views receives the data; both are
        // filled from the same category list.
        if (mBinding.categories.getVisibility() == View.VISIBLE) {

            final CategoriesAdapter adapter = new CategoriesAdapter(getContext(), R.layout.list_item_catalog, categories);
            mBinding.categories.setAdapter(adapter);
            mBinding.categories.setSelector(getResources().getDrawable(R.drawable.selector_primarycolor));

        } else {

            CategoriesAdapterRecycler adapterRecycler = new CategoriesAdapterRecycler(getContext(), categories);
            mBinding.categoriesVertical.setAdapter(adapterRecycler);

        }
        mBinding.loader.hide();
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        CategoriesAdapter c = (CategoriesAdapter) parent.getAdapter();
        Categorie clickedCategory = c.getItem(position);
        onItemClick(clickedCategory);
    }

    private void onItemClick(Categorie clickedCategory) {
        // A category is drilled into only when it has a remote id and Controller reports children
        // for it; every other case, including a null category, goes to ProductsActivity.
        if (clickedCategory != null && clickedCategory.id_remoto != null && Controller.haveChildCategories(clickedCategory.id_remoto)) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, newInstance(clickedCategory))
                    .addToBackStack(null)
                    .commit();
        } else {
            ProductsActivity.start(getActivity(), clickedCategory);
        }
    }

    private static class GetCategoriesAsyncTask extends SafeAsyncTask<Integer, Void, ArrayList<Categorie>> {

        GetCategoriesAsyncTask(CatalogFragment fragment) {
            super(fragment);
        }

        @Override
        protected ArrayList<Categorie> doInBackground(Integer[] param) {
            Integer parentId = param[0];
            // A null parent id selects the root categories; any other value selects that
            // category's children.
            return parentId == null ? Controller.getRootCategories() : Controller.getChildCategories(parentId);
        }

        @Override
        protected void onCompletion(ArrayList<Categorie> result) {
            if (mFragment.get() != null) {
                ((CatalogFragment) mFragment.get()).showCategories(result);
            }
        }
    }

    /**
     * Caches the two child views of a grid cell in the cell's tag so recycled cells skip
     * findViewById.
     */
    private static class ViewHolder {

        ImageView categoryImage;
        BquadroAutoFitTextView categoryName;

        void initializeComponents(View view) {
            categoryImage = view.findViewById(R.id.category_image);
            categoryName = view.findViewById(R.id.category_name);
        }
    }


    private class CategoriesAdapter extends ArrayAdapter<Categorie> {

        CategoriesAdapter(Context context, int resource, List<Categorie> categories) {
            super(context, resource, categories);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Categorie category = getItem(position);
            // A null item returns the recycled view unchanged, which may itself be null.
            if (category == null) {
                return convertView;
            }

            ViewHolder viewHolder;
            View cv = convertView;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                cv = LayoutInflater.from(getContext()).inflate(R.layout.list_item_catalog, parent, false);
                viewHolder.initializeComponents(cv);
                cv.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) cv.getTag();
            }

            // Cell width is half the screen minus medium spacing, e.g. 1080 / 2 - 16 = 524 px, and
            // the image is requested resized to that square.
            int height = (int) (Utils.getScreenWidth(getActivity()) / 2 - getResources().getDimension(R.dimen.element_spacing_medium));

            cv.getLayoutParams().width = height;
            viewHolder.categoryName.setText(category.bquadro_nome);
            String categoryImageUrl = Utils.getResizedImageUrl(category.bquadro_immagine, height, height);
            if (TextUtils.isEmpty(categoryImageUrl)) {
                // Cancelling matters on a recycled cell: an older Picasso load still bound to this
                // ImageView would otherwise overwrite the placeholder.
                Picasso.get().cancelRequest(viewHolder.categoryImage);
                viewHolder.categoryImage.setImageResource(R.drawable.placeholder_product);
            } else {
                Picasso.get()
                        .load(categoryImageUrl)
                        .placeholder(R.drawable.placeholder_product)
                        .error(R.drawable.placeholder_product)
                        .into(viewHolder.categoryImage);
            }

            return cv;
        }
    }

    // ----------------------------------------------------------------------------------- RECYCLER VIEW
    public class CategoriesAdapterRecycler extends RecyclerView.Adapter<CategoriesAdapterRecycler.ViewHolder> {

        private final List<Categorie> mCategorie;
        private final Context mContext;

        public CategoriesAdapterRecycler(Context context, List<Categorie> categorie) {
            this.mCategorie = categorie;
            this.mContext = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView categoryImage;
            BquadroAutoFitTextView categoryName;

            public ViewHolder(View itemView, int h) {
                super(itemView);
                categoryImage = itemView.findViewById(R.id.category_image);
                categoryName = itemView.findViewById(R.id.category_name);

                // A height of 0, from a parent not yet measured, leaves the inflated layout height
                // in place.
                if (h != 0) {
                    ViewGroup.LayoutParams lp =
                            itemView.getLayoutParams();

                    lp.height = h;   // This value is in pixels

                    itemView.setLayoutParams(lp);
                }
            }

            public void onBind(Categorie category) {
                categoryName.setText(category.bquadro_nome);

                if (TextUtils.isEmpty(category.bquadro_immagine)) {
                    Picasso.get().cancelRequest(categoryImage);
                    categoryImage.setImageResource(R.drawable.placeholder_product);
                } else {
                    Picasso.get()
                            .load(category.bquadro_immagine)
                            .placeholder(R.drawable.placeholder_product)
                            .error(R.drawable.placeholder_product)
                            .into(categoryImage);
                }
            }
        }



        @Override
        public CategoriesAdapterRecycler.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_catalog, parent, false);
            // Each item takes a third of the parent's measured height

            return new ViewHolder(v, parent.getMeasuredHeight() / 3);
        }



        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // The position is stored in the tag and read back on click, so the listener uses the
            // position bound most recently to this recycled view.
            holder.itemView.setTag(position);
            holder.onBind(mCategorie.get(position));

            holder.itemView.setOnClickListener(v -> {
                final int pos = (int) v.getTag();
                onItemClick(mCategorie.get(pos));
            });

        }


        @Override
        public int getItemCount() {
            // A null list counts as empty instead of failing.
            return (mCategorie == null) ? 0 : mCategorie.size();
        }
    }
}
