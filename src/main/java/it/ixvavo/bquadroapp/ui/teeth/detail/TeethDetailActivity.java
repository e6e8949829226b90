/*
 * Shows the teeth of one product in sections grouped by colour or by shape, and lets a logged-in
 * user send the chosen teeth to the cart or the wishlist. onCreate reads the product id, fills the
 * header through setupProduct, wires the buttons, search box and radio group, and starts
 * TeethDetailLoader. When loading finishes, populateList builds coloreMap and formaMap and shows
 * the colour grouping. switchType rebuilds the list from either map whenever the grouping or the
 * search text changes. ElementItem reports quantities into dentiToAdd, the two add buttons turn
 * those entries into saved ProdottiCarrelloLavagna records sent by SyncOut, and SyncOut's delegate
 * callbacks report the outcome in dialogs.
 */
package it.ixvavo.bquadroapp.ui.teeth.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityTeethDetailBinding;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.Promozioni;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeethDetailActivity extends CoreActivity implements SyncOut.Delegate,ElementItem.Listener {
    /**
     * Intent extra key for the product id. start only puts it when the id is positive.
     */
    private static final String ARGS_PRODUCT_ID = "args_product_id";
    /**
     * COLORE and FORMA are the two values of checked. They are also the second argument passed to
     * ElementItem.
     */
    private static final String COLORE = "colore";
    private static final String FORMA = "forma";

    private ActivityTeethDetailBinding mBinding;
    private GroupAdapter                        mGroupAdapter;
    List<TeethDetailLoader.TeethDetailItem>          mData;
    private Integer                            mProductId;
    private Prodotti                            mProduct = null;

    /**
     * Both maps are replaced on each populateList call. Their insertion order is the sorted order
     * of the keys, which is the order in which switchType lays out the sections.
     */
    LinkedHashMap<String,ArrayList<Denti>> coloreMap = new LinkedHashMap<String,ArrayList<Denti>>();
    LinkedHashMap<String,ArrayList<Denti>> formaMap = new LinkedHashMap<String,ArrayList<Denti>>();
    /**
     * Starts as COLORE, the same grouping that populateList puts on screen.
     */
    private String checked = COLORE;
    /**
     * Set while a success dialog is open, so that several success callbacks in a row produce only
     * one dialog.
     */
    private Boolean alertShowing = false;

    /**
     * Keyed by the tooth's id_remoto, so selecting the same tooth again replaces its earlier
     * quantity instead of adding a second entry. Only entries with a non-zero quantity are kept.
     */
    HashMap<Integer,Pair<Denti,Integer>> dentiToAdd = new HashMap<Integer,Pair<Denti,Integer>>();

    /**
     * Launch TeethDetailActivity.
     *
     * @param activity the parent activity
     * @param itemId    id of the product to display
     */
    public static void start(Activity activity, Integer itemId) {
        Intent intent = new Intent(activity, TeethDetailActivity.class);
        // A null, zero or negative id adds no extra, and onCreate then reads its default of -1.
        if (itemId != null && itemId > 0) {
            intent.putExtra(ARGS_PRODUCT_ID, itemId);
        }

        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teeth_detail);
        setSupportActionBar(mBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // With the -1 default, mProductId stays null, no header is filled in, and the loader gets
        // no id.
        int ID = getIntent().getIntExtra(ARGS_PRODUCT_ID, -1);
        if (ID > 0) {
            mProductId = ID;
            // setupProduct may call finish() when the product is not found. The rest of onCreate
            // still runs in that case.
            setupProduct();

        }


        mGroupAdapter = new GroupAdapter();
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.setAdapter(mGroupAdapter);

        mBinding.teethAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAddToWishList();
            }
        });

        mBinding.addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAddToCart();
            }
        });

        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke rebuilds the whole list. Returning false keeps the SearchView's
                // default handling.
                switchType(newText);
                return false;
            }
        });

        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String prev = checked;
                switch (checkedId) {
                    case R.id.radio_1 :
                        checked =  COLORE;
                        break;
                    case R.id.radio_2 :
                        checked =  FORMA;
                        break;
                    default:
                         checked =  COLORE;
                        break;
                }
                // The list is rebuilt only when the grouping really changes. The rebuild uses an
                // empty query, so every section of the new grouping is shown.
                if(!prev.equals(checked)) {
                    switchType("");
                }

            }
        });

        Bundle args = new Bundle();
        // Without a product id the loader receives no "id" key and yields an empty list
        if (mProductId != null) {
            args.putInt("id", mProductId);
        }
        // The callback's onCreateLoader reads the optional "id" key from args to build the
        // TeethDetailLoader.
        getSupportLoaderManager().initLoader(TeethDetailLoader.ID, args, mTeethDetailLoaderCallback);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupProduct() {
        mProduct = Controller.getProduct(mProductId);
        if (mProduct == null) {
            finish();
            return;
        }
        // Only the first promotion returned for the product is used. For example, quantities
        // 10.0/20.0/50.0 and discounts 5.0/10.0/15.0 give "qt. 10/20/50 sc. 5/10/15%"; intValue
        // drops any fractional part.
        Promozioni p = Controller.getPromozioni(mProduct).get(0);
        String indice_modifica = mProduct.bquadro_indice_modifica;
        int q1 = p.bquadro_quantita_1.intValue();
        int q2 = p.bquadro_quantita_2.intValue();
        int q3 = p.bquadro_quantita_3.intValue();
        int s1 = p.bquadro_sconto_1.intValue();
        int s2 = p.bquadro_sconto_2.intValue();
        int s3 = p.bquadro_sconto_3.intValue();
        mBinding.title1.setText(indice_modifica + " - qt. " + q1 + "/" + q2 + "/" + q3 + " sc. "+ s1 + "/" + s2 + "/" + s3 + "%");
        mBinding.title2.setText(mProduct.bquadro_codice + " - " + mProduct.bquadro_descrizione);
    }

    private void handleAddToCart() {
        if (Controller.getConfig().loginOk()) {
            // Each selected tooth is inserted separately, so one tap can start several SyncOut
            // requests and show several warnings.
            for (Map.Entry<Integer,Pair<Denti,Integer>> entry : dentiToAdd.entrySet()) {
                addToCart(entry.getValue());
            }
        }
        else {
            showMandatoryLoginAlert(R.string.login_carrello);
        }
    }

    private void addToCart(Pair<Denti,Integer> item) {

        SyncOut sync = new SyncOut(this, SyncOut.TYPE_ADD_TO_SHOP_LIST, this);
        Denti dente = item.first;
        // A tooth already in the cart for this product is skipped with a warning. Nothing is saved
        // or sent for it.
        if(Controller.getDenteInCart(mProductId,dente.id_remoto)!=null) {
            showAlert(R.string.warning, R.string.shoplist_already_present);
            return;
        }
        ProdottiCarrelloLavagna prodotti_cl = new ProdottiCarrelloLavagna();
        // The record is flagged as a cart entry and carries the quantity chosen in the list. It is
        // saved locally first, then handed to SyncOut.
        prodotti_cl.bquadro_carrello = 1;
        prodotti_cl.bquadro_quantita_carrello = item.second;
        prodotti_cl.bquadro_id_prodotti = mProductId;
        prodotti_cl.bquadro_id_denti = dente.id_remoto;
        Controller.save(prodotti_cl);
        sync.insertElement(prodotti_cl, true);
    }

    private void handleAddToWishList() {
        if (Controller.getConfig().loginOk()) {
            for (Map.Entry<Integer,Pair<Denti,Integer>> entry : dentiToAdd.entrySet()) {
                // Only the tooth from each pair is used; the chosen quantity does not go into the
                // wishlist.
                addToWishList(entry.getValue().first);
            }
        }
        else {
            showMandatoryLoginAlert(R.string.login_lavagna);
        }
    }

    private void addToWishList(Denti dente) {

        SyncOut sync = new SyncOut(this, SyncOut.TYPE_ADD_TO_WISH_LIST, this);
        if(Controller.getDenteInWishList(mProductId,dente.id_remoto)!=null) {
            showAlert(R.string.warning, R.string.wishlist_already_present);
            return;
        }
        ProdottiCarrelloLavagna prodotti_cl = new ProdottiCarrelloLavagna();
        // A wishlist record sets the lavagna flag, clears the cart flag and has a quantity of
        // zero.
        prodotti_cl.bquadro_lavagna = 1;
        prodotti_cl.bquadro_carrello = 0;
        prodotti_cl.bquadro_quantita_carrello = 0;
        prodotti_cl.bquadro_id_prodotti = mProductId;
        prodotti_cl.bquadro_id_denti = dente.id_remoto;
        Controller.save(prodotti_cl);
        sync.insertElement(prodotti_cl, true);
    }


    /**
     * The positive button closes the dialog and opens LoginActivity. The negative button only
     * closes it.
     */
    private void showMandatoryLoginAlert(int messageStringResId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(messageStringResId)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.start(TeethDetailActivity.this);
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

    /**
     * Clears the adapter and adds one Section per key of the active map. A key is kept when the
     * query is empty or when the key contains the query, ignoring case; for example, query "a"
     * keeps keys "A2" and "Ba" but drops "C1".
     */
    private void switchType(String queryString) {
        mGroupAdapter.clear();
        if(checked.equals(COLORE)) {
            for (Map.Entry<String, ArrayList<Denti>> entry : coloreMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<Denti> listDenti = entry.getValue();
                if(queryString.equals("") || key.toLowerCase().contains(queryString.toLowerCase())) {
                    Section newSection = new Section();
                    newSection.setHeader(new HeaderItem(key));
                    for (Denti dente : listDenti) {
                        // Sections grouped by colour pass FORMA to each item, and sections grouped
                        // by shape pass COLORE.
                        newSection.add(new ElementItem(dente, FORMA, this));
                    }
                    mGroupAdapter.add(newSection);
                }
            }
        }
        else {
            for (Map.Entry<String, ArrayList<Denti>> entry : formaMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<Denti> listDenti = entry.getValue();
                if(queryString.equals("") || key.toLowerCase().contains(queryString.toLowerCase())) {
                    Section newSection = new Section();
                    newSection.setHeader(new HeaderItem(key));
                    for (Denti dente : listDenti) {
                        newSection.add(new ElementItem(dente, COLORE, this));
                    }
                    mGroupAdapter.add(newSection);
                }
            }
        }

    }


    /**
     * Method that populate the list of sections with current data.
     *
     * @param data the current data
     */
    private void populateList(List<TeethDetailLoader.TeethDetailItem> data) {
        // Requires non-null bquadro_colore and bquadro_forma, because compareTo is called on them.
        // Collections.sort is stable, so teeth with equal keys keep their previous relative order.
        ArrayList<Denti> dentis = new ArrayList<Denti>();
        for (TeethDetailLoader.TeethDetailItem item : data) {
            dentis.add(item.getDenti());
        }
        coloreMap = new LinkedHashMap<String,ArrayList<Denti>>();
        formaMap = new LinkedHashMap<String,ArrayList<Denti>>();
        // Sorting before grouping makes the keys enter the LinkedHashMap in ascending order. For
        // example, teeth (B,x),(A,y),(A,x) given as (colour,shape) become (A,y),(A,x),(B,x), which
        // gives colour groups A:[Ay,Ax] and B:[Bx].
        Collections.sort(dentis, (o1, o2) -> {
            return o1.bquadro_colore.compareTo(o2.bquadro_colore);
        });
        for (Denti dente : dentis) {
            if (coloreMap.containsKey(dente.bquadro_colore)) {
                ArrayList<Denti> value = coloreMap.get(dente.bquadro_colore);
                value.add(dente);
            } else{
                ArrayList<Denti> value = new ArrayList<Denti>(Collections.singleton(dente));
                coloreMap.put(dente.bquadro_colore, value);
            }
        }
        // The same list is sorted again by shape. Because the sort is stable, ties keep the colour
        // order, so the example becomes (A,x),(B,x),(A,y) and gives shape groups x:[Ax,Bx] and
        // y:[Ay].
        Collections.sort(dentis, (o1, o2) -> {
            return o1.bquadro_forma.compareTo(o2.bquadro_forma);
        });
        for (Denti dente : dentis) {
            if (formaMap.containsKey(dente.bquadro_forma)) {
                ArrayList<Denti> value = formaMap.get(dente.bquadro_forma);
                value.add(dente);
            } else {
                ArrayList<Denti> value = new ArrayList<Denti>(Collections.singleton(dente));
                formaMap.put(dente.bquadro_forma, value);
            }
        }

        // Adds the colour sections to the adapter without a filter and without clearing it first.
        for (Map.Entry<String, ArrayList<Denti>> entry : coloreMap.entrySet()) {
            String key = entry.getKey();
            ArrayList<Denti> listDenti = entry.getValue();
            Section newSection = new Section();
            newSection.setHeader(new HeaderItem(key));
            for(Denti dente : listDenti) {
                newSection.add(new ElementItem(dente, FORMA, this));
            }
            mGroupAdapter.add(newSection);
        }


    }

    /**
     * Implementation of the {@link SyncOut.Delegate} interface
     */

    @Override
    public void onOkResponse(int type) {
        // Asks for the options menu to be rebuilt after each successful insert.
        supportInvalidateOptionsMenu();
        // Several inserts can each report success, but only one confirmation dialog is shown. The
        // flag is cleared when the dialog is dismissed.
        if(!alertShowing){
            alertShowing = true;
            // The cart message is used for a cart insert, and the wishlist message otherwise.
            new AlertDialog.Builder(TeethDetailActivity.this)
                    .setTitle(R.string.info)
                    .setMessage((type == SyncOut.TYPE_ADD_TO_SHOP_LIST ? R.string.shoplist_adds : R.string.wishlist_adds))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(dialog -> alertShowing = false)
                    .create()
                    .show();
        }

    }

    @Override
    public void onKoResponse(String message, int type) {
        // Shows the failure message passed in by SyncOut. Failure dialogs are not limited to one
        // at a time the way success dialogs are.
        new AlertDialog.Builder(TeethDetailActivity.this)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onQuantityChanged(Denti dente, Integer p) {
        // A non-zero quantity adds or replaces the tooth's entry, and zero removes it. For
        // example, 3 then 0 leaves the tooth out of dentiToAdd.
        if(p!=0) {
            dentiToAdd.put(dente.id_remoto,new Pair<Denti,Integer>(dente,p));
        } else if(dentiToAdd.containsKey(dente.id_remoto)) dentiToAdd.remove(dente.id_remoto);
    }

    /**
     * Implementation of the {@link LoaderManager.LoaderCallbacks} interface
     */
    private LoaderManager.LoaderCallbacks<List<TeethDetailLoader.TeethDetailItem>> mTeethDetailLoaderCallback = new LoaderManager.LoaderCallbacks<List<TeethDetailLoader.TeethDetailItem>>() {
        @NonNull
        @Override
        public Loader<List<TeethDetailLoader.TeethDetailItem>> onCreateLoader(int id, @Nullable Bundle args) {
            // A product id of -1 is used only when the key exists but holds no int. Without the
            // key the loader gets null.
            return new TeethDetailLoader(TeethDetailActivity.this, (args.containsKey("id") ? args.getInt("id",-1) : null ));
        }

        @Override
        public void onLoadFinished(@NonNull Loader<List<TeethDetailLoader.TeethDetailItem>> loader, List<TeethDetailLoader.TeethDetailItem> data) {
            mBinding.setLoading(false);

            // A null or empty result only switches the empty-state flag on. Previously built
            // sections and maps are left as they were.
            if (data == null || data.size() == 0) {
                mBinding.setIsEmpty(true);
            } else {
                mBinding.setIsEmpty(false);
                mData=data;
                populateList(data);
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<List<TeethDetailLoader.TeethDetailItem>> loader) {}
    };



}
