/*
 * Lists the products linked to one page area, identified by its remote id passed in the intent.
 * Each row's cart and wish-list buttons call back into this activity. The element is stored in
 * mSelectedElement, and then a login is required before anything happens. Without a login, a
 * dialog offers LoginActivity. With one, a duplicate entry is refused with a warning. Otherwise a
 * ProdottiCarrelloLavagna record is saved locally and handed to SyncOut, and the result comes back
 * through onOkResponse or onKoResponse as an alert.
 */
package it.ixvavo.bquadroapp.paginae;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityProductsForPageAreaBinding;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.model.paginae.PagAree2Elementi;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;

import java.util.List;

public class ProductsForPageAreaActivity extends CoreActivity implements ProductsForPageAreaAdapter.Listener, SyncOut.Delegate {

    private static final String ARGS_PAGE_AREA_ID = "args_page_area_id";
    private PagAree2Elementi mSelectedElement;

    /**
     * The only shown way to open this screen. It carries just the area's id_remoto, not the area
     * object.
     */
    public static void start(Activity activity, PagAree area) {
        Intent starter = new Intent(activity, ProductsForPageAreaActivity.class);
        // The id is read back with getIntExtra, which falls back to 0 when the extra is missing or
        // not an int.
        starter.putExtra(ARGS_PAGE_AREA_ID, area.id_remoto);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityProductsForPageAreaBinding b = DataBindingUtil.setContentView(this, R.layout.activity_products_for_page_area);
        setSupportActionBar(b.toolbar);
        getSupportActionBar().setTitle(R.string.products);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Loads the area's elements once at creation. The list does not change while the screen is
        // open.
        List<PagAree2Elementi> elements = PagAree.getValidElements(getIntent().getIntExtra(ARGS_PAGE_AREA_ID, 0));

        b.elements.setLayoutManager(new LinearLayoutManager(this));
        b.elements.setAdapter(new ProductsForPageAreaAdapter(this, elements, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the choice of logging in or cancelling. Both buttons close the dialog, and only the
     * positive one opens LoginActivity.
     */
    private void showMandatoryLoginAlert(int message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.start(ProductsForPageAreaActivity.this);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void handleAddToWishList() {
        if (Controller.getConfig().loginOk()) {
            addToWishList();
        } else {
            showMandatoryLoginAlert(R.string.login_lavagna);
        }
    }

    private void addToWishList() {
        // Created before the duplicate check, with this activity as delegate, so the outcome
        // arrives in onOkResponse or onKoResponse.
        SyncOut sc=new SyncOut(this, SyncOut.TYPE_ADD_TO_WISH_LIST, this);
        //Cerco la lavagna
        ProdottiCarrelloLavagna element_carrello=Controller.getProductInWishList(mSelectedElement.bquadro_id_elementi,null);
        if(element_carrello!=null){
            showAlert(R.string.warning, R.string.wishlist_already_present);
            return;
        }
        // Marks the record for the wish list only: lavagna 1, carrello 0, cart quantity 0.
        ProdottiCarrelloLavagna prodIns=new ProdottiCarrelloLavagna();
        prodIns.bquadro_lavagna=1;
        prodIns.bquadro_carrello=0;
        prodIns.bquadro_quantita_carrello=0;
        prodIns.bquadro_id_prodotti=mSelectedElement.bquadro_id_elementi;

        // The record is stored locally first, then sent with insertElement. A failed send is
        // reported only through onKoResponse.
        Controller.save(prodIns);
        sc.insertElement(prodIns, true);
    }

    private void handleAddToCart() {
        if (Controller.getConfig().loginOk()) {
            addToCart();
        } else {
            showMandatoryLoginAlert(R.string.login_carrello);
        }
    }

    private void addToCart() {

        SyncOut sc=new SyncOut(this, SyncOut.TYPE_ADD_TO_SHOP_LIST, this);
        //Cerco il carrello
        ProdottiCarrelloLavagna element_carrello=Controller.getProductInCart(mSelectedElement.bquadro_id_elementi,null);
        if(element_carrello!=null){
            showAlert(R.string.warning, R.string.shoplist_already_present);
            return;
        }
        ProdottiCarrelloLavagna prodIns=new ProdottiCarrelloLavagna();
        prodIns.bquadro_carrello=1;
        prodIns.bquadro_id_prodotti=mSelectedElement.bquadro_id_elementi;
        // Uses the element's suggested quantity when it is present, for example 3 gives 3. A null
        // quantity becomes 1.
        prodIns.bquadro_quantita_carrello = mSelectedElement.bquadro_quantita == null ? 1 : mSelectedElement.bquadro_quantita.intValue();

        Controller.save(prodIns);
        sc.insertElement(prodIns, true);
    }

    @Override
    public void addToCart(PagAree2Elementi element) {
        // The handle and add methods read mSelectedElement, so it must be set before they run.
        mSelectedElement = element;
        handleAddToCart();
    }

    @Override
    public void addToWishList(PagAree2Elementi element) {
        mSelectedElement = element;
        handleAddToWishList();
    }

    @Override
    public void onOkResponse(int type) {
        // Rebuilds the options menu, then picks the confirmation by type. The shop-list type shows
        // shoplist_add and every other type shows wishlist_add.
        supportInvalidateOptionsMenu();
        showAlert(R.string.info, type == SyncOut.TYPE_ADD_TO_SHOP_LIST ? R.string.shoplist_add : R.string.wishlist_add);
    }

    @Override
    public void onKoResponse(String errorMessage, int type) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
