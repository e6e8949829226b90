/*
 * Filterable RecyclerView adapter that shows each tooth as one row with its code and description.
 * setItems copies the list it is given into three lists. getItemCount, onBindViewHolder and
 * getItemId read only mItems. doQuery refills mItems from mAllItems, either with every item or
 * with the items that match at least one keyword. Each row is tagged with its position so the
 * shared click listener can find its item.
 */
package it.ixvavo.bquadroapp.ui.teeth.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.databinding.ListItemNewProductMinimalBinding;
import it.ixvavo.bquadroapp.model.Denti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeethDetailAdapter extends RecyclerView.Adapter<TeethDetailAdapter.ViewHolder> implements View.OnClickListener {

    // Views types constants
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private List<TeethDetailLoader.TeethDetailItem> mItems;
    private List<TeethDetailLoader.TeethDetailItem> mAllItems;
    private List<TeethDetailLoader.TeethDetailItem> mCompleteList;
    private LayoutInflater mInflater;
    private Denti mTmpDente;
    private TeethDetailAdapter.ToothViewHolder mTmpDenteViewHolder;

    public TeethDetailAdapter(Context context) {
        // Stable ids come from getItemId, so each tooth's id_remoto must be unique within the
        // list.
        setHasStableIds(true);
        mItems = new ArrayList<>();
        mAllItems = new ArrayList<>();
        mCompleteList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View initialView = ListItemNewProductMinimalBinding.inflate(mInflater, parent, false).getRoot();
            // Every row is a ToothViewHolder whatever the view type, which matches getItemViewType
            // always returning 0.
            return new ToothViewHolder(initialView, this);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position){
        // The position is stored as the row's tag so that onClick can look up the item in mItems.
        holder.itemView.setTag(position);

            mTmpDente = mItems.get(position).getDenti();
            mTmpDenteViewHolder = (ToothViewHolder) holder;

        mTmpDenteViewHolder.mBinding.description.setText(mTmpDente.bquadro_codice+ " - " + mTmpDente.bquadro_descrizione);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Casting to long requires a non-null id_remoto.
        return (long) mItems.get(position).getDenti().id_remoto;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setItems(List<TeethDetailLoader.TeethDetailItem> items) {
        mItems.clear();
        mItems.addAll(items);
        mAllItems.clear();
        mAllItems.addAll(items);
        mCompleteList.clear();
        mCompleteList.addAll(items);
        notifyDataSetChanged();
    }

    public void doQuery(String qStr) {
        if(!qStr.equals("")){
            // Splits on single spaces, and an item is kept if its code or description contains any
            // one keyword, ignoring case. "ab cd" keeps items containing "ab" or "cd". Two spaces
            // in a row give an empty keyword, which every item contains.
            ArrayList<String> keywords = new ArrayList<String>(Arrays.asList(qStr.split(" ")));
            mItems.clear();
            for(TeethDetailLoader.TeethDetailItem item : mAllItems){
                boolean fail = true;
                for(String key : keywords) {
                    if(item.getDenti().bquadro_codice.toLowerCase().contains(key.toLowerCase()) || item.getDenti().bquadro_descrizione.toLowerCase().contains(key.toLowerCase())) {
                        fail = false;
                        break;
                    }
                }
                if(!fail) mItems.add(item);
            }
            notifyDataSetChanged();
        } else {
            mItems.clear();
            mItems.addAll(mAllItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        TeethDetailLoader.TeethDetailItem item = mItems.get(position);
    }

    /**
     * A generic ViewHolder implementation
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same listener, the adapter itself, is attached to every row.
         */
        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * The ViewHolder implementation for displaying a tooth.
     */
    private static class ToothViewHolder extends ViewHolder {
        ListItemNewProductMinimalBinding mBinding;

        ToothViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView, listener);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
