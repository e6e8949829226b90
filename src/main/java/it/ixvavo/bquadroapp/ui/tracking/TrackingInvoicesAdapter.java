/*
 * Binds invoice lines to list rows, filling five text fields from the invoice and from the product
 * that Controller.getProduct finds for it. The list is replaced as a whole through setItems, and
 * stable ids come from each item's id_remoto.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ListItemTrackingInvoiceBinding;
import it.ixvavo.bquadroapp.model.Fatture;
import it.ixvavo.bquadroapp.model.Prodotti;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrackingInvoicesAdapter extends RecyclerView.Adapter<TrackingInvoicesAdapter.ViewHolder> {

    private final ArrayList<Fatture> mItems;

    private final LayoutInflater mInflater;

    TrackingInvoicesAdapter(Context context) {
        // Stable ids rely on getItemId, so id_remoto must be unique within one list.
        setHasStableIds(true);
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemTrackingInvoiceBinding.inflate(mInflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        Fatture invoice = mItems.get(position);

        // Built in three parts: the product code, then a space and the formatted variant, then the
        // product's edit index in parentheses with no space before it; for code "A1", variant "V2"
        // and index "B" the result is "A1", a space, the variant text for "V2", then "(B)".
        String description = "";

        if (!TextUtils.isEmpty(invoice.bquadro_codice_prodotti)) {
            description += invoice.bquadro_codice_prodotti;
        }

        if (!TextUtils.isEmpty(invoice.bquadro_codice_varianti)) {
            description += " " + String.format(holder.itemView.getContext().getString(R.string.invoice_variant), invoice.bquadro_codice_varianti);
        }

        // Looked up on every bind; with no product, campo2 is blanked and the measure unit stays
        // empty in the quantity text.
        final Prodotti product = Controller.getProduct(invoice.bquadro_id_prodotti);
        String measureUnit = "";

        if (product != null) {
            holder.mBinding.campo2.setText(product.bquadro_descrizione);
            if (!TextUtils.isEmpty(product.bquadro_indice_modifica)) {
                description += String.format("(%s)", product.bquadro_indice_modifica);
            }
            measureUnit = product.bquadro_unita;
        } else {
            holder.mBinding.campo2.setText("");
        }

        holder.mBinding.campo1.setText(description);

        // The price is appended with a leading space even when quantity is null, so the text can
        // then start with a space.
        String quantity = "";
        if (invoice.bquadro_quantita != null) {
            quantity = String.format(holder.itemView.getContext().getString(R.string.invoice_quantity), measureUnit, invoice.bquadro_quantita);
        }

        if (invoice.bquadro_prezzo != null) {
            quantity += String.format(" %s", String.format(holder.itemView.getContext().getString(R.string.invoice_price), invoice.bquadro_prezzo));
        }

        holder.mBinding.campo3.setText(quantity);

        // The discount is always shown, followed by " %", whatever getDiscount returns.
        String price = String.format(holder.itemView.getContext().getString(R.string.invoice_discount), invoice.getDiscount()) + " %";

        if (invoice.bquadro_prezzo_netto != null) {
            price += String.format(" %s", String.format(holder.itemView.getContext().getString(R.string.invoice_discount_price), invoice.bquadro_prezzo_netto));
        }

        holder.mBinding.campo4.setText(price);

        // Cleared first because holders are recycled; it stays empty unless both number and date
        // are present and the date parses.
        holder.mBinding.campo5.setText("");
        if (!TextUtils.isEmpty(invoice.bquadro_numero_fattura) && !TextUtils.isEmpty(invoice.bquadro_data_fattura)) {
            try {
                // Turns a yyyy-MM-dd date into dd/MM/yyyy; a ParseException is logged and campo5
                // keeps the empty text set above.
                String invoiceDate = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(invoice.bquadro_data_fattura));
                holder.mBinding.campo5.setText(String.format(holder.itemView.getContext().getString(R.string.invoice_document), invoice.bquadro_numero_fattura, invoiceDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).id_remoto;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Copies the given items into the adapter's own list and redraws everything; invoices must be
     * non-null.
     */
    public void setItems(List<Fatture> invoices) {
        mItems.clear();
        mItems.addAll(invoices);
        notifyDataSetChanged();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemTrackingInvoiceBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Gets the binding from the view already inflated in onCreateViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
