/*
 * Shows a customer's confirmed orders as a list of product rows, grouped under sticky headers that
 * carry each order's number and date. It reads three lists from the loader's result: orders, order
 * lines and products. The products list runs parallel to the order lines, so both are read at the
 * same position. For each row it fills the text, loads the product image and shows the two add
 * buttons only when the line can be ordered. Clicks on those buttons are passed to the Listener
 * along with the order line at that position.
 */
package it.ixvavo.bquadroapp.ui.inventory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemReassortmentProductBinding;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.util.Utils;
import it.ixvavo.bquadroapp.util.recycler.StickyHeaderAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder>
        implements StickyHeaderAdapter<InventoryAdapter.SectionViewHolder>, View.OnClickListener {

    /**
     * Orders are used only to find the header data for a line's order id.
     */
    private List<OrdiniConfermati> mOrders;
    /**
     * Indexed by the same position as mOrderProducts, and may hold null entries for lines that
     * have no product id.
     */
    private List<Prodotti> mProducts;
    /**
     * Drives the item count, and every row and header is read from it by position.
     */
    private List<ProdottiOrdiniConfermati> mOrderProducts;
    /**
     * Both formats are created with the default locale, and SimpleDateFormat keeps state, so these
     * instances should only be used from the binding thread.
     */
    private SimpleDateFormat mDateParse;
    private SimpleDateFormat mDateFormat;
    private Listener mListener;
    private LayoutInflater mInflater;

    public InventoryAdapter(Context context, List<OrdiniConfermati> orders,
                            List<ProdottiOrdiniConfermati> ordersProducts, List<Prodotti> products, Listener listener) {

        this.mDateParse = new SimpleDateFormat("yyyy-MM-dd");
        this.mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        this.mOrders = orders;
        this.mProducts = products;
        this.mOrderProducts = ordersProducts;
        this.mListener = listener;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemReassortmentProductBinding b = ListItemReassortmentProductBinding.inflate(mInflater, parent, false);
        return new ItemViewHolder(b.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;

        // Row text comes from the order line itself, so it shows even when no product record
        // exists for it.
        ProdottiOrdiniConfermati prodotti = mOrderProducts.get(position);

        h.mBinding.description.setText(prodotti.bquadro_descrizione);

        // The variant is added after the code only when it is non-empty, giving "Cod. X" or "Cod.
        // X V".
        if (TextUtils.isEmpty(prodotti.bquadro_variante))
            h.mBinding.code.setText(String.format("Cod. %s", prodotti.bquadro_codice));
        else
            h.mBinding.code.setText(String.format("Cod. %s %s", prodotti.bquadro_codice, prodotti.bquadro_variante));

        h.mBinding.quantity.setText(String.format("x%d", prodotti.bquadro_quantita));

        // A null entry means the loader found no product id for this line, so the placeholder
        // image and an empty supplier code are shown.
        Prodotti p = mProducts.get(position);
        if (p == null) {
            // Any pending image request is cancelled before reuse in both branches, so a slow load
            // for an earlier row cannot land in this recycled view.
            Picasso.get().cancelRequest(h.mBinding.image);
            h.mBinding.image.setImageResource(R.drawable.placeholder_product);
            h.mBinding.supplierCode.setText("");
        }
        else {
            h.mBinding.supplierCode.setText(p.bquadro_codice_fornitori);

            // The width is read from the view as it is now, so it is 0 if the view has not yet
            // been laid out.
            int imageWidth = h.mBinding.image.getWidth();
            String r = Utils.getResizedImageUrl(p.bquadro_immagine, (float)imageWidth, (float)imageWidth);

            Picasso.get().cancelRequest(h.mBinding.image);
            if (TextUtils.isEmpty(r))
                h.mBinding.image.setImageResource(R.drawable.placeholder_product);
            else
                Picasso.get().load(p.bquadro_immagine).fit().centerInside().into(h.mBinding.image);
        }

        // The add buttons are hidden with INVISIBLE rather than GONE, so the row keeps the same
        // layout whether or not they show.
        if (prodotti.canBeOrdered(p)) {
            // The position is stored as a tag so that onClick can find the order line again, and
            // this one listener serves both buttons.
            h.mBinding.addToShoplist.setTag(position);
            h.mBinding.addToShoplist.setOnClickListener(this);
            h.mBinding.addToShoplist.setVisibility(View.VISIBLE);

            h.mBinding.addToWishlist.setTag(position);
            h.mBinding.addToWishlist.setOnClickListener(this);
            h.mBinding.addToWishlist.setVisibility(View.VISIBLE);
        }
        else {
            // Listeners are cleared as well as hidden, because a recycled holder may still have
            // them from an orderable row.
            h.mBinding.addToShoplist.setOnClickListener(null);
            h.mBinding.addToShoplist.setVisibility(View.INVISIBLE);

            h.mBinding.addToWishlist.setOnClickListener(null);
            h.mBinding.addToWishlist.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return mOrderProducts.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the line's order id, so lines of the same order share a header id.
        ProdottiOrdiniConfermati p = mOrderProducts.get(position);
        return p.bquadro_id_ordini.longValue();
    }

    @Override
    public SectionViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.list_item_reassortment_order, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindStickyHeaderViewHolder(SectionViewHolder holder, int position) {
        // Headers are bound from the line at the given position, and its order is then looked up
        // through the order id.
        ProdottiOrdiniConfermati prodotti = mOrderProducts.get(position);
        OrdiniConfermati order = getOrderForProduct(prodotti);

        // When no order matches, the header's text views are left as they were.
        if (order != null) {
            try {
                // The date is parsed from yyyy-MM-dd and shown as dd/MM/yyyy, and a value that
                // cannot be parsed shows an empty date.
                Date date = mDateParse.parse(order.bquadro_data_gestionale);
                holder.mDateTextView.setText(mDateFormat.format(date));
            } catch (Exception e) {
                e.printStackTrace();
                holder.mDateTextView.setText("");
            }

            holder.mCodeTextView.setText(String.format(holder.itemView.getContext().getString(R.string.order_number), order.bquadro_id_gestionale));
        }
    }

    /**
     * Does a linear search comparing id_remoto with the line's order id, and returns the first
     * match or null.
     */
    private OrdiniConfermati getOrderForProduct(ProdottiOrdiniConfermati product) {
        for (OrdiniConfermati o : mOrders) {
            if (o.id_remoto.equals(product.bquadro_id_ordini))
                return o;
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the two add buttons get this adapter as listener, and each has its position tag set
        // in the same branch, so the cast has a value.
        int position = (Integer) view.getTag();

        if (view.getId() == R.id.add_to_shoplist)
            mListener.onItemAddToCartClicked(mOrderProducts.get(position));
        else if (view.getId() == R.id.add_to_wishlist)
            mListener.onItemAddToWishListClicked(mOrderProducts.get(position));
    }


    /**
     * A common base type lets the adapter's generic ViewHolder serve both the item and the header
     * holders.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    protected static class ItemViewHolder extends ViewHolder {

        ListItemReassortmentProductBinding mBinding;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Binds to the root that onCreateViewHolder has already inflated through the generated
            // binding.
            mBinding = DataBindingUtil.bind(itemView);
        }

    }

    protected static class SectionViewHolder extends ViewHolder {

        private TextView mCodeTextView;
        private TextView mDateTextView;

        public SectionViewHolder(View itemView) {
            super(itemView);

            mCodeTextView = itemView.findViewById(R.id.order_number);
            mDateTextView = itemView.findViewById(R.id.order_date);
        }

    }

    /**
     * Receives the order line behind a clicked add button, not the matching product record.
     */
    public interface Listener {
        void onItemAddToCartClicked(ProdottiOrdiniConfermati product);
        void onItemAddToWishListClicked(ProdottiOrdiniConfermati product);
    }

}
