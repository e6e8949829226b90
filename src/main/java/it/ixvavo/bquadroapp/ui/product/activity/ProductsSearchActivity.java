/*
 * Searches products and componibili by typed text or by a scanned barcode, and shows the matches
 * in a grid, or a no-item label when a search finds nothing. search splits the text on spaces. A
 * single word is sent whole to both Controller searches, while several words send the full text to
 * the product search and the word array to the componibile search. searchByBarcode looks up
 * products by the code returned from ScanActivity. Both paths share the adapter field, which is
 * created on the first results and then refilled. onResume reruns the text search whenever the
 * field is non-empty.
 */
package it.ixvavo.bquadroapp.ui.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityProductsSearchBinding;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.local_model.ComponibleAndProduct;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.product.adapter.ProductsAdapter;
import it.ixvavo.bquadroapp.ui.scan.ScanActivity;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;

/**
 * Activity where user can search products.
 */
public class ProductsSearchActivity extends CoreActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Matched in onActivityResult to pick out the scanner's reply.
     */
    private static final int REQUEST_CODE_SCAN = 111;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, ProductsSearchActivity.class);
        activity.startActivity(intent);
    }

    private ActivityProductsSearchBinding mBinding;
    /**
     * Created on the first non-empty result, then cleared and refilled by later searches.
     */
    private ProductsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_products_search);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.search);

        // Each column gets half the screen width minus twice grid_view_margin; for a 1080 px
        // screen and a 16 px margin, that is 540 − 32 = 508 px.
        mBinding.productsList.setColumnWidth(((int) (Utils.getScreenWidth(this) / 2 - (getResources().getDimension(R.dimen.grid_view_margin) * 2))));

        mBinding.productsList.setOnItemClickListener(this);
        mBinding.searchButton.setOnClickListener(this);
        mBinding.search.setOnEditorActionListener(this);
        mBinding.scan.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the query again on return refreshes the results with current data.
        if(!TextUtils.isEmpty(mBinding.search.getText().toString()))
            search();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        Utils.hideSoftKeyboard(this);
        super.onBackPressed();
    }

    private void search(){
        Utils.hideSoftKeyboard(this);
        // A single space is the separator, so "tavolo rosso" gives two words, while "a  b" gives
        // ["a", "", "b"] because of the empty entry between the two spaces.
        String[] words = mBinding.search.getText().toString().split(" ");
        ArrayList<Prodotti> products = new ArrayList<>();
        ArrayList<Componibili> componibili = new ArrayList<>();
        if(words.length > 0){
            if(words.length == 1) {
                products = Controller.searchProducts(mBinding.search.getText().toString());
                componibili = Controller.searchComponible(mBinding.search.getText().toString());
            }
            else{
                products = Controller.searchProducts(mBinding.search.getText().toString());
                componibili = Controller.searchComponible(words);
            }
        }

        // Componibili are listed before products, matching the category screen.
        ArrayList<ComponibleAndProduct> list = new ArrayList<>(products.size() + componibili.size());

        for (Componibili componibile : componibili) {
            list.add(new ComponibleAndProduct(componibile));
        }
        
        for (Prodotti product : products) {
            list.add(new ComponibleAndProduct(product));
        }

        //show list or no item view
        if(list.size() > 0) {
            // Reusing the adapter keeps the same instance across searches and only swaps its rows.
            if(adapter == null)
                adapter = new ProductsAdapter(this, R.layout.list_item_product, list, this);
            else{
                adapter.clear();
                adapter.addAll(list);
            }
            mBinding.productsList.setAdapter(adapter);

            mBinding.productsList.setVisibility(View.VISIBLE);
            mBinding.noItemLabel.setVisibility(View.GONE);
        }
        else{
            // With no matches, the grid is hidden and the no-item label shown instead.
            mBinding.productsList.setVisibility(View.GONE);
            mBinding.noItemLabel.setVisibility(View.VISIBLE);
        }
    }

    private void searchByBarcode(String barcode){
        Utils.hideSoftKeyboard(this);
        // Only a null result shows the no-item label; a non-null list, even an empty one, is put
        // in the grid.
        ArrayList<Prodotti> products = Controller.getProductByCode(barcode);


        //show list or no item view
        if(products != null) {

            ArrayList<ComponibleAndProduct> list = new ArrayList<>();

            for (Prodotti product : products) {
                list.add(new ComponibleAndProduct(product));
            }

            if(adapter == null)
                adapter = new ProductsAdapter(this, R.layout.list_item_product, list, this);
            else{
                adapter.clear();
                adapter.addAll(list);
            }
            mBinding.productsList.setAdapter(adapter);

            mBinding.productsList.setVisibility(View.VISIBLE);
            mBinding.noItemLabel.setVisibility(View.GONE);
        }
        else{
            mBinding.productsList.setVisibility(View.GONE);
            mBinding.noItemLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies for other request codes go to the superclass; resultCode is not checked here.
        if(requestCode == REQUEST_CODE_SCAN){

            // strip group separator characters from the scanned code
            String code = data != null ? data.getStringExtra("value") : null;
            if(code != null) {
                code = code.replace("\\u{1d}","");
                code = code.replace("\u001d","");
                // The search uses the cleaned code directly and does not put it in the text field.
                searchByBarcode(code);
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled; returning false leaves other actions to default
        // handling.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            mBinding.search.clearFocus();
            Utils.hideSoftKeyboard(this);
            search();
            return true;
        }
        else
            return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ComponibleAndProduct element = (ComponibleAndProduct) mBinding.productsList.getAdapter().getItem(position);
        // Taps on componibili are ignored here, and only products open the detail screen.
        if(!element.isComponible())
            ProductDetailActivity.startForCart(this, element.getProduct().id_remoto, null);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_button) {
            search();
        }
        else
        if(v.getId() == R.id.scan){
            // With the field empty, onResume, which runs after onActivityResult on return, skips
            // the text search, so the barcode results stay on screen.
            mBinding.search.setText("");
            Intent scan = new Intent(this, ScanActivity.class);
            startActivityForResult(scan,REQUEST_CODE_SCAN);
        }
    }
}
