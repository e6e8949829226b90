/*
 * Ties the Boolean loading to the visibility of view_loader's root FrameLayout. setLoading and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and calls BindingUtils.setVisible with whether loading is
 * exactly TRUE. The constructor replaces the all-bits-set start value with the invalidate-all bit,
 * so the first pass applies visibility even if loading is never set.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the overlay while loading is TRUE and hides it otherwise (null included).
 */
public class ViewLoaderBindingImpl extends ViewLoaderBinding {

    /**
     * Both tables stay null: there are no included layouts and no extra ids, so mapBindings maps
     * only the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 sizes the bindings array to the root alone, read back as bindings[0]
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidation the overlay would keep its layout visibility until
        // setLoading is called; with loading still null the first bind hides it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone already makes executeBindings
                // refresh every binding.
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
        // 7 is the id this binding maps to loading; any other id changes nothing and returns
        // false. A non-Boolean value fails the cast.
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable maps to loading, so property listeners see the
        // change before the rebind runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a setLoading arriving during
            // the bind sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        boolean loadingTrue = false;

        // 0x3 covers both bits, so either a loading change or a full invalidation updates the
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                // read loading == true
                loadingTrue = loading == java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: loading null gives loadingTrue false, so setVisible hides the frame;
            // Boolean.TRUE shows it.
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView0, loadingTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
