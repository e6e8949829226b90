/*
 * Shows the teeth products in a RecyclerView as "code - description" rows and filters them by
 * search text. setItems copies the loaded items into the adapter's lists: mItems holds the rows
 * currently shown, and mAllItems is the source that doQuery filters. Each bound row stores its
 * position as a tag, and the adapter is the click listener for every row. onClick turns that tag
 * back into an item of mItems and forwards its product to the Listener. Row ids come from the
 * product's id_remoto.
 */
package it.ixvavo.bquadroapp.ui.teeth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.databinding.ListItemNewProductMinimalBinding;
import it.ixvavo.bquadroapp.model.Prodotti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeethProductsAdapter extends RecyclerView.Adapter<TeethProductsAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * There is only one row layout, and getItemViewType always returns 0.
     */
    private static final int VIEW_TYPE_PRODUCT = 0;

    private LayoutInflater mInflater;

    private List<TeethLoader.TeethItem> mAllItems;
    /**
     * The rows on screen; positions and row tags index into this list.
     */
    private List<TeethLoader.TeethItem> mItems;
    private List<TeethLoader.TeethItem> mCompleteList;

    private Listener mListener;

    private Prodotti mTmpProduct;
    private TeethProductsAdapter.ProductViewHolder mTmpProductViewHolder;

    public TeethProductsAdapter(Context context, Listener listener) {

        // Stable ids come from getItemId, so two products with the same id_remoto would share a
        // row id.
        setHasStableIds(true);
        mListener = listener;

        mItems = new ArrayList<>();
        mAllItems = new ArrayList<>();
        mCompleteList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TeethProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ListItemNewProductMinimalBinding.inflate(mInflater, parent, false).getRoot();
        // The adapter passes itself as the click listener for each new row.
        return new TeethProductsAdapter.ProductViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(TeethProductsAdapter.ViewHolder holder, int pos) {

        // onClick reads this tag back; notifyDataSetChanged after filtering rebinds the rows and
        // refreshes the tags.
        holder.itemView.setTag(pos);

        mTmpProduct = mItems.get(pos).getProduct();
        mTmpProductViewHolder = (TeethProductsAdapter.ProductViewHolder)holder;
        // A product with code "K7" and description "Molar" shows as "K7 - Molar".
        mTmpProductViewHolder.mBinding.description.setText(mTmpProduct.bquadro_codice + " - " + mTmpProduct.bquadro_descrizione);
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public int getItemCount() {

        return mItems.size();
    }

    @Override
    public long getItemId(int position) {

        return mItems.get(position).getProduct().id_remoto;
    }

    /**
     * The items are copied into the adapter's own lists, and the filter is reset to the full list;
     * a search text already typed is not applied again.
     */
    public void setItems(List<TeethLoader.TeethItem> items) {

        mItems.clear();
        mItems.addAll(items);

        mAllItems.clear();
        mAllItems.addAll(items);

        mCompleteList.clear();
        mCompleteList.addAll(items);

        notifyDataSetChanged();
    }

    public void doQuery(String query) {

        // An empty query shows every item again.
        if (!query.equals("")) {

            ArrayList<String> array;
            // Words are matched with OR: an item stays if any word occurs, ignoring case, in its
            // code or description. "ab x" keeps a product coded "XY1" because of "x". A trailing
            // space adds no word, since split drops trailing empty strings, but a double space
            // yields an empty word, which every string contains, so every item stays.
            array = new ArrayList<String>(Arrays.asList(query.split(" ")));

            mItems.clear();
            for (TeethLoader.TeethItem it : mAllItems) {
                boolean present = false;

                for (String str : array) {
                    if (it.getProduct().bquadro_codice.toLowerCase().contains(str.toLowerCase()) ||
                            it.getProduct().bquadro_descrizione.toLowerCase().contains(str.toLowerCase())) {

                        present = true;
                        break;
                    }
                }
                if (present)
                    mItems.add(it);
            }

            notifyDataSetChanged();
        }
        else {
            mItems.clear();
            mItems.addAll(mAllItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

        // The position was stored as the tag in onBindViewHolder.
        int pos = (Integer)v.getTag();

        TeethLoader.TeethItem teethItem = mItems.get(pos);
        mListener.onProductClicked(teethItem.getProduct());
    }

    /**
     * The base holder makes the whole row clickable through the given listener.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView, View.OnClickListener listener) {

            super(itemView);
            itemView.setOnClickListener(listener);
        }
    }

    private static class ProductViewHolder extends TeethProductsAdapter.ViewHolder {

        ListItemNewProductMinimalBinding mBinding;

        ProductViewHolder(View itemView, View.OnClickListener listener) {

            super(itemView, listener);
            // Binds to the view already inflated in onCreateViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface Listener {

        void onProductClicked(Prodotti prodotto);
    }
}
