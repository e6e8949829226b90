/*
 * Shows either the horizontal category grid or the vertical category list, depending on
 * catalogHorizontal. The setter ORs bit 0x1 into mDirtyFlags and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and updates
 * both visibilities when either bit is present.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentCatalogBindingImpl extends FragmentCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // search, search_button and loader have ids but no expressions; they take slots 3 to 5
        // only so they can be passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.search, 3);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.search_button, 4);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.loader, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two category views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jess.ui.TwoWayGridView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.categories.setTag(null);
        this.categoriesVertical.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full refresh because the only mask tested, 0x3, contains it.
                mDirtyFlags = 0x2L;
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
        // The only variable id this binding accepts; any other returns false.
        if (2 == variableId) {
            setCatalogHorizontal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogHorizontal(@Nullable java.lang.Boolean CatalogHorizontal) {
        this.mCatalogHorizontal = CatalogHorizontal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setter's bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean catalogHorizontal = mCatalogHorizontal;

        boolean catalogHorizontalTrue = false;
        boolean catalogHorizontalFalse = false;

        // Identity tests: TRUE shows only categories, FALSE shows only categoriesVertical, and
        // null gives false to both setVisible calls.
        if ((dirtyFlags & 0x3L) != 0) {
                // read catalogHorizontal == false
                catalogHorizontalFalse = catalogHorizontal == java.lang.Boolean.FALSE;
                // read catalogHorizontal == true
                catalogHorizontalTrue = catalogHorizontal == java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.categories, catalogHorizontalTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.categoriesVertical, catalogHorizontalFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
