/*
 * Shows the rows of the recharge gift cart in a RecyclerView, each row combining a cart entry with
 * its optional catalog product and variant, and supports an editing mode in which quantities are
 * typed into the rows. The adapter keeps its own copy of the list it is given. Removals touch only
 * that copy, while typed quantities are written into the cart entry objects it shares with the
 * caller. Each edit and removal is reported through Listener so the host can recompute totals from
 * getRechargePuntiUtilizzatiInEditMode. disableEditing swaps in a new list and leaves editing
 * mode.
 */
package it.ixvavo.bquadroapp.ui.recharge;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemGiftCartBinding;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of products.
 */
public class GiftCartAdapter extends RecyclerView.Adapter<GiftCartAdapter.ViewHolder> implements View.OnClickListener {

    private Listener mListener;
    /**
     * Owned by the adapter: removals here leave the caller's list untouched, but the CartModel
     * objects inside are shared with it.
     */
    private List<CartModel> mBoundProducts;
    private LayoutInflater mInflater;
    /**
     * Bound into every row, so any change needs a rebind, which enableEditing and disableEditing
     * trigger.
     */
    private boolean mEditing;

    public GiftCartAdapter(Context context, List<CartModel> products, Listener listener) {
        // Stable ids come from getItemId, which returns the cart entry's id, so those ids should
        // differ between rows.
        setHasStableIds(true);
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mBoundProducts = new ArrayList<>(products);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ListItemGiftCartBinding.inflate(mInflater, parent, false).getRoot();
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartModel model = mBoundProducts.get(position);
        holder.mBinding.setIsEditing(mEditing);
        holder.mBinding.setPosition(position);

        // Shows the stored quantity in the read-only field. The editable field is filled further
        // down, and only in editing mode.
        holder.mBinding.productQuantity.setText(String.valueOf(model.mCartProduct.bquadro_quantita_recharge));

        if (model.mProduct != null) {
            //Image
            setImage(holder, model.mProduct.bquadro_immagine);

            //Producer
            holder.mBinding.productContent.productProducer.setText(model.mProduct.bquadro_codice_fornitori);

            //Points
            DecimalFormat nf = new DecimalFormat("######0.##");
            // Row points are the product's award points times the quantity, or 0 when the product
            // has no award points. For example, 2.5 × 3 = 7.5, shown as "7.5" because the pattern
            // keeps at most two decimals and drops trailing zeros.
            Double points = model.mProduct.bquadro_recharge_punti_premio != null
                    ? model.mProduct.bquadro_recharge_punti_premio * model.mCartProduct.bquadro_quantita_recharge
                    : 0d;
            String punti = holder.itemView.getContext().getString(R.string.punti_tot);
            // The plural quantity is 1 only for exactly 1.0 and 2 for any other value, so 0 and
            // 7.5 both take the form for 2.
            String textPoints = holder.itemView.getContext().getResources().getQuantityString(R.plurals.item_recharge_punti, points.equals(1.0) ? 1 : 2, nf.format(points), punti);
            holder.mBinding.productContent.productRechargePoints.setText(textPoints);

            // With a variant, description and code are the product's value followed by the
            // variant's, separated by a space.
            if (model.mProductVariant == null) {
                //Name
                holder.mBinding.productContent.productDescription.setText(model.mProduct.bquadro_descrizione);

                //Code
                holder.mBinding.productContent.productCode.setText(model.mProduct.bquadro_codice);
            } else {
                //Name
                holder.mBinding.productContent.productDescription.setText(String.format("%s %s", model.mProduct.bquadro_descrizione, model.mProductVariant.bquadro_descrizione));

                //Code
                holder.mBinding.productContent.productCode.setText(String.format("%s %s", model.mProduct.bquadro_codice, model.mProductVariant.bquadro_codice));
            }

        } else {
            //Name
            holder.mBinding.productContent.productDescription.setText(model.mCartProduct.bquadro_descrizione);

            //Points
            holder.mBinding.productContent.productRechargePoints.setText(R.string.products_price_not_defined);

            //Producer
            holder.mBinding.productContent.productProducer.setText("");

            //Code
            holder.mBinding.productContent.productCode.setText("");

            // In this branch the cart entry's own image path is used. The blanked producer and
            // code above clear any text left by a recycled row.
            setImage(holder, model.mCartProduct.bquadro_immagine_path);
        }

        //Set the text watcher if editing
        if (mEditing) {
            // Holders are recycled, so the watcher from an earlier bind, which is tied to another
            // position, is removed before a watcher for this position is attached.
            if (holder.mWatcher != null) {
                holder.mBinding.productNewQuantity.removeTextChangedListener(holder.mWatcher);
            }
            // The position is captured at bind time. Removals call notifyDataSetChanged, which
            // rebinds the rows and refreshes these positions.
            holder.mWatcher = new TextWatcher(this, position);
            holder.mBinding.productNewQuantity.addTextChangedListener(holder.mWatcher);

            // The watcher is attached before this setText, so filling the field fires
            // afterTextChanged. That writes the same quantity back and calls onQuantityEdit.
            holder.mBinding.productNewQuantity.setText(String.valueOf(model.mCartProduct.bquadro_quantita_recharge));
        }
    }

    @Override
    public long getItemId(int position) {
        return mBoundProducts.get(position).mCartProduct.id;
    }

