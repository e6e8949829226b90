/*
 * Shows a list of recharge products in a RecyclerView, each row with its description, supplier
 * code, product code, point cost and image, and reports a tapped product to the Listener. Every
 * row's binding uses the adapter itself as its click listener. The row's position is stored as the
 * root view's tag so onClick can find the product. The available point balance is shared by all
 * rows: rows costing more than it are dimmed and hide their add badge. Changing the balance
 * through setCurrentAvailablePoints runs a DiffUtil pass over the current list so the rows are
 * rebound.
 */
package it.ixvavo.bquadroapp.ui.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemProductRechargepointsBinding;
import it.ixvavo.bquadroapp.model.Prodotti;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is handed to each ViewHolder as its View.OnClickListener, so every row click arrives
 * at onClick below.
 */
public class RechargeProductAdapter extends RecyclerView.Adapter<RechargeProductAdapter.ViewHolder> implements View.OnClickListener {
    public interface Listener {
        void onProductSelected(Prodotti product);
    }


    /**
     * Used to get the LayoutInflater for every row that is created.
     */
    private final Context mContext;

    /**
     * Starts empty, so getItemCount is 0 until setList is called, and setList replaces it with a
     * copy.
     */
    private List<Prodotti> mProducts = new ArrayList<Prodotti>();
    private Listener mListener;
    /**
     * Balance that each bound row is compared with; it starts at 0, so any product costing more
     * than 0 points shows as unavailable until a balance is set.
     */
    private double currentAvailablePoints = 0;


    public RechargeProductAdapter(Context context, Listener listener) {
        mContext = context;
        // Without stable IDs, RecyclerView matches rows only by position and by the DiffUtil
        // updates dispatched in updateVisibility.
        setHasStableIds(false);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate with the parent but are not attached, because RecyclerView attaches them
        // itself; passing this makes the adapter the click listener of each row.
        return new ViewHolder(ListItemProductRechargepointsBinding.inflate(LayoutInflater.from(mContext), parent, false), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind because recycled views move to new positions, and onClick
        // reads it back to find the product.
        holder.mBinding.getRoot().setTag(position);
        holder.onBind(mProducts.get(position), currentAvailablePoints);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Copies the incoming list, so later changes to the caller's list do not change what the
     * adapter holds.
     */
    public void setList(List<Prodotti> products) {
        mProducts = new ArrayList<Prodotti>(products);
    }

    /**
     * The old balance is kept before it is overwritten so both values can be passed to the diff in
     * updateVisibility.
     */
    public void setCurrentAvailablePoints(double currentAvailablePoints) {
        double oldAvailablePoints = this.currentAvailablePoints;
        this.currentAvailablePoints = currentAvailablePoints;
        updateVisibility(oldAvailablePoints, currentAvailablePoints);
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder, so a tap on the row at position 3
        // reports mProducts.get(3).
        int position = (int) v.getTag();
        mListener.onProductSelected(mProducts.get(position));
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemProductRechargepointsBinding mBinding;

        public ViewHolder(ListItemProductRechargepointsBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.setListener(listener);
        }

        /**
         * Fills one row from a product and decides from the shared balance whether the product can
         * be afforded.
         */
        public void onBind(Prodotti prodotti, double currentAvailablePoints) {
            mBinding.productDescription.setText(prodotti.bquadro_descrizione);
            mBinding.productProducer.setText(prodotti.bquadro_codice_fornitori);
            mBinding.productCode.setText(prodotti.bquadro_codice);

            // Prints at most two decimals and drops trailing zeros: 12.5 becomes "12.5", 3.0
            // becomes "3", and 1.256 is rounded to "1.26".
            DecimalFormat format = new DecimalFormat("######0.##");
            Double points = prodotti.bquadro_recharge_punti_premio;
            String cad = itemView.getContext().getString(R.string.punti_cad);
            // The plural form is chosen only from an exact 1.0, which picks quantity 1; any other
            // value, such as 0.5 or 2, picks quantity 2.
            String productPoints = itemView.getContext().getResources().getQuantityString(R.plurals.item_recharge_punti,
                    points.equals(1.0) ? 1 : 2, format.format(points), cad);

            mBinding.productRechargePoints.setText(productPoints);

            // Equal cost counts as affordable: with a balance of 100, a product costing 100 keeps
            // full opacity and a visible badge, while one costing 100.5 is dimmed to half opacity.
            if (prodotti.bquadro_recharge_punti_premio > currentAvailablePoints) {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // between affordable and unaffordable rows.
                mBinding.productBadgeAdd.setVisibility(View.INVISIBLE);
                mBinding.productRechargeMainview.setAlpha(0.5F);
            } else {
                mBinding.productBadgeAdd.setVisibility(View.VISIBLE);
                mBinding.productRechargeMainview.setAlpha(1);

            }


            // A pending Picasso load is cancelled first so a recycled view cannot later receive an
            // image requested for its earlier product.
            if (TextUtils.isEmpty(prodotti.bquadro_immagine)) {
                Picasso.get().cancelRequest(mBinding.productImage);
                mBinding.productImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.placeholder_product));
            } else {
                // The image is scaled to fit inside the view, and the placeholder is shown while
                // loading and also on error.
                Picasso.get().load(prodotti.bquadro_immagine).fit().centerInside().placeholder(R.drawable.placeholder_product).error(R.drawable.placeholder_product).into(mBinding.productImage);
            }
        }
    }

    public class RechargeAdapterDiffUtilCallback extends DiffUtil.Callback {
        List<Prodotti> list;
        double oldAvailablePoints;
        double newAvailablePoints;

        @Override
        public int getOldListSize() {
            return list == null ? 0 : list.size();
        }

        public RechargeAdapterDiffUtilCallback(List<Prodotti> list) {
        }

        public RechargeAdapterDiffUtilCallback(List<Prodotti> list, double oldAvailablePoints, double newAvailablePoints) {
            this.list = list;
            this.oldAvailablePoints = oldAvailablePoints;
            this.newAvailablePoints = newAvailablePoints;
        }

        @Override
        public int getNewListSize() {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            return oldAvailablePoints != newAvailablePoints;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }
    }

    /**
     * Builds a diff callback over the current list with both balances, computes the DiffResult and
     * dispatches its updates to this adapter, which rebinds the rows reported as changed.
     */
    public void updateVisibility(double oldavailable, double newAvailable) {
        final RechargeAdapterDiffUtilCallback callback = new RechargeAdapterDiffUtilCallback(mProducts, oldavailable, newAvailable);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        diffResult.dispatchUpdatesTo(this);
    }
}
