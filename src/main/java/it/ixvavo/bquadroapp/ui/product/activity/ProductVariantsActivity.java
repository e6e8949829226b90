/*
 * Lets the user pick one variant of a product and hands its remote id back to the caller. One of
 * the three static launchers starts the activity for a result, passing a product id, one mode flag
 * and a request code. onCreate loads the product and its variants from Controller, fills the
 * header and list, and labels the button by mode. The button's click either returns the adapter's
 * selected variant id with RESULT_OK and finishes, or shows a warning dialog when no row is
 * selected.
 */
package it.ixvavo.bquadroapp.ui.product.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityProductVariantsBinding;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.product.adapter.ProductVariantsAdapter;
import it.ixvavo.bquadroapp.util.PriceFormat;

import java.util.List;

/**
 * Activity that show a product variants. It can be launched for wish list, for cart or for recharge
 * to get a selected variant from user.
 */
public class ProductVariantsActivity extends CoreActivity implements View.OnClickListener {

    /**
     * Extra keys read only inside this class; each launcher sets the product id and exactly one of
     * the three mode flags.
     */
    private static final String ARGS_PRODUCT_ID = "args_product_id";
    private static final String ARGS_ADDING_TO_CART = "args_adding_to_cart";
    private static final String ARGS_ADDING_TO_WISH_LIST = "args_adding_to_wish_list";
    private static final String ARGS_ADDING_TO_RECHARGE = "args_adding_to_recharge";
    /**
     * Key under which the caller reads the chosen variant's id_remoto from the result intent.
     */
    public static final String RESULT_SELECTED_VARIANT_ID = "result_selected_variant_id";
    /**
     * Each launcher passes its own request code, so the caller's onActivityResult can tell which
     * flow returned.
     */
    public static final int REQUEST_CODE_WISH_LIST = 6;
    public static final int REQUEST_CODE_CART = 5;
    public static final int REQUEST_CODE_RECHARGE = 7;

    /**
     * Owns the variant rows and the user's current selection; onClick reads the selection from
     * here.
     */
    private ProductVariantsAdapter mAdapter;

    /**
     * The result reaches the caller's onActivityResult with REQUEST_CODE_WISH_LIST.
     */
    public static void startForWishList(Activity activity, int productId) {
        Intent intent = new Intent(activity, ProductVariantsActivity.class);
        intent.putExtra(ARGS_PRODUCT_ID, productId);
        intent.putExtra(ARGS_ADDING_TO_WISH_LIST, true);
        activity.startActivityForResult(intent, REQUEST_CODE_WISH_LIST);
    }

    public static void startForCart(Activity activity, int productId) {
        Intent intent = new Intent(activity, ProductVariantsActivity.class);
        intent.putExtra(ARGS_PRODUCT_ID, productId);
        intent.putExtra(ARGS_ADDING_TO_CART, true);
        activity.startActivityForResult(intent, REQUEST_CODE_CART);
    }

    public static void startForRecharge(Activity activity, int productId) {
        Intent intent = new Intent(activity, ProductVariantsActivity.class);
        intent.putExtra(ARGS_PRODUCT_ID, productId);
        intent.putExtra(ARGS_ADDING_TO_RECHARGE, true);
        activity.startActivityForResult(intent, REQUEST_CODE_RECHARGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProductVariantsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_product_variants);
        //to avoid overdraw
        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.choice_variant);

        // A missing extra defaults to 0, and that value is still passed to Controller as an id.
        int productId = getIntent().getIntExtra(ARGS_PRODUCT_ID, 0);
        // product is dereferenced below with no null check, so the id must resolve to a product
        // Controller can return.
        Prodotti product = Controller.getProduct(productId);

        binding.productShortDescription.setText(product.bquadro_descrizione);
        Double price = product.bquadro_prezzo;
        // The price is shown only when it is present and greater than zero; otherwise productPrice
        // keeps the layout's own text.
        if(price != null && price > 0.0) {
            PriceFormat priceFormat = new PriceFormat();
            binding.productPrice.setText(priceFormat.format(price));
        }

        List<Varianti> productVariants = Controller.getProductVariants(productId);
        mAdapter = new ProductVariantsAdapter(this, productVariants);

        binding.variants.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that the list's own size does not depend on the adapter's contents.
        binding.variants.setHasFixedSize(true);
        binding.variants.setAdapter(mAdapter);

        //set label button
        if(getIntent().getBooleanExtra(ARGS_ADDING_TO_CART, false)) {
            // Flags are checked in the order cart, wish list, recharge; if none is set, the button
            // keeps the layout's default label.
            binding.addButton.setText(R.string.add_to_shoplist);
        }
        else
        if(getIntent().getBooleanExtra(ARGS_ADDING_TO_WISH_LIST,false)){
            binding.addButton.setText(R.string.add_to_wishlist);
        }
        else
        if(getIntent().getBooleanExtra(ARGS_ADDING_TO_RECHARGE,false)){
            binding.addButton.setText(R.string.add_to_giftlist);
        }
        binding.addButton.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back, so the activity finishes without calling setResult and the
        // caller gets RESULT_CANCELED.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean hasToolbarElevation() {
        return true;
    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.add_button) {
            // A null selection means the user has not chosen a row yet.
            if(mAdapter.getSelectedVariant() != null) {
                Intent result = new Intent();
                // The variant's remote id is returned, not its position in the list.
                result.putExtra(RESULT_SELECTED_VARIANT_ID, mAdapter.getSelectedVariant().id_remoto);
                setResult(RESULT_OK, result);
                finish();
            }
            else {
                // The dialog only dismisses itself; the activity stays open so the user can pick a
                // variant and press the button again.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.warning_select_variant)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        }
    }
}
