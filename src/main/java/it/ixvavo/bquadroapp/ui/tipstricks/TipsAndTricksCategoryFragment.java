/*
 * Shows a grid of news categories: the root categories when no parent is given, otherwise the
 * children of the parent category. GetCategoriesAsyncTask loads the list off the main thread and
 * hands it to showCategories, which installs CategoriesAdapter and hides the loader. mAsyncTask
 * holds at most one load; fetchCategories drops any earlier one before it starts another. A
 * sync-completed broadcast triggers a reload. A tap either pushes another instance of this
 * fragment for the tapped category onto the back stack, or opens TipsAndTricksActivity with that
 * category's news.
 */
package it.ixvavo.bquadroapp.ui.tipstricks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.jess.ui.TwoWayAdapterView;
import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentTipsAndTricksCategoryBinding;
import it.ixvavo.bquadroapp.model.CategorieNews;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.List;

public class TipsAndTricksCategoryFragment extends HomeFragment implements TwoWayAdapterView.OnItemClickListener {

    private static final String ARGS_PARENT_CATEGORY_ID = "args_parent_category_id";
    private static final String ARGS_PARENT_CATEGORY_NAME = "args_parent_category_name";

    private GetCategoriesAsyncTask mAsyncTask;

    private FragmentTipsAndTricksCategoryBinding mBinding;

