/*
 * Shows one text value per cursor row in a list, read from one of two variant columns picked once
 * at construction. newView inflates the row layout and keeps its data binding in a holder stored
 * as the view's tag, and bindView reads that holder back to set the text for the cursor's current
 * row.
 */
package it.ixvavo.bquadroapp.ui.componible.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemDoubleVariantListBinding;

public class DoubleVariantListAdapter extends CursorAdapter {

    /**
     * Fixed for the adapter's lifetime: true makes every row read the first variant column, false
     * the second.
     */
    private boolean first;

    public DoubleVariantListAdapter(Context context, Cursor c, boolean autoRequery, boolean first) {
        super(context, c, autoRequery);

        this.first = first;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_double_variant_list, parent, false);
        ViewHolder vh = new DoubleVariantListAdapter.ViewHolder(v);
        // Keeping the holder in the tag lets bindView reach the binding of a recycled row without
        // binding the view again.
        v.setTag(vh);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder vh = (DoubleVariantListAdapter.ViewHolder) view.getTag();
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the chosen
        // column, so the query must select it.
        vh.mBinding.variantValue.setText(
                cursor.getString(cursor.getColumnIndexOrThrow(first ? "bquadro_variante_1" : "bquadro_variante_2"))
        );
    }

    private static class ViewHolder {
        ListItemDoubleVariantListBinding mBinding;
        public ViewHolder(View view) {
            mBinding = DataBindingUtil.bind(view);
        }
    }
}
