/*
 * Declares typed references to the views of the product detail layout, plus the static entry
 * points that create or attach a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_product_detail. The bind overloads wrap a view that already exists, and both
 * paths go through ViewDataBinding. Every field is final and set once in the constructor, so an
 * instance points at the same views for its whole life. No variables or rebinding logic live here.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, with a protected constructor: callers obtain instances from inflate or bind and depend
 * only on these fields.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView addToShoplist;
    @NonNull
    public final android.widget.LinearLayout availabilityContainer;
    /**
     * This class holds the image pager and its indicator side by side but does not link one to the
     * other.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerImages;
    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pagerImagesIndicator;
    /**
     * As with the images, the video pager and its indicator are only stored here, not connected.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerVideos;
    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pagerVideosIndicator;
    @NonNull
    public final android.widget.ImageView productAddToWishlist;
    @NonNull
    public final android.widget.LinearLayout productAttachmentsContainer;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productCode;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productCurrency;
    @NonNull
    public final android.widget.LinearLayout productDescriptionContainer;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productDescriptionLabel;
    @NonNull
    public final android.widget.LinearLayout productDisponibilityContainer;
    /**
     * An ImageView rather than text; no binding expression in these classes sets its image.
     */
    @NonNull
    public final android.widget.ImageView productDisponibilitySemaphore;
    /**
     * The field matches the layout id product_disponibiliy_label, which the subclass maps to slot
     * 16, so renaming one means renaming the other.
     */
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productDisponibiliyLabel;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productFrom;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productLongDescription;
    @NonNull
    public final android.widget.LinearLayout productOldPriceContainer;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productOldPriceCurrency;
    /**
     * The one view of this layout that the subclass changes at bind time: it is passed to
     * BindingUtils.strikeThrough.
     */
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productOldPricePrice;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productPrice;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productProducer;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productProducerDiscount;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productPromotionLabel;
    /**
     * The only editable text view here. No binding in these classes reads its content, so entered
     * values must be taken from the view itself.
     */
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText productQuantity;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productShortDescription;
    @NonNull
    public final android.widget.LinearLayout productVariantDisponibilityContainer;
    @NonNull
    public final android.widget.LinearLayout productVariantDisponibilityHeader;
    @NonNull
    public final android.widget.LinearLayout productVideoContainer;
    @NonNull
    public final android.widget.LinearLayout productsInfoContainer;
    /**
     * The scroll container, held so callers can read or move its scroll position directly.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameters follow the field order and are assigned by position. The subclass passes casts
     * from its bindings array in this order, so reordering parameters without updating that call
     * would silently swap same-typed views.
     */
    protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView addToShoplist
        , android.widget.LinearLayout availabilityContainer
        , androidx.viewpager.widget.ViewPager pagerImages
        , com.viewpagerindicator.CirclePageIndicator pagerImagesIndicator
        , androidx.viewpager.widget.ViewPager pagerVideos
        , com.viewpagerindicator.CirclePageIndicator pagerVideosIndicator
        , android.widget.ImageView productAddToWishlist
        , android.widget.LinearLayout productAttachmentsContainer
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productCode
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productCurrency
        , android.widget.LinearLayout productDescriptionContainer
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productDescriptionLabel
        , android.widget.LinearLayout productDisponibilityContainer
        , android.widget.ImageView productDisponibilitySemaphore
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productDisponibiliyLabel
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productFrom
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productLongDescription
        , android.widget.LinearLayout productOldPriceContainer
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productOldPriceCurrency
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productOldPricePrice
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productPrice
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productProducer
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productProducerDiscount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productPromotionLabel
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText productQuantity
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productShortDescription
        , android.widget.LinearLayout productVariantDisponibilityContainer
        , android.widget.LinearLayout productVariantDisponibilityHeader
        , android.widget.LinearLayout productVideoContainer
        , android.widget.LinearLayout productsInfoContainer
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
            // _localFieldCount tells the base how many observable fields to track; the subclass
            // passes 0.
            super(_bindingComponent, _root, _localFieldCount);
            this.addToShoplist = addToShoplist;
            this.availabilityContainer = availabilityContainer;
            this.pagerImages = pagerImages;
            this.pagerImagesIndicator = pagerImagesIndicator;
            this.pagerVideos = pagerVideos;
            this.pagerVideosIndicator = pagerVideosIndicator;
            this.productAddToWishlist = productAddToWishlist;
            this.productAttachmentsContainer = productAttachmentsContainer;
            this.productCode = productCode;
            this.productCurrency = productCurrency;
            this.productDescriptionContainer = productDescriptionContainer;
            this.productDescriptionLabel = productDescriptionLabel;
            this.productDisponibilityContainer = productDisponibilityContainer;
            this.productDisponibilitySemaphore = productDisponibilitySemaphore;
            this.productDisponibiliyLabel = productDisponibiliyLabel;
            this.productFrom = productFrom;
            this.productLongDescription = productLongDescription;
            this.productOldPriceContainer = productOldPriceContainer;
            this.productOldPriceCurrency = productOldPriceCurrency;
            this.productOldPricePrice = productOldPricePrice;
            this.productPrice = productPrice;
            this.productProducer = productProducer;
            this.productProducerDiscount = productProducerDiscount;
            this.productPromotionLabel = productPromotionLabel;
            this.productQuantity = productQuantity;
            this.productShortDescription = productShortDescription;
            this.productVariantDisponibilityContainer = productVariantDisponibilityContainer;
            this.productVariantDisponibilityHeader = productVariantDisponibilityHeader;
            this.productVideoContainer = productVideoContainer;
            this.productsInfoContainer = productsInfoContainer;
            this.scrollView = scrollView;
            this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for its top view.
        return androidx.databinding.ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_product_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the result is unattached and the XML layout parameters of its
        // root are not resolved against a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_product_detail, null, false, component);
    }
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull android.view.View view) {
        // Wraps a view inflated earlier instead of creating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base look up the binding for this layout; the cast assumes the
        // view came from activity_product_detail.
        return (ActivityProductDetailBinding)bind(component, view, it.ixvavo.bquadroapp.R.layout.activity_product_detail);
    }
}