    /**
     * Reacts only to the "action_sync_completed" action and reloads the grid when it arrives.
     */
    private BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                fetchCategories();
            }
        }
    };

    private Integer mParentCategoryId;
    private String mParentCategoryName;

    /**
     * Creates a new instance of TipsAndTricksCategoryFragment.
     *
     * @param parentCategory parent category
     * @return TipsAndTricksCategoryFragment instance
     */
    public static TipsAndTricksCategoryFragment newInstance(final CategorieNews parentCategory) {
        final TipsAndTricksCategoryFragment fragment = new TipsAndTricksCategoryFragment();
        final Bundle extras = new Bundle();

        if (parentCategory != null) {
            extras.putInt(ARGS_PARENT_CATEGORY_ID, parentCategory.id_remoto);
            extras.putString(ARGS_PARENT_CATEGORY_NAME, parentCategory.bquadro_nome);
        }

        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // containsKey separates "no parent" from a parent id of 0, since getInt returns 0 for
            // a missing key; null then means root level.
            mParentCategoryId = getArguments().containsKey(ARGS_PARENT_CATEGORY_ID)
                    ? Integer.valueOf(getArguments().getInt(ARGS_PARENT_CATEGORY_ID)) : null;
            mParentCategoryName = getArguments().getString(ARGS_PARENT_CATEGORY_NAME);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = FragmentTipsAndTricksCategoryBinding.inflate(inflater, container, false);

        // Square cell side is half the screen width minus twice the margin, e.g. 1080 px wide with
        // a 16 px margin gives 540 - 32 = 508 px.
        final int categoryColumnDimension = (Utils.getScreenWidth(getActivity()) / 2) -
                ((int) getResources().getDimension(R.dimen.grid_view_margin) * 2);

        mBinding.categories.setRowHeight(categoryColumnDimension);
        mBinding.categories.setColumnWidth(categoryColumnDimension);
        mBinding.categories.setOnItemClickListener(this);

        // Vertical space excluded from the grid height
        final int ign_y_margins = 150;

        // E.g. a 1920 px screen leaves 1770 px; 1770 / 508 is integer division giving 3 rows, so
        // the floor has nothing left to round.
        final int categoryHeight = (Utils.getScreenHeight(getActivity()) - ign_y_margins);

        // Show as many rows as fit in the available height
        mBinding.categories.setNumRows((int) Math.floor((categoryHeight / categoryColumnDimension)));

        // The load starts each time the view is created, so returning from the back stack fetches
        // again.
        fetchCategories();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends tracking of any pending load when the fragment is destroyed.
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    @Override
    protected boolean shouldShowToolbarIcon() {
        // The toolbar icon appears only at the root level, where no parent category was given.
        return mParentCategoryId == null;
    }

    @Override
    protected String getTitle() {
        // The title is the parent category's name and is null at root level.
        return mParentCategoryName;
    }

    private void fetchCategories() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }

        // The loader stays visible until showCategories hides it after the load completes.
        mBinding.loader.show();
        mAsyncTask = new GetCategoriesAsyncTask(this);
        mAsyncTask.execute(mParentCategoryId);
    }

    private void showCategories(List<CategorieNews> data) {
        // The finished task is released so a later fetchCategories starts from a clear state.
        mAsyncTask.destroy();
        mAsyncTask = null;

        final CategoriesAdapter adapter = new CategoriesAdapter(getContext(), R.layout.list_item_catalog, data);

        mBinding.categories.setAdapter(adapter);
        mBinding.loader.hide();
    }

    @Override
    public void onItemClick(final TwoWayAdapterView<?> parent, final View view, final int position, final long id) {
        final CategoriesAdapter adapter = (CategoriesAdapter) parent.getAdapter();
        final CategorieNews category = adapter.getItem(position);

        if (category == null) {
            return;
        }

        // With a remote id, the app first checks whether the category has only subcategories and,
        // if not, whether it has news; a category with neither does nothing on tap.
        if( category.id_remoto !=null) {
            final boolean hasChildrenOnlyCategories = Controller.hasChildrenOnlyCategories(category.id_remoto);
            if (hasChildrenOnlyCategories) {
                // Open another category fragment to browse subcategory articles
                getFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, TipsAndTricksCategoryFragment.newInstance(category))
                        .addToBackStack(null)
                        .commit();
            } else {
                final boolean hasChildrenNews = Controller.hasChildrenNews(category.id_remoto);
                if (hasChildrenNews) {
                    TipsAndTricksActivity.start(getActivity(), category.id_remoto);
                }
            }
        }
        else
        {
            TipsAndTricksActivity.start(getActivity(), category.id_remoto);
        }
    }

    private static class GetCategoriesAsyncTask extends SafeAsyncTask<Integer, Void, List<CategorieNews>> {

        GetCategoriesAsyncTask(TipsAndTricksCategoryFragment fragment) {
            super(fragment);
        }

        @Override
        protected List<CategorieNews> doInBackground(final Integer... params) {
            // The parent id passed to execute picks the query: null loads root categories,
            // otherwise that parent's children.
            final Integer parentCategoryId = params[0];

            if (parentCategoryId == null) {
                return Controller.getRootNewsCategories();
            } else {
                return Controller.getChildrenNewsCategories(parentCategoryId);
            }
        }

        @Override
        protected void onCompletion(List<CategorieNews> categories) {
            // The fragment may no longer be available when loading ends, and then the result is
            // dropped.
            if (mFragment.get() != null) {
                ((TipsAndTricksCategoryFragment) mFragment.get())
                        .showCategories(categories);
            }
        }
    }

    /**
     * Caches the image and name views of one grid cell; it is stored as the cell view's tag so
     * recycled cells skip findViewById.
     */
    private static class ViewHolder {
        ImageView categoryImage;
        BquadroAutoFitTextView categoryName;

        void initializeComponents(View view) {
            categoryImage = view.findViewById(R.id.category_image);
            categoryName = view.findViewById(R.id.category_name);
        }
    }

    private class CategoriesAdapter extends ArrayAdapter<CategorieNews> {

        CategoriesAdapter(Context context, int resource, List<CategorieNews> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ViewHolder holder;
            View root;
            final CategorieNews category = getItem(position);

            // A new cell is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                root = LayoutInflater.from(getContext()).inflate(R.layout.list_item_catalog, parent, false);
                holder.initializeComponents(root);
                root.setTag(holder);
            } else {
                root = convertView;
                holder = (ViewHolder) root.getTag();
            }

            // Cell width is half the screen width minus the medium spacing, e.g. 540 - 12 = 528 px
            // on a 1080 px screen; it is also the size requested for the image.
            final int size = (int) (Utils.getScreenWidth(getActivity()) / 2 - getResources().getDimension(R.dimen.element_spacing_medium));

            root.getLayoutParams().width = size;
            holder.categoryName.setText(category.bquadro_nome);

            // An empty result from the resize helper means no image is available, and the
            // placeholder is shown instead.
            String url = Utils.getResizedImageUrl(category.bquadro_immagine, (float)size,  (float)size);

            if (TextUtils.isEmpty(url)) {
                // Set image placeholder
                Picasso.get().cancelRequest(holder.categoryImage);
                // Cancelling first keeps a recycled cell from later receiving an image that was
                // still loading for its previous category.
                holder.categoryImage.setImageResource(R.drawable.placeholder_product);
            } else {
                // Load image
                final Picasso picasso = Picasso.get();
                picasso.load(url).placeholder(R.drawable.placeholder_product)
                        .error(R.drawable.placeholder_product).into(holder.categoryImage);
            }

            return root;
        }
    }
}
