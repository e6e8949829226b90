/*
 * Shows a detail screen for either a product or a componible, chosen by which id the launching
 * intent carries, and lets the user put the product into the cart, the recharge list or the wish
 * list. The static starters store a target (cart or recharge) and one id. onCreate reads them and
 * calls setupProduct or setupComponible, which load the data through Controller and fill the bound
 * views. Button clicks reach onClick, which branches on whichever model was loaded. For a product
 * with variants, ProductVariantsActivity picks a variant and its result comes back through
 * onActivityResult into the addTo* methods. These save a ProdottiCarrelloLavagna row and push it
 * with SyncOut, whose delegate callbacks report the outcome.
 */
package it.ixvavo.bquadroapp.ui.product.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityProductDetailBinding;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.ProdottiFiles;
import it.ixvavo.bquadroapp.model.ProdottiImmagini;
import it.ixvavo.bquadroapp.model.ProdottiLinks;
import it.ixvavo.bquadroapp.model.ProdottiVideos;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.sync.SyncOut;
import it.ixvavo.bquadroapp.ui.componible.DoubleVariantTableActivity;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;
import it.ixvavo.bquadroapp.ui.product.adapter.ProductVariantsAdapter;
import it.ixvavo.bquadroapp.util.PriceFormat;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as click listener for the two action buttons and the video thumbnails, and as
 * SyncOut delegate for the three add operations.
 */
public class ProductDetailActivity extends CoreActivity implements View.OnClickListener, SyncOut.Delegate {

    /**
     * Intent extra holding TARGET_CART or TARGET_RECHARGE; it decides the main button's label and
     * whether that button adds to the cart or to the recharge list.
     */
    private static final String ARGS_TARGET = "args_target";
    /**
     * Read in onCreate with default false. When true, the up button restarts HomeActivity instead
     * of going back.
     */
    private static final String ARGS_FROM_NOTIFICATION = "args_from_notification";

    /**
     * The two target values only need to differ from each other; when the extra is absent,
     * isRecharge falls back to TARGET_CART.
     */
    private static final int TARGET_CART = 101;
    private static final int TARGET_RECHARGE = 102;

    /**
     * Only one of the two id extras is written by start, so each instance shows either a product
     * or a componible.
     */
    private static final String ARGS_PRODUCT_ID = "args_product_id";
    private static final String ARGS_COMPONIBLE_ID = "args_componible_id";

    /**
     * Boxed Boolean, but it is only ever assigned from getBooleanExtra, so it is never null.
     */
    private Boolean fromNotification = false;

    private ActivityProductDetailBinding mBinding;

    /**
     * Set by setupProduct, or left null when the screen shows a componible; onClick uses this null
     * test to tell the two modes apart.
     */
    private Prodotti mProduct;
    private Componibili mComponible;
    /**
     * For a componible this holds a single synthetic image built from the componible's own image
     * field.
     */
    private List<ProdottiImmagini> mProductImages;
    private List<ProdottiVideos> mProductVideos;
    private List<Varianti> mProductVariants;
    private List<ProdottiFiles> mProductFiles;
    private List<ProdottiLinks> mProductLinks;

    /**
     * Exactly one of these two ids is set in onCreate, or neither when the intent carried no
     * positive id.
     */
    private Integer mProductId;
    private Integer mComponibleId;

    /**
     * The tag is a ProdottiLinks set by inflateAttachment in showLinks; the cast fails if a view
     * with another tag type is given this listener.
     */
    private View.OnClickListener mLinkListener = view -> {
        ProdottiLinks prodottiLinks = (ProdottiLinks)view.getTag();
        Utils.Intents.openUrl(ProductDetailActivity.this, prodottiLinks.bquadro_link);
    };
    /**
     * Paired with showFiles, which tags each attachment row with its ProdottiFiles before this
     * listener reads it.
     */
    private View.OnClickListener mFileListener = view -> {
        ProdottiFiles prodottiFiles = (ProdottiFiles)view.getTag();
        Utils.Intents.openUrl(ProductDetailActivity.this, prodottiFiles.bquadro_file);
    };

