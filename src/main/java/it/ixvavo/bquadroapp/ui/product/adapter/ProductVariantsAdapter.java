/*
 * Shows a product's variants as a single-choice list and remembers which one the user picked. Each
 * row's position is stored as its view tag during binding. The shared click listener reads that
 * tag back, records it as the selection and rebinds every row, so only the chosen radio button
 * stays checked. getSelectedVariant returns that variant, or null until a row is tapped.
 */
package it.ixvavo.bquadroapp.ui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.model.Varianti;

import java.util.List;

public class ProductVariantsAdapter extends RecyclerView.Adapter<ProductVariantsAdapter.ViewHolder> implements View.OnClickListener {

    private List<Varianti> mVariants;

    private LayoutInflater mInflater;

    /**
     * -1 means nothing is selected yet; any other value is an index into mVariants.
     */
    private int mSelectedVariant = -1;

    public ProductVariantsAdapter(Context context, List<Varianti> variants) {
        mInflater = LayoutInflater.from(context);
        mVariants = variants;
        // Stable ids come from getItemId, so each variant's id_remoto should be unique within the
        // list.
        setHasStableIds(true);
    }

    public Varianti getSelectedVariant() {
        return mSelectedVariant > -1 ? mVariants.get(mSelectedVariant) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_product_variant, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // onClick reads this tag back to know which position was tapped.
        viewHolder.itemView.setTag(i);

        Varianti variant = mVariants.get(i);

        viewHolder.mRadioButton.setVisibility(View.VISIBLE);
        viewHolder.mRadioButton.setChecked(mSelectedVariant == i);
        viewHolder.mNameTextView.setText(variant.bquadro_descrizione);
        viewHolder.mStateImageView.setBackgroundResource(getAvailabilityColorByStatus(variant.bquadro_stato_disponibilita));
    }

    @Override
    public long getItemId(int i) {
        return mVariants.get(i).id_remoto;
    }

    @Override
    public int getItemCount() {
        return mVariants.size();
    }

    @Override
    public void onClick(View view) {
        mSelectedVariant = (int) view.getTag();
        // Rebinding every row is what unchecks the previous choice, because onBindViewHolder
        // checks only the row equal to mSelectedVariant.
        notifyItemRangeChanged(0, mVariants.size());
    }

    /**
     * Statuses 1, 2, 4 and 5 each get their own colour, and every other value, 3 included, falls
     * back to giacenza3. It is public and static so it can be called without an adapter instance.
     */
    public static int getAvailabilityColorByStatus(int status) {
        switch (status) {
            case 1:
                return R.color.giacenza1;
            case 2:
                return R.color.giacenza2;
            case 4:
                return R.color.giacenza4;
            case 5:
                return R.color.giacenza5;
            default:
                return R.color.giacenza3;
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton mRadioButton;
        ImageView mStateImageView;
        TextView mNameTextView;

        public ViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);

            itemView.setOnClickListener(onClickListener);

            mRadioButton = itemView.findViewById(R.id.variant_radio);
            mStateImageView = itemView.findViewById(R.id.variant_icon);
            mNameTextView = itemView.findViewById(R.id.variant_description);
        }
    }
}
