/*
 * Completes the points product binding, which has no variables, no observed fields and nothing to
 * apply. Its dirty bit only records that a pass is pending. The constructor collects the five
 * views into slots, stores them, clears their tags and queues one pass; executeBindings then just
 * zeroes the flags.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProductPointsContentBindingImpl extends ViewProductPointsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewProductPointsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewProductPointsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order decides field assignment: 0 image, 1 description, 2 producer, 3 code, 4
        // recharge points.
        super(bindingComponent, roots[0]
            , 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[1]
            , (android.widget.ImageView) bindings[0]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            );
        this.productCode.setTag(null);
        this.productDescription.setTag(null);
        this.productImage.setTag(null);
        this.productProducer.setTag(null);
        this.productRechargePoints.setTag(null);
        setRootTag(roots);
        // Queues a pass even though nothing is bound, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with the single pending bit.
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
        // Any variable id and value are dropped, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views need updating, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
