/*
 * Shows the product list only when isEmpty and loading are both not TRUE, shows mboundView2 when
 * isEmpty is TRUE, and forwards loading to the included loader binding. The setters OR in 0x1
 * (loading) and 0x2 (isEmpty), and invalidateAll sets 0x4. In executeBindings, 0x8 and 0x10 are
 * local markers for which side of the isEmpty ternary was taken. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the loader child.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentDiscountedProductsBindingImpl extends FragmentDiscountedProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the view_loader include under the root (slot 0) goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {3},
            new int[] {it.ixvavo.bquadroapp.R.layout.view_loader});
        // These five views have ids but no expressions; they fill slots 4 to 8 so they can be
        // handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.search_categories, 4);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.search_view, 5);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.image_gift, 6);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.textview_numero, 7);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.text_filtro_categoria, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView2;

    public FragmentDiscountedProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountedProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // 0x4 alone refreshes everything because every mask tested in executeBindings
                // (0x7, 0x5, 0x6) contains it.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the setters' lock; the child is checked after that.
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
        // Only ids 7 and 5 are accepted; anything else returns false.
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
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEmpty = mIsEmpty;

        boolean isEmptyBooleanTrue = false;
        boolean isEmptyNotTrue = false;
        boolean loadingNotTrue = false;
        boolean listVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read isEmpty == true, only when isEmpty is dirty
                isEmptyBooleanTrue = (dirtyFlags & 0x6L) != 0 && isEmpty == java.lang.Boolean.TRUE;
                // read isEmpty != true
                isEmptyNotTrue = isEmpty != java.lang.Boolean.TRUE;

                // 0x10 marks the branch that needs loading read, that is, when the list might be
                // shown.
                if(isEmptyNotTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read loading != true
                loadingNotTrue = loading != java.lang.Boolean.TRUE;
        }
        // Example: isEmpty null and loading FALSE make the list visible. isEmpty TRUE hides it
        // whatever loading is.
        if ((dirtyFlags & 0x7L) != 0) {
                // read isEmpty != true ? loading != true : false
                listVisible = (isEmptyNotTrue) ? (loadingNotTrue) : (false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.list, listVisible);
        }
        // The mask 0x5 means loading changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        // The mask 0x6 means isEmpty changed or a full refresh is pending; a null isEmpty hides
        // mboundView2.
        if ((dirtyFlags & 0x6L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView2, isEmptyBooleanTrue);
        }
        // Lets the loader child apply its pending loading value in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
