/*
 * Binds wish list entries into a RecyclerView grid, with a header row shown only in editing mode.
 * Every position-based method subtracts mHeaderOffset to index mBoundProductsFiltered, the list
 * actually shown, while setFilter searches mBoundProducts. The header collects a typed name
 * through the TextWatcher callbacks and a picture through Picasso's Target callback, which stores
 * it as base64 JPEG. getHeaderProduct packs both into a new board product. Clicks from item and
 * header controls all reach onClick, which reads the item index from the view tag and reports to
 * the Listener.
 */
package it.ixvavo.bquadroapp.ui.wishlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemWishListBinding;
import it.ixvavo.bquadroapp.databinding.ListItemWishListHeaderBinding;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.util.FilterAndMapUtils;
import it.ixvavo.bquadroapp.util.PriceFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder>
        implements View.OnClickListener, TextWatcher, Target {

    /**
     * getItemCount, getItemId and binding read mBoundProductsFiltered, while setFilter searches
     * mBoundProducts. After an empty filter the two fields refer to the same list object.
     */
    private List<WishListModel> mBoundProducts, mBoundProductsFiltered;
    private Listener mListener;
    private LayoutInflater mInflater;
    private PriceFormat mPriceFormat = new PriceFormat();
    /**
     * The header type only occurs at position 0 while editing.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * mHeaderOffset is 1 exactly when mEditing is true and 0 otherwise. Every method that changes
     * one of them sets both.
     */
    private boolean mEditing;
    private int mHeaderOffset;
    /**
     * These hold the URL set by setHeaderImageUrl and the base64 JPEG produced once Picasso
     * delivers that URL's bitmap to onBitmapLoaded.
     */
    private String mHeaderPictureUrl, mHeaderPictureContent;
    private String mHeaderText;

    WishListAdapter(Context context, List<WishListModel> products, Listener listener) {
        // Stable ids come from getItemId, so RecyclerView can match views to entries across
        // notifyDataSetChanged.
        setHasStableIds(true);
        mEditing = false;
        mHeaderOffset = 0;
        mListener = listener;
        mInflater = (LayoutInflater.from(context));
        // Two separate copies are made. Until setFilter("") aliases them, a removal is applied to
        // each list.
        mBoundProducts = new ArrayList<>(products);
        mBoundProductsFiltered = new ArrayList<>(products);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType. Both holder kinds get this adapter as their
        // click listener.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = ListItemWishListHeaderBinding.inflate(mInflater, parent, false).getRoot();
            return new HeaderViewHolder(view, this);
        } else {
            View view = ListItemWishListBinding.inflate(mInflater, parent, false).getRoot();
            return new ItemViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            bindHeader((HeaderViewHolder) holder);
        } else {
            // Adapter position minus the header offset is the index into mBoundProductsFiltered.
            // For example, while editing, position 3 binds entry 2.
            bindItem((ItemViewHolder) holder, position - mHeaderOffset);
        }
    }

    @Override
    public long getItemId(int position) {
        long id;
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // The header always reports id 0; items report their cart product's id.
            id = 0;
        } else {
            id = mBoundProductsFiltered.get(position - mHeaderOffset).mCartProduct.id;
        }
        Log.e("WISH_LIST_ADAPTER", "position = " + position + " and id is " + id);
        return id;
    }

    @Override
    public int getItemCount() {
        // While editing, the count is the number of entries plus one for the header; for example,
        // 5 entries give 6 rows.
        return mBoundProductsFiltered.size() + mHeaderOffset;
    }

    @Override
    public int getItemViewType(int position) {
        if (mEditing && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Lets a GridLayoutManager stretch the header across two spans, while every other row takes
     * one span.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (mEditing && i == 0) {
                    return 2;
                }
                return 1;
            }
        };
    }

    public void enableEditing() {
        mEditing = true;
        mHeaderOffset = 1;
        // A full refresh is needed because every item position shifts by one when the header
        // appears.
        notifyDataSetChanged();
    }

    /**
     * Leaves editing mode, clears all header input and replaces the shown list with a new copy of
     * wishListModels. mBoundProducts is not replaced, so setFilter keeps searching the list it
     * already held.
     */
    public void disableEditing(List<WishListModel> wishListModels) {
        mEditing = false;
        mHeaderOffset = 0;
        mHeaderText = null;
        mHeaderPictureUrl = null;
        mHeaderPictureContent = null;
        mBoundProductsFiltered = new ArrayList<>(wishListModels);
        notifyDataSetChanged();
    }

    public void setHeaderImageUrl(String imageUrl) {
        // Clearing the stored content means getHeaderProduct sees no picture bytes until
        // onBitmapLoaded runs for the new URL. notifyItemChanged(0) rebinds the header, and
        // bindHeader starts that load.
        mHeaderPictureContent = null;
        mHeaderPictureUrl = imageUrl;
        notifyItemChanged(0);
    }

    public ProdottiCarrelloLavagna getHeaderProduct() {
        // Returns null when the name, the URL and the picture content are all empty. Any one of
        // them is enough to build the product, which is flagged with bquadro_lavagna = 1.
        if (!TextUtils.isEmpty(mHeaderPictureContent)
                || !TextUtils.isEmpty(mHeaderText)
                || !TextUtils.isEmpty(mHeaderPictureUrl)) {
            ProdottiCarrelloLavagna product = new ProdottiCarrelloLavagna();
            product.bquadro_immagine_path = mHeaderPictureUrl;
            product.bquadro_immagine = mHeaderPictureContent;
            product.bquadro_descrizione = mHeaderText;
            product.bquadro_lavagna = 1;
            return product;
        }
        return null;
    }

    public List<WishListModel> getBoundProducts() {
        // Returns the shown list object itself, not a copy, so callers see later removals made by
        // onClick.
        return mBoundProductsFiltered;
    }

    private void bindHeader(HeaderViewHolder holder) {
        // With no URL the picture is cleared. Otherwise Picasso loads it twice: once fitted and
        // centre-cropped into the ImageView, and once as a raw bitmap into this adapter's Target
        // callbacks, which encode it.
        if (TextUtils.isEmpty(mHeaderPictureUrl)) {
            holder.mBinding.wishListPicture.setImageDrawable(null);
        } else {
            Picasso.get()
                    .load(mHeaderPictureUrl)
                    .fit()
                    .centerCrop()
                    .into(holder.mBinding.wishListPicture);
            Picasso.get().load(mHeaderPictureUrl).into(this);
        }
        holder.mBinding.wishListName.setText(mHeaderText);
        holder.mBinding.wishListName.addTextChangedListener(this);
    }

    private void bindItem(ItemViewHolder holder, int position) {
        WishListModel wlModel = mBoundProductsFiltered.get(position);
        // The value bound here is the index into mBoundProductsFiltered with the header offset
        // already removed, the same kind of index onClick casts from a view's tag.
        holder.mBinding.setPosition(position);
        holder.mBinding.setIsEditing(mEditing);
        // Adding to cart is allowed unless bquadro_carrello is exactly 1; null counts as allowed.
        holder.mBinding.setCanAddToCart(wlModel.mCartProduct.bquadro_carrello == null
                || wlModel.mCartProduct.bquadro_carrello != 1);
        // case product available
        if (wlModel.mProduct != null) {
            // display image
            setImage(holder, wlModel.mProduct.bquadro_immagine);
            holder.mBinding.productContent.productProducer.setText(wlModel.mProduct.bquadro_codice_fornitori);
            // set price
            if (wlModel.mProduct.bquadro_prezzo != null && wlModel.mProduct.bquadro_prezzo >= 0) {
                String priceWithoutDiscount = new PriceFormat().format(wlModel.mProduct.bquadro_prezzo);
                // When a discount applies, the undiscounted price moves to the old-price field and
                // the main price shows the discounted string.
                if (wlModel.mProduct.showDiscount()) {
                    String priceWithDiscount = wlModel.mProduct.getPrezzoScontatoString();
                    holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.VISIBLE);
                    holder.mBinding.productContent.productOldPricePrice.setVisibility(View.VISIBLE);
                    holder.mBinding.productContent.productOldPricePrice.setText(priceWithoutDiscount);
                    holder.mBinding.productContent.productPrice.setText(priceWithDiscount);
                } else {
                    holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.GONE);
                    holder.mBinding.productContent.productOldPricePrice.setVisibility(View.GONE);
                    holder.mBinding.productContent.productPrice.setText(priceWithoutDiscount);
                }
            } else {
                holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.GONE);
                holder.mBinding.productContent.productOldPricePrice.setVisibility(View.GONE);
                holder.mBinding.productContent.productPrice.setText(R.string.products_price_not_defined);
            }
            // set description and code
            if (wlModel.mProductVariant != null) {
                holder.mBinding.productContent.productDescription.setText(String.format("%s %s",
                        wlModel.mProduct.bquadro_descrizione, wlModel.mProductVariant.bquadro_descrizione));
                holder.mBinding.productContent.productCode.setText(String.format("%s %s",
                        wlModel.mProduct.bquadro_codice, wlModel.mProductVariant.bquadro_codice));
            } else if (wlModel.mDente != null) {
                holder.mBinding.productContent.productDescription.setText(wlModel.mDente.bquadro_descrizione);
                holder.mBinding.productContent.productCode.setText(wlModel.mDente.bquadro_codice);
            } else {
                holder.mBinding.productContent.productDescription.setText(wlModel.mProduct.bquadro_descrizione);
                holder.mBinding.productContent.productCode.setText(wlModel.mProduct.bquadro_codice);
            }
        } else {
            holder.mBinding.productContent.productDescription.setText(wlModel.mCartProduct.bquadro_descrizione);
            holder.mBinding.productContent.productOldPriceCurrency.setVisibility(View.GONE);
            holder.mBinding.productContent.productOldPricePrice.setVisibility(View.GONE);
            holder.mBinding.productContent.productPrice.setText(R.string.products_price_not_defined);
            holder.mBinding.productContent.productProducer.setText("");
            holder.mBinding.productContent.productCode.setText("");
            setImage(holder, wlModel.mCartProduct.bquadro_immagine_path);
        }
    }

    private void setImage(ItemViewHolder holder, String iconUrl) {
        // Cancelling any pending load on this recycled ImageView first stops an earlier item's
        // image from arriving late and overwriting this one.
        Picasso.get().cancelRequest(holder.mBinding.productContent.productImage);
        // An empty URL shows the placeholder directly. A real URL shows the same placeholder while
        // loading and on error.
        if (TextUtils.isEmpty(iconUrl)) {
            holder.mBinding.productContent.productImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.placeholder_product));
        } else {
            Picasso.get()
                    .load(iconUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(holder.mBinding.productContent.productImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any id other than the picture, add and remove ids is handled as a
        // click on the item card.
        if (v.getId() == R.id.wish_list_picture) {
            mListener.onPhotoIconClicked();
        } else if (v.getId() == R.id.product_add) {
            int pos = (int) v.getTag();
            mListener.onProductAddedToCart(mBoundProductsFiltered.get(pos));
        } else if (v.getId() == R.id.product_remove) {
            int pos = (int) v.getTag();
            // Removes by index from the shown list, then removes the same object from the full
            // list when the two are separate lists. List.remove(Object) uses equals, which
            // WishListModel does not override, so the match is by identity.
            WishListModel removed = mBoundProductsFiltered.remove(pos);
            if (mBoundProductsFiltered != mBoundProducts) {
                mBoundProducts.remove(removed);
            }
            // A full refresh is needed because every later position shifts down by one.
            notifyDataSetChanged();
            mListener.onProductDeleted();
        } else {
            int pos = (int) v.getTag();
            mListener.onProductClicked(mBoundProductsFiltered.get(pos));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the final text is kept; the other two TextWatcher callbacks do nothing.
        mHeaderText = editable.toString();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes the delivered bitmap as JPEG at quality 70 and stores it as single-line
        // base64 for getHeaderProduct.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        mHeaderPictureContent = Base64.encodeToString(b, Base64.NO_WRAP);
        Log.e("WISH_LIST_ADAPTER", "picture content is different from null " + (mHeaderPictureContent != null));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        //do nothing
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        //do nothing
    }

    /**
     * Callbacks to the host. onProductDeleted fires after the adapter has already removed the
     * entry and refreshed the list.
     */
    public interface Listener {
        void onProductClicked(WishListModel selectedProduct);
        void onProductAddedToCart(WishListModel product);
        void onProductDeleted();
        void onPhotoIconClicked();
    }

    public void setFilter(String search) {
        // search must not be null. An empty search makes both fields refer to the full list, and
        // any other text builds a new filtered list through FilterAndMapUtils.
        if (search.equals("")) {
            mBoundProductsFiltered = mBoundProducts;
        } else {
            mBoundProductsFiltered = FilterAndMapUtils.wlProductsFilterBySearchString(mBoundProducts, search);
        }
        notifyDataSetChanged();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class ItemViewHolder extends ViewHolder {

        ListItemWishListBinding mBinding;

        ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // bind attaches to the binding created at inflation, and setting the listener routes
            // this row's clicks to the adapter's onClick.
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.setListener(listener);
        }


    }

    protected static class HeaderViewHolder extends ViewHolder {

        ListItemWishListHeaderBinding mBinding;

        public HeaderViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.setListener(listener);
        }
    }

    /**
     * One wish list row. The cart entry is read for every item (id, cart flag, description), while
     * product, variant and dente may be null, and which of them are present decides how the card
     * is filled.
     */
    public static class WishListModel {
        public Prodotti mProduct;
        public ProdottiCarrelloLavagna mCartProduct;
        public Varianti mProductVariant;
        public Denti mDente;

        public WishListModel(ProdottiCarrelloLavagna cartProduct,
                             Prodotti product,
                             Varianti productVariant,
                             Denti dente) {
            mProduct = product;
            mCartProduct = cartProduct;
            mProductVariant = productVariant;
            mDente = dente;
        }
    }

}
