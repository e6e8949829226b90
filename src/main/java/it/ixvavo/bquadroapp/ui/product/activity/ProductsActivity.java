/*
 * Shows a category's products and componibili in a grid, sorted by the criterion picked in a
 * spinner, and opens the matching detail screen on tap. start passes the category id and name as
 * extras. onCreate sets up the toolbar, search icon, grid and spinner, then calls load. load
 * fetches both lists from Controller and sorts each with the comparator pair chosen by spinner
 * position. It then puts all componibili before all products in one ComponibleAndProduct list and
 * hands that list to a new ProductsAdapter. Picking a spinner entry calls load again, and tapping
 * a grid item routes by item type and bquadro_griglia.
 */
package it.ixvavo.bquadroapp.ui.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.local_model.ComponibleAndProduct;
import it.ixvavo.bquadroapp.ui.componible.DoubleVariantListActivity;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.product.adapter.ProductsAdapter;
import it.ixvavo.bquadroapp.util.Comparator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Activity that show products and componibili of category.
 */
public class ProductsActivity extends CoreActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private static final String ARGS_CATEGORY_ID = "args_category_id";
    private static final String ARGS_CATEGORY_NAME = "args_category_name";

    /**
     * Plain startActivity, since no result is expected back.
     */
    public static void start(Activity activity, Categorie category){
        Intent products = new Intent(activity, ProductsActivity.class);
        products.putExtra(ARGS_CATEGORY_ID, category.id_remoto);
        products.putExtra(ARGS_CATEGORY_NAME, category.bquadro_nome);
        activity.startActivity(products);
    }

    private GridView mProductsList;
    /**
     * Read once in onCreate and reused by every call to load.
     */
    private Integer mCategoryId;
    private AppCompatSpinner mSpinner;

    /**
     * Sorts ascending by bquadro_prezzo when both prices are set. For example, 3.5 against 10.0
     * gives a negative value, so 3.5 comes first. If either price is null, the result comes from
     * the base Comparator's compare.
     */
    public static Comparator<Prodotti> mPriceProductsComparator = new Comparator<Prodotti>() {
        @Override
        public int compare(Prodotti o1, Prodotti o2) {
            if(!(o1.bquadro_prezzo == null) && !(o2.bquadro_prezzo == null))
                return o1.bquadro_prezzo.compareTo(o2.bquadro_prezzo);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * Sorts ascending by bquadro_ordine, falling back to the base compare when either value is
     * null.
     */
    public static Comparator<Prodotti> mEvidenceProductsComparator = new Comparator<Prodotti>() {
        @Override
        public int compare(Prodotti o1, Prodotti o2) {
            if(!(o1.bquadro_ordine == null) && !(o2.bquadro_ordine == null))
                return o1.bquadro_ordine.compareTo(o2.bquadro_ordine);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * String.compareTo is case-sensitive and compares code points, so "Zeta" sorts before "alfa"
     * because uppercase letters have lower code points.
     */
    public static Comparator<Prodotti> mDescriptionProductsComparator = new Comparator<Prodotti>() {
        @Override
        public int compare(Prodotti o1, Prodotti o2) {
            if(!(o1.bquadro_descrizione == null) && !(o2.bquadro_descrizione == null))
                return o1.bquadro_descrizione.compareTo(o2.bquadro_descrizione);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * Products whose bquadro_indice_modifica equals "BQUADRO" come before all others. Within each
     * group they are ordered by bquadro_codice. bquadro_indice_modifica is dereferenced for both
     * items, so it must be non-null.
     */
    public static Comparator<Prodotti> mOffersProductsComparator = new Comparator<Prodotti>() {
        @Override
        public int compare(Prodotti o1, Prodotti o2) {
            if(o1.bquadro_indice_modifica.equals("BQUADRO") && !o2.bquadro_indice_modifica.equals("BQUADRO"))
                return -1;
            else if(!o1.bquadro_indice_modifica.equals("BQUADRO") && o2.bquadro_indice_modifica.equals("BQUADRO"))
                return 1;
            else if(!(o1.bquadro_codice == null) && !(o2.bquadro_codice == null))
                return o1.bquadro_codice.compareTo(o2.bquadro_codice);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * A product counts as new when bquadro_novita equals 1 and its yyyy-MM-dd validity date parses
     * and lies after the current time. New products sort before others, and each group is ordered
     * by description. Example: o1 is new until a future date and o2 has novita 0, which gives -1,
     * so o1 comes first.
     */
    public static Comparator<Prodotti> mNewsProductsComparator = new Comparator<Prodotti>() {
        @Override
        public int compare(Prodotti o1, Prodotti o2) {

            // A date stays null when parsing fails, and a null date makes that product count as
            // not new.
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = new SimpleDateFormat("yyyy-MM-dd").parse(o1.bquadro_data_validita_novita);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date2 = new SimpleDateFormat("yyyy-MM-dd").parse(o2.bquadro_data_validita_novita);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The current time is read afresh for each check rather than once per sort.
            if(o1.bquadro_novita.equals(1) && date1 != null && date1.after(Calendar.getInstance().getTime())){
                if(o2.bquadro_novita.equals(1) && date2 != null && date2.after(Calendar.getInstance().getTime())){
                    if(!(o1.bquadro_descrizione == null) && !(o2.bquadro_descrizione == null))
                        return o1.bquadro_descrizione.compareTo(o2.bquadro_descrizione);
                else
                    return super.compare(o1, o2);
            }
                else
                    return -1;
            }
            else if(o2.bquadro_novita.equals(1) && date2 != null && date2.after(Calendar.getInstance().getTime())){
                return 1;
            }
            else if(!(o1.bquadro_descrizione == null) && !(o2.bquadro_descrizione == null))
                return o1.bquadro_descrizione.compareTo(o2.bquadro_descrizione);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * Sorts componibili ascending by bquadro_prezzo_minimo, falling back to the base compare when
     * either value is null.
     */
    private Comparator<Componibili> mPriceComponibleComparator = new Comparator<Componibili>() {
        @Override
        public int compare(Componibili o1, Componibili o2) {
            if(!(o1.bquadro_prezzo_minimo == null) && !(o2.bquadro_prezzo_minimo == null))
                return o1.bquadro_prezzo_minimo.compareTo(o2.bquadro_prezzo_minimo);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * The evidence order for componibili comes entirely from the base Comparator's compare.
     */
    private Comparator<Componibili> mEvidenceComponibleComparator = new Comparator<Componibili>() {
        @Override
        public int compare(Componibili o1, Componibili o2) {
                return super.compare(o1, o2);
        }
    };

    private Comparator<Componibili> mDescriptionComponibleComparator = new Comparator<Componibili>() {
        @Override
        public int compare(Componibili o1, Componibili o2) {
            if(!(o1.bquadro_descrizione == null) && !(o2.bquadro_descrizione == null))
                return o1.bquadro_descrizione.compareTo(o2.bquadro_descrizione);
            else
                return super.compare(o1, o2);
        }
    };

    /**
     * The offers order for componibili comes entirely from the base compare.
     */
    private Comparator<Componibili> mOffersComponibleComparator = new Comparator<Componibili>() {
        @Override
        public int compare(Componibili o1, Componibili o2) {
                return super.compare(o1, o2);
        }
    };

    /**
     * The news order for componibili comes entirely from the base compare.
     */
    private Comparator<Componibili> mNewsComponibleComparator = new Comparator<Componibili>() {
        @Override
        public int compare(Componibili o1, Componibili o2) {
                return super.compare(o1, o2);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        // A missing extra defaults to 0.
        mCategoryId = getIntent().getIntExtra(ARGS_CATEGORY_ID, 0);
        String mCategoryName = getIntent().getStringExtra(ARGS_CATEGORY_NAME);

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(mCategoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        findViewById(R.id.search_icon).setOnClickListener(this);
        mProductsList = findViewById(R.id.products_list);
        mProductsList.setOnItemClickListener(this);

        // The entry order must match the switch in load: 0 offers, 1 price, 2 description, 3 news,
        // 4 evidence.
        String[] list = new String[]{"Offerte",getString(R.string.products_filter_price),"Descrizione","Novità", getString(R.string.products_filter_in_evidence)};
        mSpinner = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.products_spinner_item, R.id.spinner_item_text, list);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(this);
        mSpinner.setPopupBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Builds the first listing using the spinner's current position.
        load();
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

    /**
     * Rebuilds the whole grid from Controller data each time it is called, with no cached list
     * kept between calls.
     */
    private void load(){
        ArrayList<Prodotti> products = Controller.getCategoryProducts(mCategoryId);
        ArrayList<Componibili> componibili = Controller.getCategoryComponibili(mCategoryId);

        // Capacity is sized to hold both lists with no regrowth.
        ArrayList<ComponibleAndProduct> list = new ArrayList<>(products.size() + componibili.size());

        Comparator<Prodotti> productComparator;
        Comparator<Componibili> componibileComparator;

        // default falls into case 4, so any unexpected position, such as
        // AdapterView.INVALID_POSITION (-1), uses the evidence order.
        switch (mSpinner.getSelectedItemPosition()) {
            case 0: {
                productComparator = mOffersProductsComparator;
                componibileComparator = mOffersComponibleComparator;
                break;
            }
            case 1:
                productComparator = mPriceProductsComparator;
                componibileComparator = mPriceComponibleComparator;
                break;
            case 2:
                productComparator = mDescriptionProductsComparator;
                componibileComparator = mDescriptionComponibleComparator;
                break;
            case 3:
                productComparator = mNewsProductsComparator;
                componibileComparator = mNewsComponibleComparator;
                break;
            default:
            case 4:
                productComparator = mEvidenceProductsComparator;
                componibileComparator = mEvidenceComponibleComparator;
                break;
        }

        // Each list is sorted on its own, so the chosen order applies within componibili and
        // within products, never across the two.
        Collections.sort(products, productComparator);
        Collections.sort(componibili, componibileComparator);


        // All componibili are placed before all products, whatever the sort criterion.
        for (Componibili product : componibili) {
            list.add(new ComponibleAndProduct(product));
        }

        for (Prodotti product : products) {
            list.add(new ComponibleAndProduct(product));
        }

        // A new adapter replaces the previous one on every load.
        ProductsAdapter mAdapter = new ProductsAdapter(this, R.layout.list_item_product, list, this);
        mProductsList.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_icon) {
            ProductsSearchActivity.start(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter currently set, which is the one built by the latest
        // load.
        ComponibleAndProduct element = (ComponibleAndProduct) mProductsList.getAdapter().getItem(position);
        if(element.isComponible()){
            // bquadro_griglia 0 opens the double-variant list and 1 opens the product detail with
            // a null product id. Any other value does nothing.
            if(element.getComponible().bquadro_griglia == 0) {
                DoubleVariantListActivity.start(this, element.getComponible().id_remoto, true, null);
            }
            else if (element.getComponible().bquadro_griglia == 1){
                ProductDetailActivity.startForCart(this, null, element.getComponible().id_remoto);
            }
        } else {
            // Plain products open the detail with their own id and a null componibile id.
            ProductDetailActivity.startForCart(this, element.getProduct().id_remoto, null);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any change of spinner entry re-sorts by rebuilding the list through load.
        load();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
