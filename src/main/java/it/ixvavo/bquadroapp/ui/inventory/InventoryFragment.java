/*
 * Hosts the inventory list screen. It starts the inventory loader when its view is created, and
 * when data arrives it either shows the empty state or builds an adapter with a sticky-header
 * decoration. It also handles the adapter's add-to-cart and add-to-wishlist clicks. Each click
 * saves a local row and sends it out through SyncOut, which reports back through onOkResponse and
 * onKoResponse with the operation type.
 */
package it.ixvavo.bquadroapp.ui.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentInventoryBinding;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.util.recycler.StickyHeaderDecoration;

public class InventoryFragment extends HomeFragment implements InventoryAdapter.Listener, SyncOut.Delegate {

	private FragmentInventoryBinding mBinding;
	private StickyHeaderDecoration mHeaderDecoration;
    /**
     * The loader delivers again after every completed sync, so onLoadFinished can run many times
     * for one view.
     */
    private LoaderManager.LoaderCallbacks<InventoryLoader.Data> mInventoryCallback = new LoaderManager.LoaderCallbacks<InventoryLoader.Data>() {
        @Override
        public Loader<InventoryLoader.Data> onCreateLoader(int i, Bundle bundle) {
            return new InventoryLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<InventoryLoader.Data> loader, final InventoryLoader.Data data) {
            mBinding.setLoading(false);

            // Null data comes from the loader when the client is not logged in, and it is treated
            // the same as having no orders.
            if (data == null || data.orders.size() == 0) {
                mBinding.setIsEmpty(true);
                return;
            }
            mBinding.setIsEmpty(false);

            // The list setup runs as a posted task on the list's message queue, not directly
            // inside the callback.
            mBinding.list.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

                    InventoryAdapter adapter = new InventoryAdapter(getActivity(), data.orders, data.orderProducts, data.products, InventoryFragment.this);
                    mBinding.list.setAdapter(adapter);
                    // The previous decoration is removed before a new one is added, so repeated
                    // loads do not stack header decorations.
                    if (mHeaderDecoration != null) mBinding.list.removeItemDecoration(mHeaderDecoration);
                    mHeaderDecoration = new StickyHeaderDecoration(adapter);
                    mBinding.list.addItemDecoration(mHeaderDecoration);
                }
            });
        }

        @Override
        public void onLoaderReset(Loader<InventoryLoader.Data> loader) {

        }
    };

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = FragmentInventoryBinding.inflate(inflater, container, false);
		mBinding.setLoading(true);
        // Uses the activity's loader manager, so an existing loader with this ID is reused and its
        // cached data is delivered again.
        getActivity().getSupportLoaderManager().initLoader(InventoryLoader.ID, null, mInventoryCallback);

		return mBinding.getRoot();
	}

	@Override
	protected String getTitle() {
		return getString(R.string.menu_inventories);
	}

    @Override
    public void onItemAddToCartClicked(ProdottiOrdiniConfermati product) {
        // The type passed here comes back in onOkResponse to pick the confirmation message.
        SyncOut syncOut = new SyncOut(getActivity(), SyncOut.TYPE_ADD_TO_SHOP_LIST, this);

        // A duplicate check on the product and variant pair stops the same item from being added
        // twice, and shows a warning instead.
        if (Controller.getProductInCart(product.bquadro_prodotti_cid, product.bquadro_varianti_cid) != null) {
            showAlert(R.string.warning, R.string.shoplist_already_present);
            return;
        }

        // A cart entry is flagged as in the cart with a quantity of 1.
        ProdottiCarrelloLavagna pcl = new ProdottiCarrelloLavagna();
        pcl.bquadro_carrello = 1;
        pcl.bquadro_quantita_carrello = 1;
        pcl.bquadro_id_varianti = product.bquadro_varianti_cid;
        pcl.bquadro_id_prodotti = product.bquadro_prodotti_cid;
        // The row is saved locally before it is sent out, so the local copy exists whatever the
        // sync outcome.
        Controller.save(pcl);

        syncOut.insertElement(pcl, true);
    }

    @Override
    public void onItemAddToWishListClicked(ProdottiOrdiniConfermati product) {
        SyncOut syncOut = new SyncOut(getActivity(), SyncOut.TYPE_ADD_TO_WISH_LIST, this);

        if (Controller.getProductInWishList(product.bquadro_prodotti_cid, product.bquadro_varianti_cid) != null) {
            showAlert(R.string.warning, R.string.wishlist_already_present);
            return;
        }

        // A wishlist entry uses the same record type, with the wishlist flag set and the cart flag
        // and quantity at 0.
        ProdottiCarrelloLavagna pcl = new ProdottiCarrelloLavagna();
        pcl.bquadro_lavagna = 1;
        pcl.bquadro_carrello = 0;
        pcl.bquadro_quantita_carrello = 0;
        pcl.bquadro_id_varianti = product.bquadro_varianti_cid;
        pcl.bquadro_id_prodotti = product.bquadro_prodotti_cid;
        Controller.save(pcl);

        syncOut.insertElement(pcl, true);
    }

    @Override
	public void onOkResponse(int type) {
		// Asks the activity to rebuild its options menu after a successful add.
		getActivity().supportInvalidateOptionsMenu();

		switch (type) {
		case SyncOut.TYPE_ADD_TO_SHOP_LIST:
			showAlert(R.string.info, R.string.shoplist_add);
			break;

		case SyncOut.TYPE_ADD_TO_WISH_LIST:
			showAlert(R.string.info, R.string.wishlist_add);
			break;

		}
    }

	@Override
	public void onKoResponse(String message, int type) {

	}
}
