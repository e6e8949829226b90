package it.ixvavo.bquadroapp.ui.wishlist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentWishListBinding;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wish list: the rows of ProdottiCarrelloLavagna with lavagna 1, with a search filter. In
 * edit mode rows can be removed and a custom item (a picture and a name) can be added; OK saves
 * the changes and sends them through SyncOut.
 */
public class WishListFragment extends HomeFragment implements View.OnClickListener, WishListAdapter.Listener, SyncOut.Delegate {

    private static final int REQUEST_CODE_PICK_IMAGE = 1;

    private FragmentWishListBinding mBinding;
    private WishListAdapter mAdapter;
    private List<WishListAdapter.WishListModel> mProducts;
    private List<CosmoElement> mElementsToDelete = new ArrayList<>();
    /**
     * Rebuilds the list after a sync; registered only between onResume and onPause.
     */
    private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                setupView();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWishListBinding.inflate(inflater, container, false);
        mBinding.setShouldLogin(!Controller.getConfig().loginOk());
        mBinding.setListener(this);

        mBinding.wishlistSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, on product and variant code and description.
                mAdapter.setFilter(newText);
                updateItemsCount();
                return false;
            }
        });

        setupView();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null)
            return;

        IntentFilter intentFilter = new IntentFilter("action_sync_completed");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSyncReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null)
            return;

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSyncReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // The picked image's uri goes to the header, which loads it and keeps it as JPEG.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                mAdapter.setHeaderImageUrl(data.getData().toString());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_wishlist);
    }

    //region Private methods

    /**
     * Builds a new adapter out of edit mode, with the current search applied.
     */
    private void setupView() {
        mBinding.setIsEditing(false);
        mBinding.wishlistSearch.setVisibility(View.VISIBLE);

        mProducts = fetchProducts();
        mAdapter = new WishListAdapter(getContext(), mProducts, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(mAdapter.getSpanSizeLookup());
        mBinding.productsList.setLayoutManager(layoutManager);
        mBinding.productsList.setAdapter(mAdapter);

        String query = mBinding.wishlistSearch.getQuery().toString();
        if (query.length() > 0) {
            mAdapter.setFilter(query);
        }
        updateItemsCount();
    }

    /**
     * The search is emptied and hidden while editing, so that the adapter's list is the whole
     * wish list and confirmEdit can tell removed rows from filtered ones.
     */
    private void edit() {
        mBinding.wishlistSearch.setQuery("", false);
        mBinding.wishlistSearch.setVisibility(View.GONE);
        mAdapter.setFilter("");
        mBinding.setIsEditing(true);
        mAdapter.enableEditing();
    }

    private void cancelEdit() {
        Utils.hideSoftKeyboard(getActivity());
        setupView();
    }

    /**
     * Rows no longer in the adapter were removed while editing: they are queued for deletion and
     * deleted locally in onOkResponse. A removed row that is also in the cart stays there and only
     * leaves the wish list. The custom item of the header, if any, is saved and queued as an
     * insert.
     */
    private void confirmEdit() {
        mBinding.setIsEditing(false);
        Utils.hideSoftKeyboard(getActivity());
        SyncOut sync = new SyncOut(getActivity(), SyncOut.TYPE_UPDATE_WISH_LIST, this);
        List<WishListAdapter.WishListModel> kept = mAdapter.getBoundProducts();
        for (WishListAdapter.WishListModel model : mProducts) {
            if (!kept.contains(model)) {
                ProdottiCarrelloLavagna item = model.mCartProduct;
                if (item.bquadro_carrello != null && item.bquadro_carrello == 1) {
                    item.bquadro_lavagna = 0;
                    Controller.updateElement(item);
                    sync.updateElement(item, false);
                } else {
                    mElementsToDelete.add(item);
                    sync.deleteElement(item, false);
                }
            }
        }

        ProdottiCarrelloLavagna custom = mAdapter.getHeaderProduct();
        if (custom != null) {
            // Like every wish list row: not in the cart, cart quantity 0.
            custom.bquadro_carrello = 0;
            custom.bquadro_quantita_carrello = 0;
            Controller.save(custom);
            sync.insertElement(custom, false);
        }

        sync.doSync();
    }

    private void updateItemsCount() {
        mBinding.quantity.setText(String.valueOf(mAdapter.getBoundProducts().size()));
    }

    private List<WishListAdapter.WishListModel> fetchProducts() {
        List<ProdottiCarrelloLavagna> lavagna = Controller.getProductsInWishList();
        List<WishListAdapter.WishListModel> list = new ArrayList<>(lavagna.size());
        for (ProdottiCarrelloLavagna item : lavagna) {
            // Each related record is looked up only when its id is set; custom items have none.
            Prodotti prodotti = null;
            if (item.bquadro_id_prodotti != null) {
                prodotti = Controller.getProduct(item.bquadro_id_prodotti);
            }
            Varianti varianti = null;
            if (item.bquadro_id_varianti != null) {
                varianti = Controller.getProductVariant(item.bquadro_id_varianti);
            }
            Denti denti = null;
            if (item.bquadro_id_denti != null) {
                denti = Controller.getTooth(item.bquadro_id_denti);
            }
            list.add(new WishListAdapter.WishListModel(item, prodotti, varianti, denti));
        }

        return list;
    }

    //endregion

    //region Listeners
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            cancelEdit();
        } else if (v.getId() == R.id.modify) {
            edit();
        } else if (v.getId() == R.id.ok) {
            confirmEdit();
        }
    }

    @Override
    public void onProductClicked(WishListAdapter.WishListModel selectedProduct) {
        // Custom items have no product to show.
        if (selectedProduct.mProduct != null) {
            ProductDetailActivity.startForCart(getActivity(), selectedProduct.mProduct.id_remoto, null);
        }
    }

    /**
     * The wish list row itself goes into the cart (carrello 1, quantity 1), so its add button is
     * disabled from then on.
     */
    @Override
    public void onProductAddedToCart(WishListAdapter.WishListModel product) {
        ProdottiCarrelloLavagna item = product.mCartProduct;
        if (item.bquadro_id_prodotti != null && Controller.getProductInCart(item.bquadro_id_prodotti, item.bquadro_id_varianti) != null) {
            showAlert(R.string.warning, R.string.shoplist_already_present);
            return;
        }

        item.bquadro_carrello = 1;
        item.bquadro_quantita_carrello = 1;
        Controller.updateElement(item);
        mAdapter.notifyDataSetChanged();

        SyncOut sync = new SyncOut(getActivity(), SyncOut.TYPE_ADD_TO_SHOP_LIST, this);
        sync.updateElement(item, true);
    }

    @Override
    public void onProductDeleted() {
        updateItemsCount();
    }

    @Override
    public void onPhotoIconClicked() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Local deletions are applied only now that the changes were sent; the list is then reloaded.
     */
    @Override
    public void onOkResponse(int type) {
        Log.e("SyncOut", "SyncOut completed");
        if (type == SyncOut.TYPE_ADD_TO_SHOP_LIST) {
            showAlert(R.string.info, R.string.shoplist_add);
        } else {
            for (CosmoElement e : mElementsToDelete) {
                Controller.deleteElement(e);
            }
            mElementsToDelete.clear();
            setupView();
        }

        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onKoResponse(String message, int type) {
        Log.e("SyncOut", "SyncOut completed with error");
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
        if (type != SyncOut.TYPE_ADD_TO_SHOP_LIST) {
            mElementsToDelete.clear();
            setupView();
        }
    }
    //endregion
}
