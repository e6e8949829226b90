// Stand-in for the unserved library Groupie: a group of rows, an optional header followed by
// its items, shown in order by GroupAdapter (stubs/, see README).
package com.xwray.groupie;

import com.xwray.groupie.databinding.BindableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A header row (if set) followed by the added items. The adapter reads it when it counts and
 * binds rows, so it is meant to be filled before being added to the adapter.
 */
public class Section {

    private BindableItem<?> mHeader;
    private final List<BindableItem<?>> mItems = new ArrayList<>();

    public void setHeader(BindableItem<?> header) {
        mHeader = header;
    }

    public void add(BindableItem<?> item) {
        mItems.add(item);
    }

    int getItemCount() {
        return (mHeader != null ? 1 : 0) + mItems.size();
    }

    BindableItem<?> getItem(int position) {
        if (mHeader != null) {
            if (position == 0) return mHeader;
            position--;
        }
        return mItems.get(position);
    }
}