    public static void startForCart(Activity activity, Integer productId, Integer componibleId) {
        start(activity, productId, componibleId, TARGET_CART);
    }

    public static void startForRecharge(Activity activity, Integer productId, Integer componibleId) {
        start(activity, productId, componibleId, TARGET_RECHARGE);
    }

    /**
     * A positive product id wins over the componible id; only one of them is stored. If neither is
     * positive, no id is put, and onCreate sets up neither model, so the screen stays unfilled.
     */
    private static void start(Activity activity, Integer productId, Integer componibleId, int target) {
        Intent i = new Intent(activity, ProductDetailActivity.class);
        i.putExtra(ARGS_TARGET, target);

        if (productId != null && productId > 0) {
            i.putExtra(ARGS_PRODUCT_ID, productId);
        } else if (componibleId != null && componibleId > 0) {
            i.putExtra(ARGS_COMPONIBLE_ID, componibleId);
        }

        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupProduct or setupComponible runs, because both write
        // straight into its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        fromNotification = getIntent().getBooleanExtra(ARGS_FROM_NOTIFICATION,false);
        setSupportActionBar(mBinding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // -1 marks a missing extra; start only ever stores positive ids, so the > 0 tests below
        // separate the product case from the componible case.
        int productId = getIntent().getIntExtra(ARGS_PRODUCT_ID, -1);
        int componibleId = getIntent().getIntExtra(ARGS_COMPONIBLE_ID, -1);

        if (productId > 0) {
            mProductId = productId;
            setupProduct();
        } else if (componibleId > 0) {
            mComponibleId = componibleId;
            setupComponible();
        }

        // The label is set after setup, so it applies in both modes. The click still goes through
        // onClick, which ignores the target for a componible.
        if (isRecharge()) {
            mBinding.addToShoplist.setText(R.string.add_to_giftlist);
        } else {
            mBinding.addToShoplist.setText(R.string.add_to_shoplist);
        }

        mBinding.addToShoplist.setOnClickListener(this);
        mBinding.productAddToWishlist.setOnClickListener(this);
    }

    /**
     * Read fresh from the intent each time instead of cached, with cart as the default when no
     * target was passed.
     */
    private boolean isRecharge() { return getIntent().getIntExtra(ARGS_TARGET, TARGET_CART) == TARGET_RECHARGE; }

    /**
     * Each ProductVariantsActivity request code maps to the add method for the same list, with the
     * chosen variant id (0 if the extra is missing). Cancelled results do nothing. Unknown codes
     * go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ProductVariantsActivity.REQUEST_CODE_CART) {
            if (resultCode == Activity.RESULT_OK) {
                int variantId = data.getIntExtra(ProductVariantsActivity.RESULT_SELECTED_VARIANT_ID, 0);

                addToCart(variantId);
            }
        } else if (requestCode == ProductVariantsActivity.REQUEST_CODE_WISH_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                int variantId = data.getIntExtra(ProductVariantsActivity.RESULT_SELECTED_VARIANT_ID, 0);

                addToWishList(variantId);
            }
        } else if (requestCode == ProductVariantsActivity.REQUEST_CODE_RECHARGE) {
            if (resultCode == Activity.RESULT_OK) {
                int variantId = data.getIntExtra(ProductVariantsActivity.RESULT_SELECTED_VARIANT_ID, 0);

                addToRecharge(variantId);
            }
        } else if (requestCode == DoubleVariantTableActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A componible added from DoubleVariantTableActivity is saved there, so only the
                // options menu is rebuilt here.
                supportInvalidateOptionsMenu();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the screen was opened from a notification there may be nothing to go back to, so
        // the up button restarts home instead.
        if (item.getItemId() == android.R.id.home) {
            if(fromNotification){
                HomeActivity.startFromScratch(this);
            }else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupProduct() {
        mProduct = Controller.getProduct(mProductId);

        // An unknown id closes the screen. The return is needed because every line below
        // dereferences mProduct.
        if (mProduct == null) {
            finish();
            return;
        }

        mProductImages = Controller.getProductImages(mProductId);
        mProductVideos = Controller.getProductVideos(mProductId);
        mProductVariants = Controller.getProductVariants(mProductId);
        mProductFiles = Controller.getProductFiles(mProductId);
        mProductLinks = Controller.getProductLinks(mProductId);

        getSupportActionBar().setTitle(mProduct.bquadro_descrizione == null ? "" : mProduct.bquadro_descrizione);

        setupImagesPager(mBinding.pagerImages, mBinding.pagerImagesIndicator);

        // Videos get a pager only when there is at least one; otherwise the whole video block is
        // removed from the layout.
        if (mProductVideos.size() > 0) {
            setupVideosPager(mBinding.pagerVideos, mBinding.pagerVideosIndicator);
        } else {
            mBinding.productVideoContainer.setVisibility(View.GONE);
        }

        // Both lists are rendered when either one is non-empty; an empty list just adds no rows to
        // the shared container.
        if (mProductFiles.size() > 0 || mProductLinks.size() > 0) {
            showFiles(getLayoutInflater());
            showLinks(getLayoutInflater());
        } else {
            mBinding.productAttachmentsContainer.setVisibility(View.GONE);
        }

        if (mProduct.isPromozione()) {
            mBinding.productPromotionLabel.setVisibility(View.VISIBLE);
            mBinding.productPromotionLabel.setText(mProduct.getPromozioneDesc());
        } else {
            mBinding.productPromotionLabel.setVisibility(View.GONE);
        }

        mBinding.productShortDescription.setText(mProduct.bquadro_descrizione == null ? "" : mProduct.bquadro_descrizione);
        mBinding.productProducer.setText(mProduct.bquadro_codice_fornitori == null ? "" : mProduct.bquadro_codice_fornitori);

        String discount = mProduct.getScontoMarchioString();
        mBinding.productProducerDiscount.setText(discount == null ? "" : discount);
        mBinding.productCode.setText(mProduct.bquadro_codice == null ? "" : mProduct.bquadro_codice);

        // A price of zero or less leaves the price views as the layout defines them. With
        // showDiscount, the list price goes in the old-price view and the discounted string from
        // the model becomes the main price.
        if (mProduct.bquadro_prezzo > 0.0) {
            PriceFormat pf = new PriceFormat();
            String pfPrice = pf.format(mProduct.bquadro_prezzo);
            String pfDiscountedPrice = mProduct.getPrezzoScontatoString();

            if (mProduct.showDiscount()) {
                mBinding.productOldPriceContainer.setVisibility(View.VISIBLE);
                mBinding.productOldPricePrice.setText(pfPrice);
                mBinding.productPrice.setText(pfDiscountedPrice);
            } else {
                mBinding.productOldPriceContainer.setVisibility(View.GONE);
                mBinding.productPrice.setText(pfPrice);
            }
        }

        // Null notes count as empty and hide the description block; otherwise the HTML is stripped
        // before display.
        if (TextUtils.isEmpty(mProduct.bquadro_note == null ? "" : mProduct.bquadro_note)) {
            mBinding.productDescriptionContainer.setVisibility(View.GONE);
        } else {
            mBinding.productLongDescription.setText(Utils.stripHtml(mProduct.bquadro_note == null ? "" : mProduct.bquadro_note));
        }

        // With variants, each variant gets its own row and colour from its availability status,
        // and the single product semaphore is made INVISIBLE so it keeps its space. Without
        // variants, the product's own status is shown, with null treated as 0.
        if (mProductVariants.size() > 0) {
            mBinding.productVariantDisponibilityContainer.setVisibility(View.VISIBLE);
            mBinding.availabilityContainer.setVisibility(View.INVISIBLE);

            for (Varianti variant : mProductVariants) {
                View view = getLayoutInflater().inflate(R.layout.list_item_product_variant, mBinding.productVariantDisponibilityContainer, false);

                ((TextView)view.findViewById(R.id.variant_description)).setText(variant.bquadro_descrizione);
                view.findViewById(R.id.variant_icon).setBackgroundResource(ProductVariantsAdapter.getAvailabilityColorByStatus(variant.bquadro_stato_disponibilita));

                mBinding.productVariantDisponibilityContainer.addView(view);
            }
        } else {
            mBinding.productVariantDisponibilityContainer.setVisibility(View.GONE);
            mBinding.availabilityContainer.setVisibility(View.VISIBLE);
            mBinding.productDisponibilitySemaphore.setBackgroundResource(ProductVariantsAdapter.getAvailabilityColorByStatus(mProduct.bquadro_stato_disponibilita != null ? mProduct.bquadro_stato_disponibilita : 0));
        }

        // The quantity starts at the product's minimum when that is positive, else 1. For example,
        // minimum 6 gives "6", while null or 0 gives "1".
        int defaultQuantity = 1;

        if (mProduct.bquadro_quantitaMin != null && mProduct.bquadro_quantitaMin > 0) {
            defaultQuantity = mProduct.bquadro_quantitaMin;
        }

        mBinding.productQuantity.setText(String.valueOf(defaultQuantity));
        // The field becomes focusable on the first touch. Returning false lets the view's normal
        // touch handling continue, so the edit still receives the event.
        mBinding.productQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);

                return false;
            }
        });
    }

    /**
     * A componible has no videos, attachments, promotion, discount or variants here, so those
     * blocks are hidden. Quantity is fixed at 1 and disabled, because adding goes through
     * DoubleVariantTableActivity instead.
     */
    private void setupComponible() {
        mComponible = Controller.getComponible(mComponibleId);

        if (mComponible == null) {
            finish();
            return;
        }

        getSupportActionBar().setTitle(mComponible.bquadro_descrizione == null ? "" : Utils.stripHtml(mComponible.bquadro_descrizione));

        // A null image becomes "", so the images pager shows its placeholder rather than falling
        // back to mProduct, which is null in this mode.
        ProdottiImmagini componibleImage = new ProdottiImmagini();
        componibleImage.bquadro_immagine = mComponible.bquadro_immagine == null ? "" : mComponible.bquadro_immagine;

        mProductImages = new ArrayList<>();
        mProductImages.add(componibleImage);

        setupImagesPager(mBinding.pagerImages, mBinding.pagerImagesIndicator);

        mBinding.productVideoContainer.setVisibility(View.GONE);
        mBinding.productAttachmentsContainer.setVisibility(View.GONE);
        mBinding.productPromotionLabel.setVisibility(View.GONE);
        mBinding.productShortDescription.setText(mComponible.bquadro_descrizione == null ? "" : Utils.stripHtml(mComponible.bquadro_descrizione));
        mBinding.productProducer.setText(mComponible.bquadro_codice_fornitori == null ? "" : mComponible.bquadro_codice_fornitori);
        mBinding.productCode.setText(mComponible.bquadro_codice == null ? "" : mComponible.bquadro_codice);

        // Shows the minimum price only when it is present and positive.
        if (mComponible.bquadro_prezzo_minimo != null && mComponible.bquadro_prezzo_minimo > 0.0) {
            PriceFormat pf = new PriceFormat();

            mBinding.productPrice.setText(pf.format(mComponible.bquadro_prezzo_minimo));
        }

        // The same descrizione fills the title, the short description and, stripped of HTML, the
        // long description.
        if (TextUtils.isEmpty(mComponible.bquadro_descrizione == null ? "" : mComponible.bquadro_descrizione)) {
            mBinding.productDescriptionContainer.setVisibility(View.GONE);
        } else {
            mBinding.productLongDescription.setText(Utils.stripHtml(mComponible.bquadro_descrizione == null ? "" : mComponible.bquadro_descrizione));
        }

        mBinding.productVariantDisponibilityContainer.setVisibility(View.GONE);
        mBinding.availabilityContainer.setVisibility(View.VISIBLE);
        mBinding.productDisponibilitySemaphore.setVisibility(View.GONE);
        mBinding.productQuantity.setText("1");
        mBinding.productQuantity.setEnabled(false);
    }

    /**
     * Builds one URL per image. An empty list falls back to the product's main image, so the pager
     * always has at least one page. This fallback reads mProduct, and setupComponible avoids it by
     * always supplying one image.
     */
    private void setupImagesPager(ViewPager viewPager, CirclePageIndicator indicator) {
        ArrayList<String> imageUrls;

        if (mProductImages.size() > 0) {
            imageUrls = new ArrayList<>(mProductImages.size());

            for (ProdottiImmagini image : mProductImages) {
                imageUrls.add(image.bquadro_immagine);
            }
        } else {
            imageUrls = new ArrayList<>(1);
            imageUrls.add(mProduct.bquadro_immagine);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);

                container.addView(view);

                // Empty or null URLs skip Picasso and show the placeholder directly. Failed loads
                // also end on the same placeholder through error().
                if (!TextUtils.isEmpty(imageUrls.get(position))) {
                    Picasso.get().load(imageUrls.get(position)).fit().centerInside().placeholder(R.drawable.placeholder_product).error(R.drawable.placeholder_product).into(view);
                } else {
                    view.setImageResource(R.drawable.placeholder_product);
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // With a single image the indicator is left as the layout sets it and is not bound to the
        // pager.
        if (imageUrls.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        }
    }

    /**
     * Unlike the images pager, this one reads mProductVideos live in getCount, so it relies on
     * that list being loaded before setup.
     */
    private void setupVideosPager(ViewPager viewPager, CirclePageIndicator indicator) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mProductVideos.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);

                container.addView(view);

                // The thumbnail URL comes from the video's bquadro_codice placed in the YouTube
                // image path. No placeholder is set, so a failed load leaves the view empty.
                Picasso.get().load(String.format("http://img.youtube.com/vi/%s/0.jpg", mProductVideos.get(position).bquadro_codice)).fit().centerInside().into(view);

                // The page index is stored as the tag so onClick can find the matching video;
                // onClick treats any click that is not one of the two buttons as a video click.
                view.setTag(position);
                view.setOnClickListener(ProductDetailActivity.this);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        if (mProductVideos.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        }
    }

