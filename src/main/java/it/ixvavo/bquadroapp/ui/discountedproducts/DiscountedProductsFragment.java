/*
 * Shows the discounted products list, with a text search and a category filter that narrow it. The
 * list comes from DiscountedProductsLoader through the activity's LoaderManager, and
 * onLoadFinished fills the adapter and sets the empty and loading flags on the binding. Search
 * text and the selected categories are both applied in the adapter. The result count label is
 * rewritten after every load, query or filter change, and onResume reapplies the current query and
 * categories.
 */
package it.ixvavo.bquadroapp.ui.discountedproducts;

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
import it.ixvavo.bquadroapp.databinding.FragmentDiscountedProductsBinding;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountedProductsFragment extends HomeFragment implements DiscountedProductsAdapter.Listener, DiscountedProductsCategoriesFragment.Listener {

    private FragmentDiscountedProductsBinding mBinding;
    private DiscountedProductsAdapter mDiscountedProductsAdapter;
    /**
     * Categories chosen in the dialog, or null when no category filter is set; kept so onResume
     * and the next dialog can reuse the selection.
     */
    private ArrayList<Categorie> mSelectedCat = null;

    private LoaderManager.LoaderCallbacks<List<DiscountedProductsLoader.DiscountedProductsItem>> mDiscountedProductsLoaderCallback =
            new LoaderManager.LoaderCallbacks<List<DiscountedProductsLoader.DiscountedProductsItem>>() {

                @NonNull
                @Override
                public Loader<List<DiscountedProductsLoader.DiscountedProductsItem>> onCreateLoader(int id, @Nullable Bundle args) {
                    return new DiscountedProductsLoader(getActivity());
                }

                @Override
                public void onLoadFinished(@NonNull Loader<List<DiscountedProductsLoader.DiscountedProductsItem>> loader, List<DiscountedProductsLoader.DiscountedProductsItem> data) {
                    mBinding.setLoading(false);
                    // A null or empty result only shows the empty state and leaves the adapter as
                    // it was.
                    if (data == null || data.size() == 0)
                        mBinding.setIsEmpty(true);
                    else {
                        mBinding.setIsEmpty(false);
                        mDiscountedProductsAdapter.setItems(data);
                        // The count here is the full unfiltered list size; query and category
                        // filters are not reapplied at this point.
                        mBinding.textviewNumero.setText(String.valueOf(data.size())); //imposta il numero di risultati nella view
                        //setta l'onclick per il filtro categorie
                        mBinding.searchCategories.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //mostra il dialogfragment delle categorie
                                DiscountedProductsCategoriesFragment.newInstance(DiscountedProductsFragment.this,
                                        mSelectedCat).show(getActivity().getSupportFragmentManager(), "dialog");
                            }
                        });

                    }
                }

                @Override
                public void onLoaderReset(@NonNull Loader<List<DiscountedProductsLoader.DiscountedProductsItem>> loader) {

                }
            };


    public static DiscountedProductsFragment newInstance() {
        return new DiscountedProductsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDiscountedProductsBinding.inflate(inflater, container, false);
        //mostra lo stato di caricamento:
        mBinding.setLoading(true);

        //inizializza la RecyclerView:
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is the adapter's listener, so row clicks arrive in onProductClicked.
        mDiscountedProductsAdapter = new DiscountedProductsAdapter(getActivity(), this);
        mBinding.list.setAdapter(mDiscountedProductsAdapter);

        //inizializza la SearchView:
        //set font Avenir Book per la searchview:
        TextView txtSearch = ((TextView) mBinding.searchView.findViewById(androidx.appcompat.R.id.search_src_text));
        // Loads the font file from assets each time the view is created.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book.ttf");
        txtSearch.setTypeface(typeface);
        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters as the user types and then reads the adapter count right away, so the
                // label shows how many rows match.
                mDiscountedProductsAdapter.doQuery(newText);
                mBinding.textviewNumero.setText(String.valueOf(mDiscountedProductsAdapter.getItemCount())); //aggiorna il numero di risultati
                return false;
            }
        });

        // Using the activity's LoaderManager means an existing loader with this ID is reused and
        // its cached list is delivered again, rather than being reloaded.
        getActivity().getSupportLoaderManager().initLoader(DiscountedProductsLoader.ID, null, mDiscountedProductsLoaderCallback);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        // Reapplies the text still in the SearchView, so the list matches it when the fragment
        // comes back.
        mDiscountedProductsAdapter.doQuery(mBinding.searchView.getQuery().toString());
        mBinding.textviewNumero.setText(String.valueOf(mDiscountedProductsAdapter.getItemCount())); //aggiorna il numero di risultati
        // Reapplies the saved categories through the same path as a fresh dialog choice, which
        // also rebuilds the label text.
        if (mSelectedCat != null)
            onCategorySelected(mSelectedCat);
        super.onResume();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_discounted_products);
    }

    @Override
    public void onProductClicked(Prodotti p) {
        ProductDetailActivity.startForCart(getActivity(), p.id_remoto, null);
    }

    @Override
    public void onCategorySelected(ArrayList<Categorie> cat) {
        mSelectedCat = cat; //salva le categorie appena selezionate
        mDiscountedProductsAdapter.doFilter(cat);

        if (cat != null) { //imposta la textview che contiene il filtro categoria
            StringBuilder sb = new StringBuilder();
            // Joins names with ", " and adds no separator after the last one: names A, B and C
            // become "A, B, C", and an empty list gives "".
            for (int i = 0; i < cat.size(); i++) {
                sb.append(cat.get(i).bquadro_nome);
                if (i != cat.size() - 1)
                    sb.append(", ");
            }
            mBinding.textFiltroCategoria.setText(sb.toString());
        } else
            mBinding.textFiltroCategoria.setText("");

        // Read after doFilter so the label reflects the category-filtered count.
        mBinding.textviewNumero.setText(String.valueOf(mDiscountedProductsAdapter.getItemCount())); //aggiorna il numero di risultati nella view
    }
}
