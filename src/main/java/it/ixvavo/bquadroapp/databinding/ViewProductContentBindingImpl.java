/*
 * Completes the product content binding: it finds the layout's ten views once, stores them in the
 * base fields, and strikes through the old-price text whenever a rebind follows an invalidation.
 * No variables or observed fields feed it, so one dirty bit is its whole state. invalidateAll sets
 * that bit and requests a rebind; executeBindings copies and clears it under the object lock, then
 * acts on the copy.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public class ViewProductContentBindingImpl extends ViewProductContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_old_price_currency, 6);
        sViewsWithIds.put(R.id.product_from, 7);
        sViewsWithIds.put(R.id.product_currency, 8);
        sViewsWithIds.put(R.id.product_price, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ViewProductContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills a ten-slot array; slots 6 to 9 come from
        // sViewsWithIds, and slots 0 to 5 are the views whose tags are cleared below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewProductContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, and 0 means no observable fields are tracked; slot
        // order decides which view fills which field, for example slot 0 is the image and slot 3
        // the code text.
        super(bindingComponent, roots[0]
            , 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[8]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7]
            , (android.widget.ImageView) bindings[0]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[9]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
            );
        // Slot 4 is a container with no field in the base class, so only this subclass keeps it.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        // Only the views in slots 0 to 5 have their tags cleared; the views in slots 6 to 9 keep
        // theirs.
        this.mboundView4.setTag(null);
        this.productCode.setTag(null);
        this.productDescription.setTag(null);
        this.productImage.setTag(null);
        this.productOldPricePrice.setTag(null);
        this.productProducer.setTag(null);
        setRootTag(roots);
        // Queues the first binding pass, so the strike-through is applied without callers asking
        // for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value collapses to the single bit
                // that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a concurrent invalidateAll is either seen
        // in this pass or sets the bit again and requests its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the copy is 0x1, so the text is styled and the flags
        // are 0; a second pass with no invalidateAll between finds 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // the old price is always shown struck through
            it.ixvavo.bquadroapp.util.BindingUtils.strikeThrough(this.productOldPricePrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
