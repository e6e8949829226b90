/*
 * Lists plants in a RecyclerView, one data-bound row per plant showing its reference, lot and
 * quantity. The list is supplied through setList, and each row's root view is tagged with its
 * bound position. The adapter is set as the binding's click listener, so onClick reads the tag
 * back and passes the matching plant to Listener.showPlantDetail.
 */
package it.ixvavo.bquadroapp.ui.plant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemPlantBinding;
import it.ixvavo.bquadroapp.model.Impianti;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> implements View.OnClickListener {

    private final Listener mListener;
    private final Context context;
    private ArrayList<Impianti> plants;

    public PlantAdapter(Context context, Listener listener) {
        this.context = context;
        this.plants = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ListItemPlantBinding binding = ListItemPlantBinding.inflate(layoutInflater, parent, false);

        return new PlantViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(PlantViewHolder holder, int position) {
        holder.mBinding.getRoot().setTag(position);

        holder.onBind(plants.get(position));
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public void setList(ArrayList<Impianti> plants) {
        // Keeps the given list itself rather than a copy, so later changes to that list are seen
        // the next time rows are bound.
        this.plants = plants;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        mListener.showPlantDetail(plants.get(position));
    }

    public class PlantViewHolder extends RecyclerView.ViewHolder {
        private final ListItemPlantBinding mBinding;

        public PlantViewHolder(ListItemPlantBinding mBinding, View.OnClickListener listener) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // onClick expects the clicked view to carry the position tag that onBindViewHolder
            // sets on the root.
            this.mBinding.setListener(listener);
        }

        public void onBind(Impianti impianto) {

            mBinding.plantRef.setText(context.getString(R.string.plant_ref_, impianto.bquadro_codice_prodotti));
            mBinding.plantLot.setText(context.getString(R.string.plant_lot_, impianto.bquadro_lotto));

            // Shows at most two decimals and drops trailing zeros: 3.0 becomes 3, 2.5 stays 2.5,
            // and 1.256 becomes 1.26.
            DecimalFormat formatter = new DecimalFormat("######0.##");
            mBinding.plantQuantity.setText(formatter.format(impianto.bquadro_quantita));
        }
    }

    public interface Listener {
        void showPlantDetail(Impianti item);
    }
}
