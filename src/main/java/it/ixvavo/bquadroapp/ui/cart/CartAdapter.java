/*
 * Binds the cart's rows to a RecyclerView, each row built from a CartModel that pairs a cart entry
 * with its optional Prodotti, Varianti and Denti records. The adapter works on its own list; each
 * row's quantity field writes back into the shared CartModel objects through a per-holder
 * TextWatcher, and getBoundProducts exposes the result. Row clicks go through onClick, which reads
 * the row position from the clicked view's tag and reports removal or selection to the Listener.
 * enableEditing and disableEditing switch the editing mode, the latter also replacing the list.
 */
package it.ixvavo.bquadroapp.ui.cart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemCartBinding;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.util.PriceFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    /**
     * A new ArrayList of the caller's models: removals here leave the caller's list intact, but
     * the CartModel objects are shared, so quantity edits reach the caller.
     */
    private List<CartModel> mBoundProducts;

    private Listener mListener;
    private boolean mEditing;

    private PriceFormat mPriceFormat = new PriceFormat();

    public CartAdapter(Context context, List<CartModel> boundProducts, Listener listener){
        // Ids come from getItemId, which uses the cart entry's id, so each entry needs a distinct
        // id.
        setHasStableIds(true);
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mBoundProducts = new ArrayList<>(boundProducts);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemCartBinding.inflate(mInflater, parent, false).getRoot(), this, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartModel cartModel = mBoundProducts.get(position);

        holder.mBinding.setIsEditing(mEditing);

        // The watcher's position is set before the quantity text below, because setText fires
        // afterTextChanged; on a recycled holder a stale position would write this row's quantity
        // into the row it showed before.
        holder.mBinding.setPosition(position);
        holder.textWatcher.setPosition(position);

        holder.mBinding.productQuantity.setText(String.valueOf(cartModel.mCartProduct.bquadro_quantita_carrello));
        if (cartModel.mProduct != null) {
            setImage(holder, cartModel.mProduct.bquadro_immagine);

            holder.mBinding.productContent.productProducer.setText(cartModel.mProduct.bquadro_codice_fornitori);

            // A missing or negative price shows the price-not-defined text instead of a figure.
            if (cartModel.mProduct.bquadro_prezzo != null && cartModel.mProduct.bquadro_prezzo >= 0d){
                String normalPrice = new PriceFormat().format(cartModel.mProduct.bquadro_prezzo);
                // With a discount, the list price moves to the old-price view and the discounted
                // string takes the main price view.
                if (cartModel.mProduct.showDiscount()){
                    String discountedPrice = cartModel.mProduct.getPrezzoScontatoString();
                    holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.VISIBLE);
                    holder.mBinding.productContent.productOldPricePrice.setVisibility(View.VISIBLE);
                    holder.mBinding.productContent.productOldPricePrice.setText(normalPrice);

                    holder.mBinding.productContent.productPrice.setText(discountedPrice);
                } else {
                    holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.GONE);
                    holder.mBinding.productContent.productOldPricePrice.setVisibility(View.GONE);
                    holder.mBinding.productContent.productPrice.setText(normalPrice);
                }
            } else {
                holder.mBinding.productContent.productPrice.setText(R.string.products_price_not_defined);
            }

            // A variant takes precedence over a Denti record; with a variant, product and variant
            // values are joined by a space, e.g. product code A1 and variant code 02 give "A1 02".
            if (cartModel.mProductVariant != null){
                holder.mBinding.productContent.productDescription.setText(String.format("%s %s", cartModel.mProduct.bquadro_descrizione, cartModel.mProductVariant.bquadro_descrizione));
                holder.mBinding.productContent.productCode.setText(String.format("%s %s", cartModel.mProduct.bquadro_codice, cartModel.mProductVariant.bquadro_codice));
            } else if (cartModel.mDente != null){
                holder.mBinding.productContent.productDescription.setText(cartModel.mDente.bquadro_descrizione);
                holder.mBinding.productContent.productCode.setText(cartModel.mDente.bquadro_codice);
            } else {
                holder.mBinding.productContent.productDescription.setText(cartModel.mProduct.bquadro_descrizione);
                holder.mBinding.productContent.productCode.setText(cartModel.mProduct.bquadro_codice);
            }
        } else {
            // Without a Prodotti record the row falls back to the cart entry's own description and
            // image path, with producer and code blanked.
            holder.mBinding.productContent.productDescription.setText(cartModel.mCartProduct.bquadro_descrizione);

            holder.mBinding.productContent.productPrice.setText(R.string.products_price_not_defined);

            holder.mBinding.productContent.productProducer.setText("");
            holder.mBinding.productContent.productCode.setText("");
            setImage(holder, cartModel.mCartProduct.bquadro_immagine_path);
        }

        // Writing this text triggers the row's TextWatcher, which stores the same quantity back
        // into the model.
        holder.mBinding.productNewQuantity.setText(String.valueOf(cartModel.mCartProduct.bquadro_quantita_carrello));

    }

    @Override
    public long getItemId(int position) {
        return mBoundProducts.get(position).mCartProduct.id;
    }

    @Override
    public int getItemCount() {
        return mBoundProducts.size();
    }

    public void enableEditing(){
        mEditing = true;

        // Rebinds every row so each picks up the editing flag.
        notifyItemRangeChanged(0, mBoundProducts.size());
    }

    public void disableEditing(List<CartModel> boundProducts){
        mEditing = false;

        // notifyDataSetChanged redraws all rows, as the new list may differ in length from the old
        // one.
        mBoundProducts = new ArrayList<>(boundProducts);

        notifyDataSetChanged();
    }

    public List<CartModel> getBoundProducts() {
        // Returns the internal list itself, including quantities edited in the rows.
        return mBoundProducts;
    }

    /**
     * Each holder binds its view once and owns one TextWatcher on its quantity field; only the
     * watcher's position changes as the holder is reused.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemCartBinding mBinding;
        final CartAdapter.TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView, View.OnClickListener onClickListener, CartAdapter adapter) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
            mBinding.setListener(onClickListener);

            textWatcher = new TextWatcher(adapter);
            mBinding.productNewQuantity.addTextChangedListener(textWatcher);
        }

    }

    private void updateQuantity(int position, int quantity) {
        // Positions at or beyond the list size are ignored, e.g. a stale position after a removal
        // shortened the list.
        if (mBoundProducts.size() > position){
            mBoundProducts.get(position).mCartProduct.bquadro_quantita_carrello = quantity;
        }
    }

    private static class TextWatcher implements android.text.TextWatcher
    {

        /**
         * -1 until the first bind, so text changes before then are ignored.
         */
        private int mPosition = -1;
        /**
         * The watcher does not keep the adapter strongly reachable; once the adapter is collected,
         * edits are dropped.
         */
        private WeakReference<CartAdapter> mAdapter;

        TextWatcher(CartAdapter adapter){
            mAdapter = new WeakReference<>(adapter);
        }

        public void setPosition(int position){
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // no op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mPosition >= 0 && mAdapter.get() != null) {
               // An empty field leaves the stored quantity unchanged.
               if (!TextUtils.isEmpty(s.toString())) {
                   mAdapter.get().updateQuantity(mPosition, Integer.valueOf(s.toString()));
               }
            }
        }
    }

    /**
     * Set the product image. When the product doesn't have one, set the default placeholder.
     *
     * @param url
     *            The url of the image
     */
    private void setImage(ViewHolder holder, String url) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling the pending Picasso load keeps a request started for the holder's
            // previous row from replacing the placeholder later.
            Picasso.get().cancelRequest(holder.mBinding.productContent.productImage);
            holder.mBinding.productContent.productImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.placeholder_product));
        } else {
            Picasso.get().load(url)
                    .fit().centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(holder.mBinding.productContent.productImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Expects every clickable view's tag to hold its row position as an Integer.
        int position = (int)v.getTag();
        if (v.getId() == R.id.product_remove){
            CartModel removed = mBoundProducts.remove(position);
            notifyDataSetChanged();

            // The removed model is handed to the listener after the list has been refreshed.
            mListener.onProductDeleted(removed);
        } else {
            mListener.onProductSelected(mBoundProducts.get(position));
        }
    }

    public interface Listener {
        void onProductSelected(CartModel cartModel);
        void onProductDeleted(CartModel cartModel);
    }

    /**
     * mCartProduct must be non-null, since onBindViewHolder and getItemId read it unconditionally;
     * the other three fields may be null.
     */
    public static class CartModel {
        public Prodotti mProduct;
        public ProdottiCarrelloLavagna mCartProduct;
        public Varianti mProductVariant;
        public Denti mDente;

        public CartModel(ProdottiCarrelloLavagna cartProduct, Prodotti product, Varianti productVariant, Denti dente){
            mProduct = product;
            mCartProduct = cartProduct;
            mProductVariant = productVariant;
            mDente = dente;
        }
    }
}
