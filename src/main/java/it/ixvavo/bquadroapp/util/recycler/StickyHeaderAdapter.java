package it.ixvavo.bquadroapp.util.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by an adapter whose items are grouped under headers drawn by
 * StickyHeaderDecoration. Consecutive items with the same header id form one group.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * Header id of the item at the given adapter position.
     */
    long getHeaderId(int position);

    VH onCreateStickyHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the header of the group holding the item at the given adapter position.
     */
    void onBindStickyHeaderViewHolder(VH holder, int position);
}
