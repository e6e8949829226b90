/*
 * Lists invoices that have tracking, each row showing the invoice date and the number with its
 * tracking code. A tap goes from the row's binding to onClick, which finds the item by the
 * position tag and passes it to Listener.showTrackingInvoices.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ListItemTrackingBinding;
import it.ixvavo.bquadroapp.model.Fatture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrackingsAdapter extends RecyclerView.Adapter<TrackingsAdapter.ViewHolder> implements View.OnClickListener {

    public interface Listener {
        void showTrackingInvoices(Fatture fatture);
    }

    private final Listener mListener;

    /**
     * Both formatters are made once and reused on every bind, on the main thread.
     */
    private final SimpleDateFormat mDateParse;

    private final SimpleDateFormat mDateFormat;

    private final String mInvoiceNumberPlaceholder;

    private final ArrayList<Fatture> mItems;

    private final LayoutInflater mInflater;

    TrackingsAdapter(Context context, Listener listener) {
        mDateParse = new SimpleDateFormat("yyyy-MM-dd");
        mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        setHasStableIds(true);
        mListener = listener;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mInvoiceNumberPlaceholder = context.getString(R.string.invoice_number_placehoder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemTrackingBinding.inflate(mInflater, parent, false).getRoot(), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // onClick reads this tag to find the item, so it must be set again on every bind as
        // holders are recycled.
        holder.itemView.setTag(position);

        // Converts yyyy-MM-dd to dd/MM/yyyy; a ParseException is only logged and the date text is
        // not set.
        try {
            holder.mBinding.date.setText(mDateFormat.format(mDateParse.parse(mItems.get(position).bquadro_data_fattura)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The tracking code is added after " - " whenever it is non-null, so an empty code leaves
        // a trailing " - ".
        String number = String.format(mInvoiceNumberPlaceholder, mItems.get(position).bquadro_numero_fattura);
        if (mItems.get(position).bquadro_codice_tracking != null) {
            number += " - " + mItems.get(position).bquadro_codice_tracking;
        }

        holder.mBinding.number.setText(number);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).id_remoto;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<Fatture> trackings) {
        mItems.clear();
        mItems.addAll(trackings);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry the Integer position set in onBindViewHolder; the cast
        // unboxes it.
        mListener.showTrackingInvoices(mItems.get((int) v.getTag()));
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemTrackingBinding mBinding;

        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // Wires the layout's listener variable to the adapter, which is where row taps land.
            mBinding.setListener(listener);
        }
    }
}
