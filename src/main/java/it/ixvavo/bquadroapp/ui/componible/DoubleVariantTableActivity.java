/*
 * Shows a composable item's two variant axes as a grid on a screen opened for result. Rows hold
 * first-variant values and columns hold distinct second-variant values. Each cell that has a
 * product either takes a typed quantity (cart mode) or toggles a selection (wishlist mode). Either
 * way, the state is kept in a map keyed by the pair of variant names. After the user logs in, the
 * add button walks the map for the current mode. It saves each product locally, queues new rows
 * through SyncOut and shows a dialog, and confirming it returns RESULT_OK only when something was
 * chosen.
 */
package it.ixvavo.bquadroapp.ui.componible;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityDoubleVariantTableBinding;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Componibili2Prodotti;
import it.ixvavo.bquadroapp.model.ComponibiliVarianti;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;
import it.ixvavo.bquadroapp.ui.product.adapter.ProductVariantsAdapter;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroRotatedTextView;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;
import it.ixvavo.bquadroapp.util.PriceFormat;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoubleVariantTableActivity extends CoreActivity implements View.OnClickListener, SyncOut.Delegate {

    private static final String ARGS_COMPONIBLE_REMOTE_ID = "id_remoto";
    private static final String ARGS_WISHLIST = "wishlist";
    /**
     * Callers that start this screen through start can match this code in their result callback.
     */
    public static final Integer REQUEST_CODE = 123;

    /**
     * Cart mode only: one entry per cell that has a product, seeded with 0 and overwritten on each
     * text edit. The total label and the cart insert both read it.
     */
    private Map<Pair<String, String>, Integer> fromTagToQuantity = new HashMap<>();
    /**
     * Wishlist mode only: one entry per cell that has a product, seeded with false and flipped by
     * each tap on the cell.
     */
    private Map<Pair<String, String>, Boolean> fromTagToSelected = new HashMap<>();

    /**
     * Read from the intent in onCreate. It decides which map createTable fills and which branch
     * onClick takes.
     */
    private boolean wishlist;
    private ActivityDoubleVariantTableBinding mBinding;

    /**
     * Opened for result with a slide-up transition. Closing with the dismiss button uses the
     * matching slide-down.
     */
    public static void start(Activity activity, Integer id_remoto, boolean wishlist) {
        Intent intent = new Intent(activity, DoubleVariantTableActivity.class);
        intent.putExtra(ARGS_COMPONIBLE_REMOTE_ID, id_remoto);
        intent.putExtra(ARGS_WISHLIST, wishlist);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.transition.double_variant_table_slide_in_up, R.transition.double_variant_table_slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_double_variant_table);
        Intent intent = getIntent();
        if (intent != null) {
            Integer id_remoto = intent.getIntExtra(ARGS_COMPONIBLE_REMOTE_ID, -1);
            wishlist = intent.getBooleanExtra(ARGS_WISHLIST, false);
            Componibili componibili = Controller.getComponible(id_remoto);
            if (componibili != null) {
                mBinding.componibleName.setText(Utils.stripHtml(componibili.bquadro_descrizione));
                // The grid is built only when a positive minimum price exists. Otherwise the name
                // and the button show over an empty table.
                if (componibili.bquadro_prezzo_minimo != null && componibili.bquadro_prezzo_minimo > 0) {
                    PriceFormat format = new PriceFormat();
                    mBinding.componibleMinPrice.setText(format.format(componibili.bquadro_prezzo_minimo));
                    createTable(componibili);
                }
                mBinding.dismissActivity.setOnClickListener(this);
                // The item id travels on the button's tag, and onClick reads it back to look up
                // each cell's product.
                mBinding.addToShoplist.setTag(componibili.id_remoto);
                if (wishlist) {
                    mBinding.addToShoplist.setText(getString(R.string.add_to_wishlist));
                    // Wishlist mode hides the total, because cells there are toggles and have no
                    // quantities.
                    mBinding.totalQuantity.setVisibility(View.GONE);
                } else {
                    mBinding.addToShoplist.setText(getString(R.string.add_to_shoplist));
                    mBinding.totalQuantity.setText(getString(R.string.total_quantity) + String.valueOf(0));
                }
            }
            mBinding.addToShoplist.setOnClickListener(this);
        }
    }

    /**
     * Builds the rotated row headers, the column headers and the cell grid. Row height and column
     * width are derived from the longest label on each axis.
     */
    private void createTable(Componibili componibili) {
        float density = getResources().getDisplayMetrics().density;
        Cursor data = Controller.getComponibili2ProdottiFromComponibileId(componibili.id_remoto, null, true);
        BquadroRotatedTextView variantName = mBinding.tableRowHeaderContainer.findViewById(R.id.variant_name);
        BquadroAutoFitTextView variantName2 = mBinding.tableColumnHeaderContainer.findViewById(R.id.variant_name);
        ComponibiliVarianti componibileVariante1 = Controller.getComponibileVariantiFromComponibleId(componibili.bquadro_id_campi_varianti_1);
        ComponibiliVarianti componibileVariante2 = Controller.getComponibileVariantiFromComponibleId(componibili.bquadro_id_campi_varianti_2);
        variantName.setText(componibileVariante1.bquadro_nome);
        variantName2.setText(componibileVariante2.bquadro_nome);
        // 60 dp converted to pixels and rounded. At density 2.0 this gives (int) 120.5 = 120 px as
        // the minimum column width.
        final int defaultWidthPixels = (int)(60 * density + 0.5f);
        int widthPixels = defaultWidthPixels;
        // 70 dp as pixels. At density 2.0 this gives 140 px as the minimum row height.
        final int defaultHeightPixels = (int)(70 * density + 0.5f);
        int heightPixels = defaultHeightPixels;
        if (data != null && data.getCount() > 0) {
            ArrayList<String> values1 = new ArrayList<>(data.getCount());
            data.moveToFirst();
            while (!data.isAfterLast()) {
                String nome_variante = data.getString(data.getColumnIndexOrThrow("bquadro_variante_1"));
                values1.add(nome_variante);
                // Row labels are drawn rotated, so their text width sets the row height. For
                // example, a measured width of 150 at density 2.0 gives (int) 152.5 = 152, which
                // beats 140, so every row becomes 152 px tall.
                int length = (int) (calcStringWidth(nome_variante) + density + 0.5f);
                if (length > heightPixels) {
                    heightPixels = length;
                }
                data.moveToNext();
            }
            // The cursor is closed once the first-variant values are copied out. Each cell later
            // does its own lookup by name.
            data.close();
            ArrayList<String> values2 = new ArrayList<>();
            // Column labels are drawn flat, so the widest second-variant label sets the width
            // shared by every column.
            for (String nome_variante : Controller.getAllVariant2DistinctFromComponibleId(componibili.id_remoto)) {
                values2.add(nome_variante);
                int length = (int) (calcStringWidth(nome_variante) + density + 0.5f);
                if (length > widthPixels) {
                    widthPixels = length;
                }
            }
            LinearLayout rowVariantValuesContainer = mBinding.tableRowHeaderContainer.findViewById(R.id.variant_values_container);
            // One header per first-variant value, each as tall as a grid row so the headers line
            // up with the rows of cells.
            for (String value : values1) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPixels));
                linearLayout.setGravity(Gravity.CENTER);
                BquadroRotatedTextView textView = new BquadroRotatedTextView(this, null, Gravity.BOTTOM);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(ContextCompat.getColor(this, R.color.product_variantName));
                textView.setText(value);
                // Text size grows with density plus a fixed 22.5. At density 2.0 it is 24.5.
                textView.setTextSize(density + 22 + 0.5f);
                textView.setMaxLines(1);
                linearLayout.addView(textView);
                rowVariantValuesContainer.addView(linearLayout);
            }
            LinearLayout columnVariantValuesContainer = mBinding.tableColumnHeaderContainer.findViewById(R.id.variant_values_container);
            // Each column header takes the same width as the cells, which keeps the headers over
            // their columns.
            for (String value : values2) {
                BquadroTextView textView = new BquadroTextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
                textView.setTextColor(ContextCompat.getColor(this, R.color.product_variantName));
                textView.setText(value);
                textView.setTextSize(density + 22 + 0.5f);
                textView.setGravity(Gravity.CENTER);
                columnVariantValuesContainer.addView(textView);
            }

            // The grid holds values1.size() rows times values2.size() cells, in the same order as
            // the headers. For example, 3 first values and 4 second values give 12 cells.
            for (String nome_variante1 : values1) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPixels));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (String nome_variante2 : values2) {
                    // One product lookup per cell. A combination with no product gives null and an
                    // inert cell.
                    Componibili2Prodotti componibili2Prodotti = Controller.getComponibile2ProdottiFromVariante1AndVariante2(componibili.id_remoto, nome_variante1, nome_variante2);
                    // Inflated against the cell container for its layout params but not attached
                    // there. The cell is added to the current row below.
                    LinearLayout cell = (LinearLayout) getLayoutInflater().inflate(R.layout.componible_table_cell, mBinding.cellContainer, false);
                    cell.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, heightPixels));
                    ImageView productAvailability = cell.findViewById(R.id.product_availability);
                    final EditText quantity = cell.findViewById(R.id.quantity);
                    // A cell without a product gets no map entry, so it is never counted in the
                    // total and never added.
                    if (componibili2Prodotti == null) {
                        productAvailability.setVisibility(View.GONE);
                        quantity.setEnabled(false);
                        quantity.setTextColor(ContextCompat.getColor(this, R.color.componibleTableCellUnavailable));
                        quantity.setText(getString(R.string.products_price_not_defined));
                    } else {
                        // The pair of names is the map key. A repeated first-variant value would
                        // make its cells share one key.
                        final Pair<String, String> pair = new Pair<>(nome_variante1, nome_variante2);
                        if (wishlist) {
                            fromTagToSelected.put(pair, false);
                            quantity.setTag(pair);
                            quantity.setEnabled(true);
                            // Removing the key listener and focus stops typing, so a tap only
                            // toggles the selection and its highlight.
                            quantity.setKeyListener(null);
                            quantity.setFocusable(false);
                            quantity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Pair<String, String> tag = (Pair<String, String>) v.getTag();
                                    // The entry was put before the listener was set, so the lookup
                                    // here always finds a Boolean to unbox.
                                    if (fromTagToSelected.get(tag)) {
                                        fromTagToSelected.put(tag, false);
                                        quantity.setBackgroundColor(Color.TRANSPARENT);
                                    } else {
                                        fromTagToSelected.put(tag, true);
                                        quantity.setBackgroundColor(ContextCompat.getColor(DoubleVariantTableActivity.this, R.color.color_primary));
                                    }
                                }
                            });
                        } else {
                            // In cart mode the key sits on the cell, and the text watcher reads it
                            // from there.
                            cell.setTag(pair);
                            // Every cell with a product starts at 0, so the total is a sum over
                            // all of them.
                            fromTagToQuantity.put(pair, 0);
                            quantity.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    Integer quantity;
                                    try {
                                        // Empty or non-numeric text counts as 0. For example,
                                        // clearing a cell that held 5 drops its share of the total
                                        // to 0.
                                        quantity = Integer.valueOf(s.toString());
                                    } catch (NumberFormatException e) {
                                        quantity = Integer.valueOf(0);
                                    }
                                    fromTagToQuantity.put((Pair<String, String>) cell.getTag(), quantity);
                                    // The total is summed again over the whole map on each edit
                                    // rather than adjusted by a difference.
                                    Integer totalQuantity = 0;
                                    for (Integer currentQuantity : fromTagToQuantity.values()) {
                                        totalQuantity += currentQuantity;
                                    }
                                    mBinding.totalQuantity.setText(getString(R.string.total_quantity) + totalQuantity);
                                }
                            });
                        }
                        Prodotti prodotto = Controller.getProduct(componibili2Prodotti.bquadro_id_prodotti);
                        // A product missing locally gets no availability marker. Products with
                        // variants get one fixed colour. Others take the colour for their
                        // availability status, with a null status treated as 0.
                        if (prodotto == null) {
                            productAvailability.setVisibility(View.GONE);
                        } else if (Controller.getProductVariants(prodotto.id_remoto).size() > 0) {
                            productAvailability.setBackgroundResource(R.color.giacenzaVarianti);
                        } else {
                            productAvailability.setBackgroundResource(ProductVariantsAdapter.getAvailabilityColorByStatus(prodotto.bquadro_stato_disponibilita == null ? 0 : prodotto.bquadro_stato_disponibilita));
                        }
                    }
                    linearLayout.addView(cell);
                }
                mBinding.cellContainer.addView(linearLayout);
            }
        }
    }

    /**
     * Measures the text at a fixed 25 px size with the default typeface and triples the width. A
     * bounds width of 40 returns 120. Density is added only by the caller.
     */
    private int calcStringWidth(String value) {
        Paint textPaint = new Paint();
        Rect textRect = new Rect();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(25);
        textPaint.getTextBounds(value, 0, value.length(), textRect);
        return textRect.width()*3;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_to_shoplist) {
            // Verifichiamo se l'utente ha eseguito il login
            if (Controller.getConfig().loginOk()) {
                // The item id placed on the button's tag in onCreate.
                Integer remote_id_componibile = (Integer)v.getTag();
                String alertMessage;
                boolean insertOk;
                if (wishlist) {
                    // insertOk starts true and any selected entry clears it, even one whose
                    // product is not found. So after the loop, true means nothing was selected.
                    insertOk = true;
                    boolean alreadyPresent = false;
                    for (Pair<String, String> variant : fromTagToSelected.keySet()) {
                        if (fromTagToSelected.get(variant)) {
                            Componibili2Prodotti c2P = Controller.getComponibile2ProdottiFromVariante1AndVariante2(remote_id_componibile, variant.first, variant.second);
                            if (c2P != null) {
                                Prodotti p = Controller.getProduct(c2P.bquadro_id_prodotti);
                                if (p != null) {
                                    // addToWishlist returns true when the product was already on
                                    // the wishlist.
                                    boolean alreadyInList = addToWishlist(p);
                                    // Once any product is found already present, the flag stays
                                    // true for the message.
                                    if (!alreadyPresent) {
                                        alreadyPresent = alreadyInList;
                                    }
                                }
                            }
                            insertOk = false;
                        }
                    }
                    // Nothing selected is checked first. Then some already present. Otherwise
                    // everything was new.
                    if (insertOk) {
                        alertMessage = getString(R.string.no_product_selected);
                    } else if (alreadyPresent) {
                        alertMessage = getString(R.string.products_wishlist_present);
                    } else {
                        alertMessage = getString(R.string.wishlist_adds);
                    }
                } else {
                    insertOk = true;
                    boolean alreadyPresent = false;
                    for (Pair<String, String> variant : fromTagToQuantity.keySet()) {
                        Integer quantity = fromTagToQuantity.get(variant);
                        // Only cells with a positive quantity are added. Negative or zero entries
                        // are skipped.
                        if (quantity > 0) {
                            Componibili2Prodotti c2P = Controller.getComponibile2ProdottiFromVariante1AndVariante2(remote_id_componibile, variant.first, variant.second);
                            if (c2P != null) {
                                Prodotti p = Controller.getProduct(c2P.bquadro_id_prodotti);
                                if (p != null) {
                                    // addToCart returns true when the product already had a cart
                                    // row, whose quantity it then increased.
                                    boolean alreadyInList = addToCart(p, quantity);
                                    if (!alreadyPresent) {
                                        alreadyPresent = alreadyInList;
                                    }
                                }
                            }
                            insertOk = false;
                        }
                    }
                    if (insertOk) {
                        alertMessage = getString(R.string.no_quantities_insert);
                    } else if (alreadyPresent) {
                        alertMessage = getString(R.string.products_shoplist_present);
                    } else {
                        alertMessage = getString(R.string.shoplist_adds);
                    }
                }
                // The flag is inverted: true when at least one entry was chosen. Only then does
                // confirming close the screen with a result.
                final boolean finalInsertOk = !insertOk;
                new AlertDialog.Builder(this).
                        setTitle(R.string.warning).
                        setMessage(alertMessage).
                        setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (finalInsertOk) {
                                    // RESULT_OK is set only after the user confirms, so the caller
                                    // can react to the added items.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }).create().show();
            } else {
                // Avvisa l'utente ed inviarlo nella schermata di autenticazione
                showMandatoryLoginAlert(R.string.login_carrello);
            }
        } else if (v.getId() == R.id.dismiss_activity) {
            // Closes without setting a result and plays the slide-down exit.
            finish();
            overridePendingTransition(R.transition.double_variant_table_slide_out, R.transition.double_variant_table_slide_out_down);
        }
    }

    /**
     * Offers a login button that opens the login screen, or cancel to stay here. The user's
     * selections are kept either way.
     */
    private void showMandatoryLoginAlert(int messageId) {
        new AlertDialog.Builder(this).
                setTitle(R.string.warning).
                setMessage(messageId).
                setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.start(DoubleVariantTableActivity.this);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Returns true when a cart row already existed. That row's quantity grows by the given amount
     * and is saved with updateElement, with no SyncOut insert. Otherwise a new row is saved,
     * queued through SyncOut, and false is returned. For example, an existing quantity of 2 plus 3
     * becomes 5.
     */
    private boolean addToCart(Prodotti prodotto, Integer quantity) {
        SyncOut syncOut = new SyncOut(this, SyncOut.TYPE_ADD_TO_SHOP_LIST, this);
        ProdottiCarrelloLavagna carrello = Controller.getProductInCart(prodotto.id_remoto, null);
        if (carrello != null) {
            carrello.bquadro_quantita_carrello += quantity;
            Controller.updateElement(carrello);
            return true;
        } else {
            carrello = new ProdottiCarrelloLavagna();
            // Marks the new row as a cart entry, with no variant id, since the product itself is
            // the variant combination.
            carrello.bquadro_carrello = 1;
            carrello.bquadro_quantita_carrello = quantity;
            carrello.bquadro_id_varianti = null;
            carrello.bquadro_id_prodotti = prodotto.id_remoto;
            Controller.save(carrello);
            syncOut.insertElement(carrello, true);
        }
        return false;
    }

    /**
     * Returns true and changes nothing when the product is already on the wishlist. Otherwise it
     * saves a new wishlist row with the cart flag and quantity at 0, queues it through SyncOut and
     * returns false.
     */
    private boolean addToWishlist(Prodotti prodotto) {
        SyncOut syncOut = new SyncOut(this, SyncOut.TYPE_ADD_TO_WISH_LIST, this);
        ProdottiCarrelloLavagna lavagna = Controller.getProductInWishList(prodotto.id_remoto, null);
        if (lavagna != null) {
            return true;
        } else {
            lavagna = new ProdottiCarrelloLavagna();
            lavagna.bquadro_lavagna = 1;
            lavagna.bquadro_carrello = 0;
            lavagna.bquadro_quantita_carrello = 0;
            lavagna.bquadro_id_varianti = null;
            lavagna.bquadro_id_prodotti = prodotto.id_remoto;
            Controller.save(lavagna);
            syncOut.insertElement(lavagna, true);
        }
        return false;
    }

    /**
     * SyncOut reports back here, and neither outcome changes this screen.
     */
    @Override
    public void onOkResponse(int type) {

    }

    @Override
    public void onKoResponse(String response, int type) {

    }
}
