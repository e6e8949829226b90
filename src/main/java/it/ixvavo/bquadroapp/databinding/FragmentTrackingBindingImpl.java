/*
 * Binds the tracking screen's loading and isEmpty inputs to the list, search container, an
 * empty-state text and an included loader. Each setter sets one dirty bit and requests a rebind,
 * and executeBindings later turns the bits into visibility. The list and search container show
 * together, only when isEmpty is not true and loading is not true; the empty text shows only when
 * isEmpty equals Boolean.TRUE. The included loader receives loading directly and is invalidated,
 * checked, given the lifecycle owner and executed along with this binding.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.util.BindingUtils;

public class FragmentTrackingBindingImpl extends FragmentTrackingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the view_loader included in the root (slot 0) goes in slot 4, and content,
        // search and search_button are found by id into slots 5 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {4},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.search_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView1;

    public FragmentTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array that the private constructor unpacks by index:
        // slot 1 is the search container, 2 the list and 3 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.list.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3];
        this.mboundView1.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in each view mask in executeBindings (0x7, 0x5 and 0x6), so this
                // bit alone refreshes every view.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only ids 7 and 5; any other id returns false and changes nothing.
        boolean variableSet = true;
        // variable ids: 7 loading, 5 isEmpty
        if (7 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (5 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter called during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean notLoading = true;
        boolean listVisible = false;
        boolean emptyTextVisible = false;
        boolean isEmptyNotTrue = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read isEmpty == true
                emptyTextVisible = (dirtyFlags & 0x6L) != 0 && isEmpty == java.lang.Boolean.TRUE;
                // read isEmpty != true
                isEmptyNotTrue = isEmpty != java.lang.Boolean.TRUE;
            if(isEmptyNotTrue) {
                    // Bit 0x10 records that isEmpty is not true, the only case where loading
                    // matters for the list.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // notLoading starts true and is cleared when isEmpty is true or nothing relevant changed,
        // and also when loading is true. Example: isEmpty=false, loading=true sets 0x10, then
        // loading clears notLoading, so the list and search container hide while the loader gets
        // true.
        if ((dirtyFlags & 0x10L) == 0 || loading == java.lang.Boolean.TRUE) {
                notLoading = false;
        }
        if ((dirtyFlags & 0x7L) != 0 && isEmptyNotTrue) {
                // read isEmpty != true ? loading != true : false
                listVisible = notLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingUtils.setVisible(this.list, listVisible);
            // The search container always shares the list's visibility.
            BindingUtils.setVisible(this.searchContainer, listVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setLoading(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.setVisible(this.mboundView1, emptyTextVisible);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): isEmpty != true is false
        flag 4 (0x10L): isEmpty != true is true
    flag mapping end*/
}
