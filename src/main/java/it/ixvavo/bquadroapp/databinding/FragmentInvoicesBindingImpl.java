/*
 * Binds one nullable Boolean, isEmpty, to the invoices fragment's RecyclerView and empty text,
 * always setting the two to opposite visibility. setIsEmpty stores the value, raises a dirty bit
 * and requests a rebind. executeBindings copies and clears the bits under the lock and pushes both
 * visibilities through BindingUtils.setVisible.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the list, or the empty text when isEmpty is TRUE.
 */
public class FragmentInvoicesBindingImpl extends FragmentInvoicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no ids, every one of the three slots (root, list, empty text) comes
        // from a bound view rather than an id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView2;

    public FragmentInvoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tags used to find the bound views are cleared once mapping is done.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It also matches the 0x3 mask, so a full rebind
                // sets both views.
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
        // Only id 5 is handled here, the same id setIsEmpty notifies. Others return false, and a
        // non-Boolean value fails the cast.
        if (5 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        // The value is stored before the bit is raised, so the rebind reads the new value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean isEmptyTrue = false;

        // Example: isEmpty FALSE or null gives isEmptyTrue false, so the list becomes visible and
        // the text hidden; TRUE flips both. The check compares against Boolean.TRUE itself.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isEmpty == true
                isEmptyTrue = isEmpty == java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.list, !isEmptyTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView2, isEmptyTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
