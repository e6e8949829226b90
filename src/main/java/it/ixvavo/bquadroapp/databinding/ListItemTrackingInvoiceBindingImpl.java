/*
 * Concrete binding for the tracking invoice item. mapBindings fills a six-slot array with the root
 * LinearLayout in slot 0 and campo1 to campo5 in slots 1 to 5, which are passed on in order to the
 * superclass. With no variables, a rebind only clears the dirty flag.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class ListItemTrackingInvoiceBindingImpl extends ListItemTrackingInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot n holds campo n, matching bindings[n] in the private constructor.
        sViewsWithIds.put(R.id.campo1, 1);
        sViewsWithIds.put(R.id.campo2, 2);
        sViewsWithIds.put(R.id.campo3, 3);
        sViewsWithIds.put(R.id.campo4, 4);
        sViewsWithIds.put(R.id.campo5, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemTrackingInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemTrackingInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit for everything in the flag mapping.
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
        // Any variable id is accepted and ignored, since the layout has none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
