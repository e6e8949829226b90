// Stand-in for the unserved library Groupie: a RecyclerView adapter over Sections whose rows
// are BindableItems inflated with data binding (stubs/, see README).
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.databinding.BindableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of its sections one after the other. A row's view type is its item's layout
 * id, so views are inflated per layout and reused between items of the same layout.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.BindingViewHolder> {

    private final List<Section> mSections = new ArrayList<>();

    public void add(Section section) {
        int start = getItemCount();
        mSections.add(section);
        notifyItemRangeInserted(start, section.getItemCount());
    }

    public void clear() {
        mSections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The holder was inflated from this item's layout, so its binding has the item's type.
        ((BindableItem<ViewDataBinding>) getItem(position)).bind(holder.binding, position);
    }

    private BindableItem<?> getItem(int position) {
        int index = position;
        for (Section section : mSections) {
            int count = section.getItemCount();
            if (index < count) {
                return section.getItem(index);
            }
            index -= count;
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
