/*
 * Screen listing confirmed-order products for reordering. It starts a loader, then builds the
 * adapter and sticky header decoration once data arrives. The search field filters the adapter as
 * the user types. Add-to-cart and add-to-wishlist clicks from the adapter check for an existing
 * entry, save a new local entry through Controller and send it with SyncOut, whose success
 * callback refreshes the options menu and shows a confirmation.
 */
package it.ixvavo.bquadroapp.ui.reassortment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentReassortmentBinding;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.util.recycler.StickyHeaderDecoration;

public class ReassortmentFragment extends HomeFragment implements ReassortmentAdapter.Listener, SyncOut.Delegate
{
	private ReassortmentAdapter mAdapter;
	private FragmentReassortmentBinding mBinding;
	private StickyHeaderDecoration mHeaderDecoration;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = FragmentReassortmentBinding.inflate(inflater, container, false);

		mBinding.reassortmentSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				// Text typed before loading finishes is ignored, because the adapter does not
				// exist yet.
				if (mAdapter != null) mAdapter.setFilter(s);
				return true;
			}
		});

		mBinding.setLoading(true);
		// The loader is registered on the activity's loader manager under ReassortmentLoader.ID.
		getActivity().getSupportLoaderManager().initLoader(ReassortmentLoader.ID, null, mReassortmentCallback);

		return mBinding.getRoot();
	}

	@Override
	protected String getTitle() {
		return getString(R.string.menu_reassortment);
	}

	//region LoaderManager.LoaderCallbacks<Data>
	private LoaderManager.LoaderCallbacks<ReassortmentLoader.Data> mReassortmentCallback = new LoaderManager.LoaderCallbacks<ReassortmentLoader.Data>() {
		@Override
		public Loader<ReassortmentLoader.Data> onCreateLoader(int i, Bundle bundle) {
			return new ReassortmentLoader(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<ReassortmentLoader.Data> loader, final ReassortmentLoader.Data data) {
			mBinding.setLoading(false);

			// The empty state depends only on orders; with no orders, no adapter or decoration is
			// built.
			if (data == null || data.orders.size() == 0) {
				mBinding.setIsEmpty(true);
			}
			else {
				mBinding.setIsEmpty(false);
				// Posting runs the setup later on the list's message queue instead of inside the
				// callback.
				mBinding.list.post(new Runnable() {
					@Override public void run() {
						mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
						mAdapter = new ReassortmentAdapter(getActivity(), data.orders, data.orderProducts, data.products, ReassortmentFragment.this);
						mBinding.list.setAdapter(mAdapter);
						// Any previous decoration is removed first, so headers are not drawn twice
						// when loading finishes again.
						if (mHeaderDecoration != null) mBinding.list.removeItemDecoration(mHeaderDecoration);
						mHeaderDecoration = new StickyHeaderDecoration(mAdapter);
						mBinding.list.addItemDecoration(mHeaderDecoration);
					}
				});
			}
		}

		@Override
		public void onLoaderReset(Loader<ReassortmentLoader.Data> loader) {

		}
	};
	//endregion

	//region ReassortmentAdapter.Listener
	@Override
	public void onItemAddToCartClicked(ProdottiOrdiniConfermati data) {
		SyncOut syncOut = new SyncOut(getActivity(), SyncOut.TYPE_ADD_TO_SHOP_LIST, this);

		// If this product and variant pair is already in the cart, a warning is shown and nothing
		// is added.
		ProdottiCarrelloLavagna found = Controller.getProductInCart(data.bquadro_prodotti_cid, data.bquadro_varianti_cid);
		
		if (found != null) {
			showAlert(R.string.warning, R.string.shoplist_already_present);
			return;
		}

		ProdottiCarrelloLavagna pCL = new ProdottiCarrelloLavagna();

		// A cart entry is flagged as cart with quantity 1. It is saved locally before SyncOut
		// sends it, and the outcome comes back through onOkResponse.
		pCL.bquadro_carrello = 1;
		pCL.bquadro_quantita_carrello = 1;
		pCL.bquadro_id_varianti = data.bquadro_varianti_cid;
		pCL.bquadro_id_prodotti = data.bquadro_prodotti_cid;

		Controller.save(pCL);
		syncOut.insertElement(pCL, true);
	}

	@Override
	public void onItemAddToWishListClicked(ProdottiOrdiniConfermati data) {
		SyncOut syncOut = new SyncOut(getActivity(), SyncOut.TYPE_ADD_TO_WISH_LIST, this);

		// Duplicates are checked in the wish list by the same product and variant pair.
		ProdottiCarrelloLavagna found = Controller.getProductInWishList(data.bquadro_prodotti_cid, data.bquadro_varianti_cid);
		
		if (found != null) {
			showAlert(R.string.warning, R.string.wishlist_already_present);
			return;
		}
		
		ProdottiCarrelloLavagna pCL = new ProdottiCarrelloLavagna();

		// A wishlist entry is flagged lavagna instead of carrello and carries quantity 0.
		pCL.bquadro_carrello = 0;
		pCL.bquadro_lavagna = 1;
		pCL.bquadro_quantita_carrello = 0;
		pCL.bquadro_id_varianti = data.bquadro_varianti_cid;
		pCL.bquadro_id_prodotti = data.bquadro_prodotti_cid;

		Controller.save(pCL);
		syncOut.insertElement(pCL, true);
	}
	//endregion

	@Override
	public void onOkResponse(int type) {
		// Refreshes the options menu after a successful insert.
		getActivity().invalidateOptionsMenu();
		
		// 0: wishlist insert, 1: shoplist insert
		switch (type)
		{
		case SyncOut.TYPE_ADD_TO_WISH_LIST:
			showAlert(R.string.info, R.string.wishlist_add);
			break;
		case SyncOut.TYPE_ADD_TO_SHOP_LIST:
			showAlert(R.string.info, R.string.shoplist_add);
			break;
		}
	}

	@Override
	public void onKoResponse(String error, int type) {

	}
}
