/*
 * Holds the invoice-send binding, whose one variable, loading, is forwarded to the included loader
 * binding. mapBindings fills five slots: the root, the loader include and the three id-mapped
 * views. Setting loading sets dirty bit 0 and invalidateAll sets bit 1; executeBindings clears
 * them under the lock, pushes loading to the loader when either bit was set, then runs the
 * loader's own pending bindings. Lifecycle owners, invalidation and pending state are passed on to
 * the loader too.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

/**
 * Passes loading to the included loader; the other views are only looked up.
 */
public class ActivityInvoiceSendBindingImpl extends ActivityInvoiceSendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size matches the five binding slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The view_loader include under the root (index 0) goes to slot 1 as a ViewLoaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {1},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.send_button, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;

    public ActivityInvoiceSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 loader, 2 toolbar, 3 email, 4 send button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[1];
        // Registers the loader binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all bit, which makes the next pass push loading again.
                mDirtyFlags = 0x2L;
        }
        // The included loader is invalidated too, so a full rebind covers it.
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
        // Pending work in the loader also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the loading variable, the same id passed to notifyPropertyChanged in
        // setLoading.
        if (7 == variableId) {
            // A value that is not a Boolean ends in ClassCastException.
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
            // Bit 0 marks loading as changed; the lock matches the one executeBindings takes to
            // read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Flags are taken and cleared under the lock, so a setLoading after this point sets a
            // new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;

        // Mask 0x3 covers both bits: just after construction the flags are 0x2, so the first pass
        // pushes loading, null included, to the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        // Runs the loader's pending bindings in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