    /**
     * Every add action needs a login, and the message resource names which action was refused.
     * Choosing login only opens LoginActivity; this screen does not retry the action afterwards.
     */
    private void showMandatoryLoginAlert(int message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.start(ProductDetailActivity.this);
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
            // Products with variants must first pick one; the result returns in onActivityResult
            // under REQUEST_CODE_WISH_LIST. Products without variants are added with a null
            // variant id.
            if (mProductVariants.size() > 0) {
                ProductVariantsActivity.startForWishList(this, mProductId);
            } else {
                addToWishList(null);
            }
        } else {
            showMandatoryLoginAlert(R.string.login_lavagna);
        }
    }

    private void addToWishList(Integer variantId) {
        // The SyncOut is created before the duplicate check, but it is only used if the row is
        // new.
        SyncOut syncOut = new SyncOut(this, SyncOut.TYPE_ADD_TO_WISH_LIST, this);

        // Duplicates are matched on product plus variant, so the same product with a different
        // variant is still accepted.
        ProdottiCarrelloLavagna currentProduct = Controller.getProductInWishList(mProductId, variantId);

        if (currentProduct != null) {
            showAlert(R.string.warning, R.string.wishlist_already_present);
            return;
        }

        ProdottiCarrelloLavagna productInWishlist = new ProdottiCarrelloLavagna();

        // A wish-list row carries no quantity. The cart flag and cart quantity are zeroed
        // explicitly so the row is marked as wish list only.
        productInWishlist.bquadro_lavagna = 1;
        productInWishlist.bquadro_carrello = 0;
        productInWishlist.bquadro_quantita_carrello = 0;
        productInWishlist.bquadro_id_varianti = variantId;
        productInWishlist.bquadro_id_prodotti = mProductId;

        // Saved locally first, then sent through SyncOut, whose result reaches onOkResponse or
        // onKoResponse with TYPE_ADD_TO_WISH_LIST.
        Controller.save(productInWishlist);

        syncOut.insertElement(productInWishlist, true);
    }

    private void handleAddToCart() {
        if (Controller.getConfig().loginOk()) {
            if (mProductVariants.size() > 0) {
                ProductVariantsActivity.startForCart(this, mProductId);
            } else {
                addToCart(null);
            }
        } else {
            showMandatoryLoginAlert(R.string.login_carrello);
        }
    }

    private void addToCart(Integer variantId) {
        SyncOut syncOut = new SyncOut(this, SyncOut.TYPE_ADD_TO_SHOP_LIST, this);

        ProdottiCarrelloLavagna currentProduct = Controller.getProductInCart(mProductId, variantId);

        if (currentProduct != null) {
            showAlert(R.string.warning, R.string.shoplist_already_present);
            return;
        }

        // The quantity is read when the add happens. For the variant path, that is when
        // onActivityResult returns, so whatever is in the field at that moment is used.
        if (!mBinding.productQuantity.getText().toString().isEmpty()) {
            ProdottiCarrelloLavagna productInCart = new ProdottiCarrelloLavagna();

            productInCart.bquadro_carrello = 1;
            productInCart.bquadro_quantita_carrello = getInputQuantity();
            productInCart.bquadro_id_varianti = variantId;
            productInCart.bquadro_id_prodotti = mProductId;

            Controller.save(productInCart);

            syncOut.insertElement(productInCart, true);
        } else {
            showAlert(R.string.warning, R.string.wrong_quantities);
        }
    }

    /**
     * Parses the field text as an integer. Callers check for empty text before calling it.
     */
    private Integer getInputQuantity() {
        return Integer.valueOf(mBinding.productQuantity.getText().toString());
    }

    private void handleAddToRecharge() {
        if (Controller.getConfig().loginOk()) {
            if (mProductVariants.size() > 0) {
                ProductVariantsActivity.startForRecharge(this, mProductId);
            } else {
                // The credit limit is truncated to int, so a limit of 3.9 allows at most 3.
                int max = (int) Controller.getConfig().getMaxCreditoFor(mProduct, null);

                if (mBinding.productQuantity.getText().toString().isEmpty()) {
                    showAlert(R.string.warning, R.string.wrong_quantities);
                } else if (getInputQuantity() > max) {
                    String msg = max <= 0 ? getString(R.string.non_puoi_aggiungere_omaggi) : getString(R.string.omaggi_max_, String.valueOf(max));

                    // The dialog is not cancelable, so only its OK button closes it.
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage(msg)
                            .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                } else {
                    addToRecharge(null);
                }
            }
        } else {
            showMandatoryLoginAlert(R.string.login_omaggi);
        }
    }

    /**
     * Same sequence as addToCart (duplicate check, quantity check, local save, sync), but it
     * writes the recharge flag and quantity fields instead of the cart ones.
     */
    private void addToRecharge(Integer variantId) {
        SyncOut syncOut = new SyncOut(this, SyncOut.TYPE_ADD_TO_RECHARGE_LIST, this);

        ProdottiCarrelloLavagna currentProduct = Controller.getProductInRecharge(mProductId, variantId);

        if (currentProduct != null) {
            showAlert(R.string.warning, R.string.giftlist_already_present);
            return;
        }

        // Unlike addToCart, this also guards against getText() returning null before reading the
        // string.
        if (mBinding.productQuantity.getText() == null || mBinding.productQuantity.getText().toString().isEmpty()) {
            showAlert(R.string.warning, R.string.wrong_quantities);
            return;
        }

        ProdottiCarrelloLavagna productInRecharge = new ProdottiCarrelloLavagna();

        productInRecharge.bquadro_recharge = 1;
        productInRecharge.bquadro_quantita_recharge = getInputQuantity();
        productInRecharge.bquadro_id_varianti = variantId;
        productInRecharge.bquadro_id_prodotti = mProductId;

        Controller.save(productInRecharge);

        syncOut.insertElement(productInRecharge, true);
    }

    /**
     * Each file becomes one attachment row, with the PDF icon and mFileListener; the rows are
     * appended after any already in the container.
     */
    private void showFiles(LayoutInflater inflater) {
        for (ProdottiFiles pFiles : mProductFiles) {
            View view = inflater.inflate(R.layout.list_item_product_attachment, mBinding.productAttachmentsContainer, false);
            view = inflateAttachment(view, pFiles.bquadro_descrizione, R.drawable.ic_pdf, pFiles, mFileListener);

            mBinding.productAttachmentsContainer.addView(view);
        }
    }

    /**
     * Links use the same row layout and container as files. Because showLinks runs after
     * showFiles, links are listed below files.
     */
    private void showLinks(LayoutInflater inflater) {
        for (ProdottiLinks pLink : mProductLinks) {
            View view = inflater.inflate(R.layout.list_item_product_attachment, mBinding.productAttachmentsContainer, false);
            view = inflateAttachment(view, pLink.bquadro_descrizione, R.drawable.ic_link, pLink, mLinkListener);

            mBinding.productAttachmentsContainer.addView(view);
        }
    }

    /**
     * Static helper that fills a row's icon and text. It pairs the listener with the tag that
     * listener expects, and returns the same view for chaining.
     */
    private static View inflateAttachment(View view, String description, int iconResid, Object tag, View.OnClickListener listener) {
        ((ImageView)view.findViewById(R.id.icon)).setImageResource(iconResid);
        ((TextView)view.findViewById(R.id.description)).setText(description);
        view.setOnClickListener(listener);
        view.setTag(tag);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Product mode is checked first. In componible mode both buttons open
        // DoubleVariantTableActivity, with the boolean telling it whether this is the wish-list
        // button. Clicks when neither model is loaded do nothing.
        if (mProduct != null) {
            if (view.getId() == R.id.add_to_shoplist) {
                if (isRecharge()) {
                    handleAddToRecharge();
                } else {
                    handleAddToCart();
                }
            } else if (view.getId() == R.id.product_add_to_wishlist) {
                handleAddToWishList();
            } else {
                // Only video thumbnails reach this branch, since they are the only other views
                // given this listener, and their tag is the page index.
                int videoIndex = (Integer)view.getTag();
                Utils.Intents.openYouTubeVideo(this, mProductVideos.get(videoIndex).bquadro_codice);
            }
        } else if (mComponible != null) {
            if (view.getId() == R.id.add_to_shoplist) {
                DoubleVariantTableActivity.start(this, mComponible.id_remoto, false);
            } else if (view.getId() == R.id.product_add_to_wishlist) {
                DoubleVariantTableActivity.start(this, mComponible.id_remoto, true);
            }
        }
    }

    @Override
    public void onOkResponse(int type) {
        // The options menu is rebuilt after any successful add. The message is chosen by type:
        // shop list and recharge have their own, and any other type shows the wish-list text.
        supportInvalidateOptionsMenu();
        showAlert(R.string.info, type == SyncOut.TYPE_ADD_TO_SHOP_LIST ? R.string.shoplist_add : (type == SyncOut.TYPE_ADD_TO_RECHARGE_LIST ? R.string.recharge_add : R.string.wishlist_add));
    }

    @Override
    public void onKoResponse(String exception, int type) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(exception)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
