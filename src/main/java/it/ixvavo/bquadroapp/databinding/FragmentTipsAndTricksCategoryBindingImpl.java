/*
 * Binds the tips-and-tricks category layout, which has no variables and no bound expressions. The
 * constructor maps the root, grid and loader into a three-slot array and hands the grid and loader
 * to the superclass. The dirty-flag cycle still runs: invalidateAll sets the single bit,
 * executeBindings clears it, and nothing else changes any view.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class FragmentTipsAndTricksCategoryBindingImpl extends FragmentTipsAndTricksCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the grid and loader are found by id into slots 1 and 2, and slot 0
        // is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categories, 1);
        sViewsWithIds.put(R.id.loader, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTipsAndTricksCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTipsAndTricksCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jess.ui.TwoWayGridView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag links the root view to this binding; invalidateAll then schedules the first,
        // empty, pass.
        setRootTag(root);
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
        // Returns true for every id although nothing is stored, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
