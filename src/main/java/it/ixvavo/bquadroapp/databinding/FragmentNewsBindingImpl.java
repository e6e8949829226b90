/*
 * Drives the news fragment's visibility from two nullable Booleans, loading and isEmpty. The
 * RecyclerView shows only when neither is TRUE, the empty text only when isEmpty is TRUE, and
 * loading is forwarded to the included loader binding. Setters record a dirty bit and request a
 * rebind. executeBindings consumes those bits under the lock and touches only the views they
 * affect. The child loader binding shares invalidation, pending checks, lifecycle owner and
 * execution with this binding.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

/**
 * Shows the list, the empty text or the loader, depending on loading and isEmpty.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the list, the empty text, and slot 3 for the view_loader include
        // nested in the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {3},
            new int[] {R.layout.view_loader});
        // No ids are mapped, so the root, list and empty text all come from bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView2;
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array that the private constructor then unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[3];
        // Registers the included loader binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags become just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit falls inside masks 0x7, 0x5 and 0x6, so every branch of
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Also marks the included loader for a full rebind.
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
        // Pending work in the child loader binding counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 5 match the ids the setters notify. Unknown ids return false, and a
        // non-Boolean value fails the cast.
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

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // The value is stored before the bit is raised, so a rebind that sees the bit reads the
        // new value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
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
        // Passes the same owner down to the included loader binding.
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean isEmptyTrue = false;
        boolean listVisible = false;

        // Example: isEmpty TRUE and loading FALSE give isEmptyTrue true and listVisible false: the
        // list is hidden, the text shown and the loader receives FALSE. loading TRUE on its own
        // also hides the list. null behaves like FALSE.
        if ((dirtyFlags & 0x7L) != 0) {
                // read isEmpty == true
                isEmptyTrue = isEmpty == java.lang.Boolean.TRUE;
                // read isEmpty != true && loading != true
                listVisible = !isEmptyTrue && loading != java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.list, listVisible);
        }
        // Only a loading change or a full invalidation updates the loader.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        // This mask always implies 0x7, so isEmptyTrue was computed above.
        if ((dirtyFlags & 0x6L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView2, isEmptyTrue);
        }
        // Executes the loader's pending bindings after it has received the current loading value.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
