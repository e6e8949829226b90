/*
 * Lists the products of confirmed orders, grouped under sticky headers that show each order's
 * number and date, with buttons to add a product to the shop list or wish list. Three lists are
 * each kept in a full and a filtered form. The order-product list and the product list are read at
 * the same position, so they must stay aligned, and the filtered order list is only used to find
 * header data. setFilter replaces the filtered lists and redraws, and clicks on the row buttons go
 * to the Listener with the row's order product.
 */
package it.ixvavo.bquadroapp.ui.reassortment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemReassortmentProductBinding;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.util.FilterAndMapUtils;
import it.ixvavo.bquadroapp.util.Utils;
import it.ixvavo.bquadroapp.util.recycler.StickyHeaderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class ReassortmentAdapter extends RecyclerView.Adapter<ReassortmentAdapter.ViewHolder> implements StickyHeaderAdapter<ReassortmentAdapter.SectionViewHolder>, View.OnClickListener {

    private List<OrdiniConfermati> mOrders;
    private List<OrdiniConfermati> mOrdersFiltered = new ArrayList<>();
    private List<Prodotti> mProducts;
    private List<Prodotti> mProductsFiltered;
    private List<ProdottiOrdiniConfermati> mOrderProducts;
    private List<ProdottiOrdiniConfermati> mOrderProductsFiltered = new ArrayList<>();
    private Listener mListener;

    private LayoutInflater mInflater;
    private SimpleDateFormat mDateParse = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    ReassortmentAdapter(Context context, List<OrdiniConfermati> ordiniConfermati, List<ProdottiOrdiniConfermati> orderProducts, List<Prodotti> products, Listener listener) {
        mOrders = ordiniConfermati;
        // The filtered lists start as the same references as the full lists, so nothing is hidden
        // until a filter is set.
        mOrdersFiltered = ordiniConfermati;
        mProducts = products;
        mProductsFiltered = products;
        mOrderProducts = orderProducts;
        mOrderProductsFiltered = orderProducts;
        mListener = listener;

        mInflater = LayoutInflater.from(context);

        // Ids come from each order product's id, see getItemId.
        setHasStableIds(true);
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemReassortmentProductBinding binding = ListItemReassortmentProductBinding.inflate(mInflater, viewGroup, false);

        // Every row is an ItemViewHolder, and onBindViewHolder relies on this when it casts.
        return new ItemViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        ProdottiOrdiniConfermati opc = mOrderProductsFiltered.get(i);

        holder.mBinding.description.setText(opc.bquadro_descrizione);
        // Without a variant the code reads "Cod. X"; with one it reads "Cod. X V".
        if (TextUtils.isEmpty(opc.bquadro_variante)) {
            holder.mBinding.code.setText(String.format("Cod. %s", opc.bquadro_codice));
        }
        else {
            holder.mBinding.code.setText(String.format("Cod. %s %s", opc.bquadro_codice, opc.bquadro_variante));
        }
        holder.mBinding.quantity.setText(String.format("x%d", opc.bquadro_quantita));

        // Uses the same index as opc, which relies on the product list being aligned with the
        // order-product list. A null entry means no product is known for that row.
        Prodotti product = mProductsFiltered.get(i);

        // Cancelling before rebinding stops an image requested for the row's previous item from
        // landing in this recycled view.
        Picasso.get().cancelRequest(holder.mBinding.image);

        if (product == null) {
            holder.mBinding.image.setImageResource(R.drawable.placeholder_product);
            holder.mBinding.supplierCode.setText("");
        }
        else {
            holder.mBinding.supplierCode.setText(product.bquadro_codice_fornitori);

            float width = holder.mBinding.image.getWidth();
            String imageUrl = Utils.getResizedImageUrl(product.bquadro_immagine, width, width);

            if (TextUtils.isEmpty(imageUrl)) {
                holder.mBinding.image.setImageResource(R.drawable.placeholder_product);
            }
            else {
                Picasso.get()
                        .load(product.bquadro_immagine)
                        .fit()
                        .centerInside()
                        .into(holder.mBinding.image);
            }
        }

        // When the product can't be ordered, the buttons become INVISIBLE rather than GONE, so the
        // row keeps its layout. Their listeners are removed so a recycled row can't fire for an
        // old position.
        if (opc.canBeOrdered(product)) {
            // The tag holds the position that onClick uses to pick the order product.
            holder.mBinding.addToShoplist.setTag(i);
            holder.mBinding.addToShoplist.setOnClickListener(this);
            holder.mBinding.addToShoplist.setVisibility(View.VISIBLE);

            holder.mBinding.addToWishlist.setTag(i);
            holder.mBinding.addToWishlist.setOnClickListener(this);
            holder.mBinding.addToWishlist.setVisibility(View.VISIBLE);
        }
        else {
            holder.mBinding.addToShoplist.setOnClickListener(null);
            holder.mBinding.addToShoplist.setVisibility(View.INVISIBLE);
            holder.mBinding.addToWishlist.setOnClickListener(null);
            holder.mBinding.addToWishlist.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mOrderProductsFiltered.size();
    }

    @Override
    public long getItemId(int i) {
        return mOrderProductsFiltered.get(i).id;
    }

    /**
     * Rows sharing bquadro_id_ordini share a header id, which places them under the same order
     * header.
     */
    @Override
    public long getHeaderId(int i) {
        return mOrderProductsFiltered.get(i).bquadro_id_ordini;
    }

    @Override
    public SectionViewHolder onCreateStickyHeaderViewHolder(ViewGroup viewGroup) {
        return new SectionViewHolder(mInflater.inflate(R.layout.list_item_reassortment_order, viewGroup, false));
    }

    @Override
    public void onBindStickyHeaderViewHolder(SectionViewHolder viewHolder, int i) {
        // The header's order is found by matching the row's bquadro_id_ordini against id_remoto in
        // the filtered orders. If none matches, the header views are left as they were.
        OrdiniConfermati order = getOrderForProduct(mOrderProductsFiltered.get(i));

        if (order != null) {
            try {
                // The stored year-month-day text is reformatted as day/month/year. If parsing
                // fails, the date text is cleared rather than left with a recycled value.
                Date d = mDateParse.parse(order.bquadro_data_gestionale);
                String f = mDateFormat.format(d);
                viewHolder.mDateTextView.setText(f);
            }
            catch (Exception e) {
                e.printStackTrace();

                viewHolder.mDateTextView.setText("");
            }

            viewHolder.mCodeTextView.setText(String.format(viewHolder.itemView.getContext().getString(R.string.order_number), order.bquadro_id_gestionale));
        }
    }

    /**
     * Linear search that returns the first match, or null.
     */
    private OrdiniConfermati getOrderForProduct(ProdottiOrdiniConfermati opc) {
        for (OrdiniConfermati oc : mOrdersFiltered) {
            if (oc.id_remoto.equals(opc.bquadro_id_ordini)) {
                return oc;
            }
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        if (view.getId() == R.id.add_to_shoplist) {
            mListener.onItemAddToCartClicked(mOrderProductsFiltered.get(position));
        }
        else if (view.getId() == R.id.add_to_wishlist) {
            mListener.onItemAddToWishListClicked(mOrderProductsFiltered.get(position));
        }
    }

    /**
     * An empty string restores the full lists. Otherwise FilterAndMapUtils filters the order
     * products together with their aligned products, and orders are narrowed to those whose remote
     * ids appear among the remaining order products. The filter must be non-null.
     */
    public void setFilter(String filter) {
        if (filter.equals("")) {
            mOrderProductsFiltered = mOrderProducts;
            mProductsFiltered = mProducts;
            mOrdersFiltered = mOrders;
        }
        else {
            Pair<List<ProdottiOrdiniConfermati>, List<Prodotti>> ret =
                    FilterAndMapUtils.orderProductsFilterBySearchString(mOrderProducts, mProducts, filter);
            mOrderProductsFiltered = ret.getFirst();
            mProductsFiltered = ret.getSecond();
            List<Integer> ids = FilterAndMapUtils.orderProductsToOrderIds(mOrderProductsFiltered);
            mOrdersFiltered =  FilterAndMapUtils.ordersFilterByRemoteIds(mOrders,ids);
        }

        // A full refresh is needed because the item count, ids and headers can all change.
        notifyDataSetChanged();
    }

    public interface Listener {
        void onItemAddToCartClicked(ProdottiOrdiniConfermati data);
        void onItemAddToWishListClicked(ProdottiOrdiniConfermati data);
    }

    static class SectionViewHolder extends ViewHolder {

        private TextView mCodeTextView;
        private TextView mDateTextView;

        SectionViewHolder(View itemView) {
            super(itemView);
            mCodeTextView = itemView.findViewById(R.id.order_number);
            mDateTextView = itemView.findViewById(R.id.order_date);
        }
    }

    protected static class ItemViewHolder extends ViewHolder {

        ListItemReassortmentProductBinding mBinding;

        ItemViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * A common base lets the sticky header holder and the item holder share the adapter's holder
     * type.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
