/*
 * Home screen section that lists the user's invoices in a three-column grid, in the reverse of the
 * order Controller.getInvoices returns them. Tapping an invoice opens the send screen for it.
 */
package it.ixvavo.bquadroapp.ui.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentInvoicesBinding;
import it.ixvavo.bquadroapp.model.FattureDoc;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;

import java.util.Collections;
import java.util.List;

public class InvoicesFragment extends HomeFragment implements InvoicesAdapter.Listener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInvoicesBinding binding = FragmentInvoicesBinding.inflate(inflater, container, false);

	    List<FattureDoc> invoices = Controller.getInvoices();

	    // Reverses the returned list in place, so the adapter shows the last element first.
	    Collections.reverse(invoices);

	    boolean isEmpty = invoices.size() == 0;

	    // When the list is empty, only the flag is set; no layout manager or adapter is attached
	    // to the list.
	    binding.setIsEmpty(isEmpty);

	    if (!isEmpty) {
		    binding.list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		    binding.list.setHasFixedSize(true);
		    binding.list.setAdapter(new InvoicesAdapter(getActivity(), invoices, this));
	    }

        return binding.getRoot();
    }

	@Override
    protected String getTitle() {
        return getString(R.string.menu_invoices);
    }

	@Override
	public void onInvoiceClicked(FattureDoc invoice) {
		// Only the invoice's remote id travels to the send screen, which looks the invoice up
		// again.
		InvoiceSendActivity.start(getActivity(), invoice);
	}
}