    @Override
    public int getItemCount() {
        return mBoundProducts.size();
    }

    /**
     * Keeps the list and only rebinds every row, so each row shows its editable field with a fresh
     * watcher.
     */
    public void enableEditing() {
        mEditing = true;
        //Notify items changed
        notifyItemRangeChanged(0, mBoundProducts.size());
    }

    /**
     * Leaves editing mode, replaces the bound list with a copy of products, and rebinds
     * everything.
     */
    public void disableEditing(List<CartModel> products) {
        mEditing = false;
        mBoundProducts = new ArrayList<>(products);
        notifyDataSetChanged();
    }

    public List<CartModel> getBoundProducts() {
        // Returns the adapter's own list, not a copy, so callers see removals made in the adapter.
        return mBoundProducts;
    }

    /**
     * Update the quantity
     *
     * @param position Position to update
     * @param newValue New quantity value
     */
    private void updateQuantity(int position, int newValue) {
        // When the position is past the end of the list, the write is skipped, but the listener is
        // still notified.
        if (mBoundProducts.size() > position)
            mBoundProducts.get(position).mCartProduct.bquadro_quantita_recharge = newValue;

        mListener.onQuantityEdit();
    }

    private void setImage(ViewHolder holder, String imagePath) {
        //Image
        if (TextUtils.isEmpty(imagePath)) {
            // Cancels any pending Picasso load on the recycled ImageView before setting the
            // placeholder, so a late image from an earlier row cannot replace it.
            Picasso.get().cancelRequest(holder.mBinding.productContent.productImage);
            holder.mBinding.productContent.productImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.placeholder_product));
        } else {
            //Load with Picasso
            Picasso.get()
                    .load(imagePath)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(holder.mBinding.productContent.productImage);
        }
    }

    //Click listener
    @Override
    public void onClick(View view) {
        //Obtain the pos
        int pos = (int) view.getTag();

        // The position comes from the clicked view's tag. The remove button deletes the row from
        // the adapter's copy and rebinds all rows; any other tagged view asks the listener to show
        // details.
        if (view.getId() == R.id.product_remove) {
            CartModel model = mBoundProducts.remove(pos);
            notifyDataSetChanged();
            //Call the delegate
            mListener.onProductDeleted(model);
        } else {
            //The user tapped on a product -> show details
            mListener.onProductSelected(mBoundProducts.get(pos));
        }
    }


    /**
     * Calcola i recharge punti utilizzati in edit mode
     *
     * @return i punti utilizzati
     */
    public Double getRechargePuntiUtilizzatiInEditMode() {
        // Sums award points times quantity over rows whose entry, product, award points and
        // quantity are all non-null. For example, rows of 10 × 2 and 5 × 1 plus a row with no
        // product give 25.
        Double rechargePunti = 0d;

        for (CartModel model : mBoundProducts) {
            if (model.mCartProduct != null && model.mProduct != null && model.mProduct.bquadro_recharge_punti_premio != null && model.mCartProduct.bquadro_quantita_recharge != null) {
                rechargePunti = rechargePunti + (model.mProduct.bquadro_recharge_punti_premio * model.mCartProduct.bquadro_quantita_recharge);
            }
        }

        return rechargePunti;
    }

    /**
     * Manage button click actions.
     */
    public interface Listener {
        /**
         * Invoked when the user removes a product
         *
         * @param element the element removed
         */
        void onProductDeleted(CartModel element);

        /**
         * Invoked when a product is selected to show the details
         *
         * @param model the product model
         */
        void onProductSelected(CartModel model);

        /**
         * Invoked when quantity is changed
         */
        void onQuantityEdit();
    }

    /**
     * Class for updating the quantity.
     */
    private static class TextWatcher implements android.text.TextWatcher {
        //An adapter reference
        private WeakReference<GiftCartAdapter> mAdapter;
        //Position
        private int mPosition;

        TextWatcher(GiftCartAdapter adapter, int position) {
            super();
            // The adapter is held weakly, so a watcher left on a view does not keep the adapter
            // alive.
            mAdapter = new WeakReference<>(adapter);
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mAdapter.get() != null) {
                // Empty text, as while the user clears the field, is ignored, and the previous
                // quantity stays.
                if (!TextUtils.isEmpty(s.toString())) {
                    mAdapter.get().updateQuantity(mPosition, Integer.valueOf(s.toString()));
                }
            }
        }
    }

    /**
     * Adapter view holder
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        //Binding
        ListItemGiftCartBinding mBinding;
        //Quantity watcher attached to this row
        TextWatcher mWatcher;

        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // The adapter itself is passed as the row binding's listener, so row clicks end in
            // GiftCartAdapter.onClick.
            mBinding.setListener(listener);
        }
    }

    /**
     * Product model
     */
    public static class CartModel {
        /**
         * Can be null. onBindViewHolder then falls back to the cart entry's own description and
         * image path, and the points sum skips the row.
         */
        public Prodotti mProduct;
        public ProdottiCarrelloLavagna mCartProduct;
        /**
         * Can be null. When set, its description and code are appended to the product's.
         */
        public Varianti mProductVariant;

        public CartModel(ProdottiCarrelloLavagna cartProduct, Prodotti product, Varianti productVariant) {
            mProduct = product;
            mCartProduct = cartProduct;
            mProductVariant = productVariant;
        }
    }
}
