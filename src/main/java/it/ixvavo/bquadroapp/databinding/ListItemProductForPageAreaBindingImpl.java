/*
 * Binds list_item_product_for_page_area by mapping six id-carrying views into slots 1 to 6 of a
 * seven-entry array, with the root LinearLayout in slot 0, and passing them to the parent. The
 * layout has no variables or expressions, so the rebind cycle only sets and clears one
 * invalidate-all bit.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class ListItemProductForPageAreaBindingImpl extends ListItemProductForPageAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order: image 1, description 2, supplier code 3, code 4, wishlist 5,
        // shoplist 6.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.supplier_code, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.add_to_wishlist, 5);
        sViewsWithIds.put(R.id.add_to_shoplist, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemProductForPageAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemProductForPageAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views alphabetically, so the slots are read as 6, 5, 4, 2, 1, 3; a
        // change to the ids or their order above needs the matching change here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so the flag is assigned rather than ORed.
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
        // The constructor passes 0 observed fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
