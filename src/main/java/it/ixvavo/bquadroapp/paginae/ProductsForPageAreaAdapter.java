/*
 * Binds a list of page-area elements to product rows in a RecyclerView. Each row looks up its
 * product by bquadro_id_elementi and shows the product's codes, description and image. Two buttons
 * per row report the element to a Listener, which ProductsForPageAreaActivity implements. Both
 * buttons share one click listener per action and carry the element in their view tag. Rows whose
 * product is not found collapse instead of showing empty fields.
 */
package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ListItemProductForPageAreaBinding;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.paginae.PagAree2Elementi;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.List;

public class ProductsForPageAreaAdapter extends RecyclerView.Adapter<ProductsForPageAreaAdapter.ViewHolder> {

    public interface Listener {
        void addToCart(PagAree2Elementi element);
        void addToWishList(PagAree2Elementi element);
    }

    private List<PagAree2Elementi> mElements;
    private LayoutInflater mInflater;
    private Listener mListener;

    /**
     * The element is read from the tag set in onBindViewHolder, so a single listener instance
     * serves every row.
     */
    private View.OnClickListener mShopListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.addToCart((PagAree2Elementi) v.getTag());
        }
    };

    private View.OnClickListener mWishListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.addToWishList((PagAree2Elementi) v.getTag());
        }
    };

    ProductsForPageAreaAdapter(Context context, List<PagAree2Elementi> elements, Listener listener) {
        mElements = elements;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemProductForPageAreaBinding.inflate(mInflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PagAree2Elementi pag = mElements.get(position);
        Prodotti element = Controller.getProduct(pag.bquadro_id_elementi);
        // A missing product hides the row with GONE. Visibility is set back to VISIBLE otherwise
        // because holders are recycled between positions.
        if (element == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        holder.mBinding.supplierCode.setText(element.bquadro_codice_fornitori);
        holder.mBinding.description.setText(element.bquadro_descrizione);
        holder.mBinding.code.setText(element.bquadro_codice);

        // Cancelling any pending load stops an image requested for an earlier position from
        // replacing the placeholder in a recycled holder.
        if (TextUtils.isEmpty(element.bquadro_immagine)) {
            Picasso.get().cancelRequest(holder.mBinding.image);
            holder.mBinding.image.setImageResource(R.drawable.placeholder_product);
        } else {
            // The requested image size is the width and height declared in the image view's layout
            // params.
            int w = holder.mBinding.image.getLayoutParams().width;
            int h = holder.mBinding.image.getLayoutParams().height;
            String url = Utils.getResizedImageUrl(element.bquadro_immagine, w, h);
            Picasso.get().load(url).fit().centerInside().placeholder(R.drawable.placeholder_product).error(R.drawable.placeholder_product).into(holder.mBinding.image);
        }

        // Tagging both buttons with the element lets the shared listeners report which row was
        // tapped.
        holder.mBinding.addToShoplist.setTag(pag);
        holder.mBinding.addToShoplist.setOnClickListener(mShopListClickListener);

        holder.mBinding.addToWishlist.setTag(pag);
        holder.mBinding.addToWishlist.setOnClickListener(mWishListClickListener);
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemProductForPageAreaBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the row view inflated in onCreateViewHolder, so
            // onBindViewHolder can reach its fields through mBinding.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
