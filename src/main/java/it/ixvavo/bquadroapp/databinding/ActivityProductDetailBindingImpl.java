/*
 * Binds the product detail layout. It locates every view once and hands them to the base class. It
 * then applies one fixed effect: passing the old-price text view and true to
 * BindingUtils.strikeThrough. With no variables, invalidateAll is the only trigger for that
 * effect, and the constructor calls it. mDirtyFlags holds the single pending bit and is accessed
 * under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings walks only this layout's own views.
        sIncludes = null;
        // Ids map to slots 2 to 32. Slot 0 (the root) and slot 1 (the old-price view) are found
        // through their layout tags, which is why the constructor clears both tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.toolbar, 2);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.scroll_view, 3);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.pager_images, 4);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.pager_images_indicator, 5);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.products_info_container, 6);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_short_description, 7);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_producer, 8);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_producer_discount, 9);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_code, 10);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_add_to_wishlist, 11);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_old_price_container, 12);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_old_price_currency, 13);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_disponibility_container, 14);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.availability_container, 15);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_disponibiliy_label, 16);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_disponibility_semaphore, 17);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_from, 18);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_currency, 19);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_price, 20);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_promotion_label, 21);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_variant_disponibility_container, 22);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_variant_disponibility_header, 23);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_description_container, 24);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_description_label, 25);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_long_description, 26);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_video_container, 27);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.pager_videos, 28);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.pager_videos_indicator, 29);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_attachments_container, 30);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.product_quantity, 31);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.add_to_shoplist, 32);
    }
    /**
     * Bit 0x1 is the only flag in use; the starting -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the root, the old-price view and the 31 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: addToShoplist is
        // first but sits in slot 32, and productOldPricePrice comes from slot 1.
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[10]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[16]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[18]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[13]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[20]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[8]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[9]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[21]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[31]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tags on the root and the old-price view served only to find them while
        // mapping, so both are cleared.
        this.rootLayout.setTag(null);
        this.productOldPricePrice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the strike-through is applied without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is this binding's only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings to consult, so only this binding's own bit counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; both arguments are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives 0 local fields, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll that races with this pass leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The bit is set only by invalidateAll, so the strike-through is re-applied on every full
        // invalidation and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.strikeThrough(this.productOldPricePrice, true);
        }
    }
}
