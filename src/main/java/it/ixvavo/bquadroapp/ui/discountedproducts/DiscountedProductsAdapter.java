/*
 * Shows discounted products in a RecyclerView. Each row gets the product's codes and description,
 * the best tier of its first promotion with the original price struck through beside the
 * discounted price, and an image loaded with Picasso. Three lists hold the data: mCompleteList is
 * the full set from setItems, mAllItems is that set narrowed by category in doFilter, and mItems
 * is what is shown, narrowed again by text in doQuery. The adapter is the click listener of every
 * row. It stores each row's position as the view tag, and onClick maps the tag back through mItems
 * to the Listener.
 */
package it.ixvavo.bquadroapp.ui.discountedproducts;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ListItemNewProductBinding;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.Promozioni;
import it.ixvavo.bquadroapp.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter itself is passed to every ViewHolder as its click listener, so onClick runs for taps
 * on any row.
 */
public class DiscountedProductsAdapter extends RecyclerView.Adapter<DiscountedProductsAdapter.ViewHolder> implements
        View.OnClickListener {

    /**
     * Receives the product of the row the user tapped, looked up in mItems at the moment of the
     * tap.
     */
    public interface Listener {
        void onProductClicked(Prodotti product);
    }

    // Types of views in our adapter
    private static final int VIEW_TYPE_PRODUCT = 0;

    // The list of items
    private List<DiscountedProductsLoader.DiscountedProductsItem> mItems;
    /**
     * The category-filtered set that doQuery searches and that an empty query restores; only
     * setItems and doFilter rebuild it.
     */
    private List<DiscountedProductsLoader.DiscountedProductsItem> mAllItems;
    /**
     * The unfiltered set from the last setItems; doFilter always starts from this list, so a new
     * category choice never depends on an earlier one.
     */
    private List<DiscountedProductsLoader.DiscountedProductsItem> mCompleteList;

    private LayoutInflater mInflater;

    // Listener
    private Listener mListener;

    // Temporary
    private Prodotti mTmpProduct;
    private ProductViewHolder mTmpProductViewHolder;

    public DiscountedProductsAdapter(Context context, Listener listener) {
        // Stable ids make RecyclerView rely on getItemId, which takes each row's id from the
        // product's id_remoto.
        setHasStableIds(true);
        mListener = listener;
        mItems = new ArrayList<DiscountedProductsLoader.DiscountedProductsItem>();
        mAllItems = new ArrayList<DiscountedProductsLoader.DiscountedProductsItem>();
        mCompleteList = new ArrayList<DiscountedProductsLoader.DiscountedProductsItem>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The ViewHolder pattern usually holds a view, but in our case
     * we are delegating binding to the
     * ListItemNewProductBinding class for simplicity
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNewProductBinding binding = ListItemNewProductBinding.inflate(mInflater, parent,
                false);
        // The binding is not kept here; ProductViewHolder binds the root view again to get it.
        return new ProductViewHolder(binding.getRoot(), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The position is re-tagged on every bind so a recycled view reports its current position,
        // not the one it was first bound at.
        viewHolder.itemView.setTag(Integer.valueOf(position));

        mTmpProduct = mItems.get(position).getProduct();
        mTmpProductViewHolder = (ProductViewHolder) viewHolder;

        // Binds the real data
        mTmpProductViewHolder.mBinding.supplierCode.setText(mTmpProduct.bquadro_codice_fornitori);
        mTmpProductViewHolder.mBinding.description.setText(mTmpProduct.bquadro_descrizione);
        mTmpProductViewHolder.mBinding.code.setText(mTmpProduct.bquadro_codice);

        // Only the first promotion returned is used; with none, the else branch hides all discount
        // and price views.
        ArrayList<Promozioni> promozioni = Controller.getPromozioni(mTmpProduct);
        if (promozioni.size() > 0) {
            mTmpProductViewHolder.mBinding.sconto.setVisibility(View.VISIBLE);
            mTmpProductViewHolder.mBinding.scontoLabel.setVisibility(View.VISIBLE);
            mTmpProductViewHolder.mBinding.qta.setVisibility(View.VISIBLE);
            mTmpProductViewHolder.mBinding.qtaLabel.setVisibility(View.VISIBLE);
            mTmpProductViewHolder.mBinding.prezzo.setVisibility(View.VISIBLE);
            mTmpProductViewHolder.mBinding.prezzoLabel.setVisibility(View.VISIBLE);

            // Tier 1 is always shown first. Each later tier replaces it only if its discount and
            // quantity are both non-zero and its discount is higher than the best so far. Example:
            // price 50, tier 1 at 10% gives 50 - 0.5 * 10 = 45; tier 2 at 20% for quantity 5 gives
            // 40, and the row then shows "20%" and "5".
            Double discountValue = promozioni.get(0).bquadro_sconto_1;
            Double newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_1;
            // At least one integer digit and exactly two decimals, so 45 is shown as "45.00"
            // (separator from the default locale).
            DecimalFormat decimalFormatDown = new DecimalFormat("######0.00");
            mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_1.toString() + "%");
            mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_1.toString());

            // The same test and update is repeated for tiers 2 to 6, so the last qualifying tier
            // with the highest discount decides the labels and newPrice.
            if (promozioni.get(0).bquadro_sconto_2 != 0 &&
                    promozioni.get(0).bquadro_quantita_2 != 0 &&
                    promozioni.get(0).bquadro_sconto_2 > discountValue) {
                discountValue = promozioni.get(0).bquadro_sconto_2;
                newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_2;
                decimalFormatDown = new DecimalFormat("######0.00");
                mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_2.toString() + "%");
                mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_2.toString());
            }
            if (promozioni.get(0).bquadro_sconto_3 != 0 &&
                    promozioni.get(0).bquadro_quantita_3 != 0 &&
                    promozioni.get(0).bquadro_sconto_3 > discountValue) {
                discountValue = promozioni.get(0).bquadro_sconto_3;
                newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_3;
                decimalFormatDown = new DecimalFormat("######0.00");
                mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_3.toString() + "%");
                mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_3.toString());
            }
            if (promozioni.get(0).bquadro_sconto_4 != 0 &&
                    promozioni.get(0).bquadro_quantita_4 != 0 &&
                    promozioni.get(0).bquadro_sconto_4 > discountValue) {
                discountValue = promozioni.get(0).bquadro_sconto_4;
                newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_4;
                decimalFormatDown = new DecimalFormat("######0.00");
                mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_4.toString() + "%");
                mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_4.toString());
            }
            if (promozioni.get(0).bquadro_sconto_5 != 0 &&
                    promozioni.get(0).bquadro_quantita_5 != 0 &&
                    promozioni.get(0).bquadro_sconto_5 > discountValue) {
                discountValue = promozioni.get(0).bquadro_sconto_5;
                newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_5;
                decimalFormatDown = new DecimalFormat("######0.00");
                mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_5.toString() + "%");
                mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_5.toString());
            }
            if (promozioni.get(0).bquadro_sconto_6 != 0 &&
                    promozioni.get(0).bquadro_quantita_6 != 0 &&
                    promozioni.get(0).bquadro_sconto_6 > discountValue) {
                newPrice = mTmpProduct.bquadro_prezzo - (mTmpProduct.bquadro_prezzo / 100) * promozioni.get(0).bquadro_sconto_6;
                decimalFormatDown = new DecimalFormat("######0.00");
                mTmpProductViewHolder.mBinding.sconto.setText(promozioni.get(0).bquadro_sconto_6.toString() + "%");
                mTmpProductViewHolder.mBinding.qta.setText(promozioni.get(0).bquadro_quantita_6.toString());
            }

            // The struck-through and grey spans are set before the space and the new price are
            // appended. SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing over appended text, so
            // only the old price is marked, e.g. "50.00€" struck and grey, then " 40.00€" plain.
            SpannableStringBuilder textToDisplay = new SpannableStringBuilder(decimalFormatDown.format(mTmpProduct.bquadro_prezzo));
            textToDisplay.append("€");
            textToDisplay.setSpan(new StrikethroughSpan(), 0, textToDisplay.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToDisplay.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getResources().getColor(R.color.warmGrey2)), 0, textToDisplay.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToDisplay.append(" ");
            textToDisplay.append(decimalFormatDown.format(newPrice));
            textToDisplay.append("€");

            mTmpProductViewHolder.mBinding.prezzo.setText(textToDisplay);
        } else {
            // Hiding all six views matters for recycled rows; otherwise a product without a
            // promotion would show the previous row's discount.
            mTmpProductViewHolder.mBinding.sconto.setVisibility(View.GONE);
            mTmpProductViewHolder.mBinding.scontoLabel.setVisibility(View.GONE);
            mTmpProductViewHolder.mBinding.qta.setVisibility(View.GONE);
            mTmpProductViewHolder.mBinding.qtaLabel.setVisibility(View.GONE);
            mTmpProductViewHolder.mBinding.prezzo.setVisibility(View.GONE);
            mTmpProductViewHolder.mBinding.prezzoLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mTmpProduct.bquadro_immagine)) {
            // no photo: use placeholder
            Picasso.get().cancelRequest(mTmpProductViewHolder.mBinding.image);
            mTmpProductViewHolder.mBinding.image.setImageResource(R.drawable.placeholder_product);
        } else {
            // has photo: load it
            int imageWidth = mTmpProductViewHolder.mBinding.image.getLayoutParams().width;
            int imageHeight = mTmpProductViewHolder.mBinding.image.getLayoutParams().height;

            String resizedImageUrl = Utils.getResizedImageUrl(
                    mTmpProduct.bquadro_immagine,
                    imageWidth,
                    imageHeight);
            // The same placeholder is shown while loading and when loading fails, so a failed
            // image looks like a product without a photo.
            Picasso.get().load(resizedImageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(mTmpProductViewHolder.mBinding.image);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public long getItemId(int position) {
        // Ids come from the product's remote id, narrowed to int, and serve as the stable ids
        // enabled in the constructor.
        return  mItems.get(position).getProduct().id_remoto.intValue();
    }

    public int getItemViewType(int position) {
        // Every row uses the one product layout, so a single view type is enough.
        return 0;
    }

    /**
     * All three lists are replaced, so any active category filter or text query is dropped and the
     * full new set is shown.
     */
    public void setItems(List<DiscountedProductsLoader.DiscountedProductsItem> items) {
        this.mItems.clear();
        this.mItems.addAll(items);
        this.mAllItems.clear();
        this.mAllItems.addAll(items);
        this.mCompleteList.clear();
        this.mCompleteList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The query is split on single spaces. An item is kept if any one word occurs in its code or
     * description, ignoring case. Example: "vite 12" keeps a product described as "vite inox" even
     * without "12". An empty query shows mAllItems again, keeping any category filter.
     */
    public void doQuery(String query) {
        if (!query.equals(""))
        {
            ArrayList<String> searchList = new ArrayList<String>(Arrays.asList(query.split(" ")));

            mItems.clear();
            Boolean found;
            for (DiscountedProductsLoader.DiscountedProductsItem p : mAllItems)
            {
                found = false;
                for (String _query : searchList) {
                    if ((p.getProduct().bquadro_codice.toLowerCase().contains(_query.toLowerCase())) ||
                            (p.getProduct().bquadro_descrizione.toLowerCase()).contains(_query.toLowerCase())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    mItems.add(p);
                }
            }
            notifyDataSetChanged();
        } else {
            mItems.clear();
            mItems.addAll(mAllItems);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list removes the category filter. A non-null list keeps the items whose category id
     * equals the id of any given category, so an empty list shows nothing. mItems is rebuilt as
     * well, which discards an earlier text query's result.
     */
    public void doFilter(ArrayList<Categorie> c) {
        if (c != null) {
            mItems.clear();
            mAllItems.clear();
            for (DiscountedProductsLoader.DiscountedProductsItem i : mCompleteList) {
                Boolean found = false;
                for (Categorie _c : c) {
                    // The loop continues after a match; found only ever goes from false to true.
                    if (i.getProduct().bquadro_id_categorie.equals(_c.id_remoto))
                        found = true;
                }
                if (found) {
                    mItems.add(i);
                    mAllItems.add(i);
                }
            }
            notifyDataSetChanged();
        } else {
            mItems.clear();
            mAllItems.clear();
            mItems.addAll(mCompleteList);
            mAllItems.addAll(mCompleteList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder; the item is read from mItems, the list
        // currently displayed.
        int position = (Integer) view.getTag();
        DiscountedProductsLoader.DiscountedProductsItem item = mItems.get(position);
        mListener.onProductClicked(item.getProduct());
    }

    /**
     * Base holder that registers the given listener on the row's root view.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(listener);
        }
    }

    private static class ProductViewHolder extends ViewHolder {
        ListItemNewProductBinding mBinding;

        ProductViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView, listener);
            // Binds the already inflated root to obtain its ListItemNewProductBinding, used in
            // onBindViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
