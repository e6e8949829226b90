/*
 * Shows a mixed list of new products and tips-and-tricks news in a RecyclerView, choosing one of
 * two row layouts per item by whether it wraps a product. Items arrive through setItems, and each
 * row's bound position is stored as its view tag. The adapter is itself the click listener of
 * every row, so onClick reads the tag back, finds the item and passes its product or news to the
 * Listener. Product rows load a resized image with Picasso, and the stable ids keep products and
 * news apart even when their remote ids are equal.
 */
package it.ixvavo.bquadroapp.ui.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemNewProductBinding;
import it.ixvavo.bquadroapp.databinding.ListItemTipsAndTricksBinding;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements View.OnClickListener {

    private static final int VIEW_TYPE_PRODUCT = 0;
    private static final int VIEW_TYPE_NEWS = 1;

    private Listener mListener;

    private LayoutInflater mInflater;
    private List<NewsLoader.NewsItem> mItems;

    public NewsAdapter(Context context, Listener listener) {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged, which means
        // getItemId must give each item a distinct id that does not change.
        setHasStableIds(true);
        this.mListener = listener;

        this.mItems = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than news falls through to the product layout.
        if (viewType == VIEW_TYPE_NEWS) {
            view = ListItemTipsAndTricksBinding.inflate(mInflater, parent, false).getRoot();
            return new NewsViewHolder(view, this);
        }
        view = ListItemNewProductBinding.inflate(mInflater, parent, false).getRoot();
        return new ProductViewHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isProduct() ? VIEW_TYPE_PRODUCT : VIEW_TYPE_NEWS;
    }

    /**
     * These scratch fields are reused by every product bind and are only meaningful within a
     * single onBindViewHolder call.
     */
    private Prodotti mTmpProduct;
    private ProductViewHolder mTmpProductViewHolder;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tag holds the adapter position at bind time, and onClick casts it back to int to
        // look up the item in mItems.
        holder.itemView.setTag(position);

        if (getItemViewType(position) == VIEW_TYPE_NEWS) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.mBinding.title.setText(mItems.get(position).getNews().bquadro_nome);
        } else {
            mTmpProduct = mItems.get(position).getProduct();
            mTmpProductViewHolder = (ProductViewHolder) holder;
            mTmpProductViewHolder.mBinding.supplierCode.setText(mTmpProduct.bquadro_codice_fornitori);
            mTmpProductViewHolder.mBinding.description.setText(mTmpProduct.bquadro_descrizione);
            mTmpProductViewHolder.mBinding.code.setText(mTmpProduct.bquadro_codice);

            // With no image, any Picasso request still pending for this recycled view is cancelled
            // so that an older load cannot replace the placeholder.
            if (TextUtils.isEmpty(mTmpProduct.bquadro_immagine)) {
                Picasso.get().cancelRequest(mTmpProductViewHolder.mBinding.image);
                mTmpProductViewHolder.mBinding.image.setImageResource(R.drawable.placeholder_product);
            } else {
                // The size sent to Utils.getResizedImageUrl comes from the layout params declared
                // for the view, not from a measured size.
                int width = mTmpProductViewHolder.mBinding.image.getLayoutParams().width;
                int height = mTmpProductViewHolder.mBinding.image.getLayoutParams().height;

                String url = Utils.getResizedImageUrl(mTmpProduct.bquadro_immagine, width, height);

                Picasso.get().load(url)
                        .fit().centerInside()
                        .placeholder(R.drawable.placeholder_product)
                        .error(R.drawable.placeholder_product)
                        .into(mTmpProductViewHolder.mBinding.image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Products get even ids and news get odd ones, so the two kinds never collide: a product
        // with remote id 5 gets 10, and a news item with remote id 5 gets 11.
        return mItems.get(position).isProduct() ? 2L * mItems.get(position).getProduct().id_remoto : 2L * mItems.get(position).getNews().id_remoto + 1;
    }

    public void setItems(List<NewsLoader.NewsItem> items) {
        // The contents are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it, and then every row is redrawn.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        NewsLoader.NewsItem item = mItems.get(position);

        if (item.isProduct()) {
            mListener.onProductClicked(item.getProduct());
        } else {
            mListener.onNewsClicked(item.getNews());
        }
    }

    private static class NewsViewHolder extends ViewHolder {
        ListItemTipsAndTricksBinding mBinding;

        NewsViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView, listener);

            // bind attaches to the binding already created by inflate in onCreateViewHolder,
            // giving the holder typed access to the row's views.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    private static class ProductViewHolder extends ViewHolder {
        ListItemNewProductBinding mBinding;

        ProductViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView, listener);

            mBinding = DataBindingUtil.bind(itemView);
        }

    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);

            // Every row shares the one listener passed in, which is the adapter, so all clicks go
            // through its onClick.
            itemView.setOnClickListener(listener);
        }
    }

    public interface Listener {
        void onProductClicked(Prodotti product);
        void onNewsClicked(News news);
    }
}
