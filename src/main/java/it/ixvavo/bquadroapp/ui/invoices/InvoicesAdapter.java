/*
 * Shows invoices as RecyclerView rows, binding each row to its invoice and to one shared click
 * listener through data binding. Each row shows the invoice number and the invoice date, converted
 * from year-month-day to day/month/year display. The adapter keeps the list reference it was
 * given, and the item count follows that list's size.
 */
package it.ixvavo.bquadroapp.ui.invoices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.databinding.ListItemInvoiceBinding;
import it.ixvavo.bquadroapp.model.FattureDoc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.ViewHolder> {

	/**
	 * Handed to every row's binding through setListener, together with the row's invoice.
	 */
	public interface Listener {
		void onInvoiceClicked(FattureDoc invoice);
	}

	protected static class ViewHolder extends RecyclerView.ViewHolder {

		private ListItemInvoiceBinding mBinding;

		/**
		 * Binds the already inflated row view, so onBindViewHolder can reach its fields through
		 * mBinding.
		 */
		public ViewHolder(View view) {
			super(view);
			mBinding = DataBindingUtil.bind(view);
		}
	}

	private Listener mListener;
	/**
	 * One format parses the stored yyyy-MM-dd text and the other writes dd/MM/yyyy, so only the
	 * order and the separators change.
	 */
	private SimpleDateFormat mDateParse = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private List<FattureDoc> mInvoices;
	private LayoutInflater mInflater;

	InvoicesAdapter(Context context, List<FattureDoc> invoices, Listener listener) {
		mListener = listener;
		mInvoices = invoices;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated through its binding, and the ViewHolder binds the root view again to
		// keep its own binding reference.
		return new ViewHolder(ListItemInvoiceBinding.inflate(mInflater, parent, false).getRoot());
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final FattureDoc invoice = mInvoices.get(position);

        holder.mBinding.setListener(mListener);
		holder.mBinding.setInvoice(invoice);
		holder.mBinding.invoiceNumber.setText(invoice.bquadro_numero_fattura);

		try {
			holder.mBinding.invoiceYear.setText(mDateFormat.format(mDateParse.parse(invoice.bquadro_data_fattura)));
		} catch (ParseException e) {
			e.printStackTrace();
			// Blanks the date on a parse failure so that a recycled row does not keep an earlier
			// invoice's date.
			holder.mBinding.invoiceYear.setText("");
		}
	}

	@Override
	public int getItemCount() {
		return mInvoices.size();
	}
}
