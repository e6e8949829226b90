/*
 * Shows the customer's recharge points and the products that can be redeemed with them, sorted by
 * the order picked in a dropdown. A bottom bar counts the gifts already added. reloadView rebuilds
 * the screen from Controller state on each onResume and on every "action_sync_completed" local
 * broadcast received while the fragment is resumed. Tapping a product opens its detail screen in
 * recharge mode, and the search field and gift-list button open their own activities. No view is
 * created unless the config confirms a customer login.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentRechargeBinding;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsSearchActivity;
import it.ixvavo.bquadroapp.ui.recharge.GiftCartActivity;
import it.ixvavo.bquadroapp.ui.recharge.RechargeProductAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class RechargeFragment extends HomeFragment implements RechargeProductAdapter.Listener {

    private FragmentRechargeBinding mBinding;

    private RechargeProductAdapter mProductAdapter;
    /**
     * Holds the dropdown's order labels, and updateListProduct() maps the label on screen back to
     * its position here.
     */
    private ArrayAdapter<String> mMenuAdapter;

    /**
     * Registered in onResume and unregistered in onPause, so a sync refreshes the screen only
     * while it is resumed.
     */
    private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_sync_completed".equals(intent.getAction())) {
                reloadView();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Config config = Controller.getConfig();
        if (config != null && config.loginOkCliente()) {
            mBinding = FragmentRechargeBinding.inflate(inflater, container, false);
            mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The second tab opens an external web page and then selects the first tab
                    // again, so it acts as a link and the first tab stays selected.
                    if (tab.getPosition() == 1) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://www.vendor.example"));
                        startActivity(i);
                        mBinding.tabs.getTabAt(0).select();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

                // The label positions in R.array.menu_btr must match the cases in
                // updateListProduct(int).
                String[] menu = getResources().getStringArray(R.array.menu_btr);
            mMenuAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.drop_down_menu_item, menu);
            mBinding.menuBtrText.setAdapter(mMenuAdapter);
            // The tapped position picks the comparator directly.
            mBinding.menuBtrText.setOnItemClickListener((parent, view, position, id) -> updateListProduct(position));
            mBinding.productRechargeSearch.setOnClickListener((v) -> ProductsSearchActivity.start(getActivity()));
            mProductAdapter = new RechargeProductAdapter(getContext(), this);
            mBinding.productRechargeList.setAdapter(mProductAdapter);
            mBinding.goToGiftlist.setOnClickListener((v) -> GiftCartActivity.start(getActivity()));
            // Shows the first label without filtering the dropdown (the false argument), which
            // matches the default offers order.
            mBinding.menuBtrText.setText(mMenuAdapter.getItem(0), false);
            return mBinding.getRoot();
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("action_sync_completed");
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).registerReceiver(mSyncReceiver, intentFilter);
        // Refreshes on every resume so that points and gifts changed on other screens are shown.
        reloadView();
    }

    private void reloadView() {
        Config config = Controller.getConfig();
        // Before a view exists, or without a config, nothing is updated.
        if (config == null || mBinding == null) {
            return;
        }

        Double points = config.getRechargePunti();
        // Null and zero both go to the "0" branch. The format groups thousands and keeps up to two
        // decimals using the default locale, e.g. 1234.567 shows as 1,234.57 under an English
        // locale.
        if (points != null && points != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,##0.##");
            String formattedPoints = decimalFormat.format(points);
            mBinding.points.setText(formattedPoints);
            mBinding.pointsDescr.setText(getString(R.string.punti_n, formattedPoints));
        } else {
            mBinding.points.setText("0");
            mBinding.pointsDescr.setText(getString(R.string.punti_0));
        }

        // Re-sorts using the order shown in the dropdown, so a resume or sync keeps the user's
        // choice.
        updateListProduct();
        // The adapter gets the remaining points, which are separate from the total shown above.
        mProductAdapter.setCurrentAvailablePoints(config.getRechargePuntiRimanenti());

        // The bar is shown only while the current recharge holds at least one product, with a
        // plural label for the count.
        int quantity = Controller.getProductsInRecharge().size();
        if (quantity > 0) {
            mBinding.bottombar.setVisibility(View.VISIBLE);
            mBinding.currentRechargeQuantity.setText(String.valueOf(quantity));
            mBinding.currentRechargeLabel.setText(getResources().getQuantityString(R.plurals.omaggi_aggiunti, quantity));
        }
        else {
            mBinding.bottombar.setVisibility(View.GONE);
        }
    }

    private void updateListProduct() {
        // getPosition returns -1 when the shown text matches no label, which falls to the default
        // evidence order.
        if (mMenuAdapter != null)
            updateListProduct(mMenuAdapter.getPosition(mBinding.menuBtrText.getText().toString()));
        else
            updateListProduct(0);
    }

    // order position 0 = Offers order; 1 = Price order; 2 = Description order; 3 = News order; other = Evidence order
    private void updateListProduct(int orderPosition) {
        // Fetches a fresh list on each call and sorts it in place before handing it to the
        // adapter.
        ArrayList<Prodotti> productsList = Controller.getProductsWithRechargePoints();
        // Declared as a raw type, so any of the ProductsActivity comparators can be assigned.
        Comparator runComparator;
        switch (orderPosition) {
            case 0:
                runComparator = ProductsActivity.mOffersProductsComparator;
                break;
            case 1:
                runComparator = ProductsActivity.mPriceProductsComparator;
                break;
            case 2:
                runComparator = ProductsActivity.mDescriptionProductsComparator;
                break;
            case 3:
                runComparator = ProductsActivity.mNewsProductsComparator;
                break;
            default:
                runComparator = ProductsActivity.mEvidenceProductsComparator;
        }
        Collections.sort(productsList, runComparator);
        mProductAdapter.setList(productsList);
        mProductAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(mSyncReceiver);
    }

    @Override
    public void onProductSelected(Prodotti product) {
        // Opens the product detail in recharge mode, identified by the product's remote id.
        ProductDetailActivity.startForRecharge(getActivity(), product.id_remoto, null);
    }

    @Override
    protected String getTitle() {
        // The empty string means this screen shows no title text.
        return "";
    }

    @Override
    protected boolean shouldShowToolbarIcon() {
        return true;
    }
}
