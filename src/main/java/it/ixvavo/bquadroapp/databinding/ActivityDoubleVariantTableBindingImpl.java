/*
 * Binds a layout whose views are only looked up by id and that has no variables. The static table
 * gives each view id its slot in the bindings array that mapBindings fills (slot 0 is the root),
 * and the private constructor passes slots 1 to 12 to the superclass. The only dirty flag is the
 * invalidate-all bit, so a binding pass does nothing but clear it.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class ActivityDoubleVariantTableBindingImpl extends ActivityDoubleVariantTableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot; for example, the view with id add_to_shoplist lands in
        // bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.dismiss_activity, 2);
        sViewsWithIds.put(R.id.componible_name, 3);
        sViewsWithIds.put(R.id.componible_min_price, 4);
        sViewsWithIds.put(R.id.choice_variant_label, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.table_column_header_container, 7);
        sViewsWithIds.put(R.id.table_row_header_container, 8);
        sViewsWithIds.put(R.id.cell_container, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.total_quantity, 11);
        sViewsWithIds.put(R.id.add_to_shoplist, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDoubleVariantTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDoubleVariantTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is always the layout's root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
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
            // Only the invalidate-all bit can be set, so bindings are pending just from
            // invalidateAll until the next pass.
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
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
