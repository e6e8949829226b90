/*
 * Shows the inventory list only when it is neither empty nor loading, shows an empty-state text
 * when isEmpty is TRUE, and passes loading to an included loader binding. setLoading and
 * setIsEmpty each set one dirty bit and request a rebind. executeBindings takes and clears those
 * bits under the lock, derives the two visibility flags, updates only the views whose inputs
 * changed, and then runs the loader's bindings.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class FragmentInventoryBindingImpl extends FragmentInventoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view_loader included at root index 0 goes into slot 3 of a 4-slot array. No views
        // are mapped by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {3},
            new int[] {R.layout.view_loader});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView2;
    @Nullable
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;

    public FragmentInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root frame, slot 1 the list, slot 2 the empty text and slot 3 the included
     * loader binding.
     */
    private FragmentInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean notLoading = true;
        boolean showEmptyList = false;
        boolean showEmptyText;
        boolean notEmpty;

        // A null isEmpty counts as not TRUE and is treated as non-empty. The empty text is derived
        // as visible only when isEmpty or invalidate-all is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
                // read isEmpty
                showEmptyText = (dirtyFlags & 0x6L) != 0 && isEmpty == java.lang.Boolean.TRUE;
                // read !isEmpty
                notEmpty = isEmpty != java.lang.Boolean.TRUE;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (notEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        else {
                notEmpty = false;
                showEmptyText = false;
        }
        // notLoading stays true only if bit 0x10 (isEmpty not TRUE) was set in this pass and
        // loading is not TRUE. Example: isEmpty null with loading FALSE gives notLoading true and
        // the list visible, while loading TRUE hides the list. A change to loading alone still
        // reaches this point, because mask 0x7 includes 0x1.
        if ((dirtyFlags & 0x10L) == 0 || loading == java.lang.Boolean.TRUE) {
            // read !loading
            notLoading = false;
        }
        if ((dirtyFlags & 0x7L) != 0 && notEmpty) {
            // read !isEmpty && !loading
            showEmptyList = notLoading;
        }
        // The list's visibility depends on both inputs, so it refreshes when either one changes.
        if ((dirtyFlags & 0x7L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.list, showEmptyList);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        // The empty text depends only on isEmpty, so a change to loading alone leaves it
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView2, showEmptyText);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): isEmpty is TRUE
        flag 4 (0x10L): isEmpty is not TRUE
    flag mapping end*/
}
