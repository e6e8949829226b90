/*
 * Binds the reassortment product list item layout. A static table gives seven view ids the slots 1
 * to 7 of an eight-slot array that mapBindings fills from the inflated tree, with the root
 * RelativeLayout in slot 0. The constructor passes those slots to the superclass as typed views,
 * tags the root and marks everything dirty. The layout has no variables or observable fields, so a
 * rebind only clears the dirty flag.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class ListItemReassortmentProductBindingImpl extends ListItemReassortmentProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must equal the bindings[] index cast in the private constructor,
        // so R.id.image at 5 reaches the superclass as bindings[5]; changing one side alone hands
        // the superclass the wrong view or a failed cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_to_wishlist, 1);
        sViewsWithIds.put(R.id.add_to_shoplist, 2);
        sViewsWithIds.put(R.id.quantity, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.supplier_code, 6);
        sViewsWithIds.put(R.id.code, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemReassortmentProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root in slot 0 plus the seven ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemReassortmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // The dirty flags start as all ones; this call narrows them to 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id is accepted and reported as set, and nothing is stored, because the
        // layout declares no variables.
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
            // There is nothing to apply; clearing the flags makes hasPendingBindings report false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
