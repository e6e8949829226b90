package it.ixvavo.bquadroapp.ui.tipstricks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.databinding.ListItemTipsAndTricksBinding;
import it.ixvavo.bquadroapp.model.News;

import java.util.List;

/**
 * The adapter handles clicks for every row itself, then maps the clicked view back to its News
 * item through the position stored in the view tag.
 */
public class TipsAndTricksAdapter extends RecyclerView.Adapter<TipsAndTricksAdapter.ViewHolder> implements View.OnClickListener {

    private List<News> mNews;
    private LayoutInflater mInflater;
    private Listener mListener;

    /**
     * A TipsAndTricksAdapter instance needs the following parameters.
     *
     * @param context current activity instance
     * @param news Tips data set
     * @param listener listener of the view holder click event
     */
    TipsAndTricksAdapter(final Context context, final List<News> news, final Listener listener) {
        mNews = news;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        // Stable ids mean getItemId must return a distinct, unchanging id for each News in the
        // list.
        setHasStableIds(true);
    }



    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The adapter itself is the click listener for every holder, so one onClick serves all
        // rows.
        return new ViewHolder(
                ListItemTipsAndTricksBinding.inflate(mInflater, parent, false).getRoot(),
                this
        );
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final News tip = mNews.get(position);

        // Holders are recycled, so the position tag is rewritten on every bind. This keeps a click
        // on the row resolving to the item currently shown.
        holder.mBinding.getRoot().setTag(position);
        holder.mBinding.title.setText(tip.bquadro_nome );
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    @Override
    public long getItemId(final int position) {
        // The News id is used as the stable id. Two items sharing an id would break the stable-ids
        // contract.
        return mNews.get(position).id;
    }

    @Override
    public void onClick(final View v) {
        // This reads the position written in onBindViewHolder. The tag is always an Integer set at
        // bind time.
        final int position = (int) v.getTag();

        if (mListener != null) {
            mListener.onItemClicked(mNews.get(position));
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private ListItemTipsAndTricksBinding mBinding;

        /**
         * A ViewHolder instance needs the following parameters.
         *
         * @param itemView Subview visible in the list container
         * @param listener Click listener of the view holder
         */
        public ViewHolder(final View itemView, final View.OnClickListener listener) {
            super(itemView);

            // The view is bound again to reach the generated fields, because the holder is built
            // from the root view and not from the binding.
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.getRoot().setOnClickListener(listener);
        }

    }

    public interface Listener {

        /**
         * Starts an information detail activity.
         *
         * @param tip Item that should be shown by the receiver listener
         */
        void onItemClicked(final News tip);

    }

}
