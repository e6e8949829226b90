/*
 * Binds the teeth screen's visibility state to its views: a list, a login prompt text, a content
 * container, an empty-state text and an included loader. Three nullable Boolean inputs (loading,
 * shouldLogin, isEmpty) each set one dirty bit and request a rebind. A later executeBindings pass
 * turns the dirty bits into visibility values. A value counts as true only when it equals
 * Boolean.TRUE, so null behaves as false. The list shows only when the screen is not empty, not
 * loading and no login is needed; the empty text shows when it is empty and no login is needed.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.util.BindingUtils;

public class FragmentTeethBindingImpl extends FragmentTeethBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; slot 0 is the root, and the view_loader layout included there lands
        // in slot 5 as its own binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {5},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        // search_view is located by its id rather than by a binding tag and goes in slot 6, which
        // the superclass exposes as the search view.
        sViewsWithIds.put(R.id.search_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @Nullable
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView1;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView emptyText;

    public FragmentTeethBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the seven-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeethBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            );
        // Clears the tags mapBindings used to locate each bound view; the same step follows for
        // every tagged view below.
        this.list.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.emptyText = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4];
        this.emptyText.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass updates every view
        // from the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in each of the masks executeBindings tests before touching a
                // view, so this one bit refreshes every view.
                mDirtyFlags = 0x8L;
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
        // A pending change in the included loader also counts, because executeBindings is what
        // pushes it through.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 7 loading, 9 shouldLogin, 5 isEmpty
        if (7 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (9 == variableId) {
            setShouldLogin((Boolean) variable);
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
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers, then schedule a rebind; views change only when executeBindings runs.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setShouldLogin(@Nullable Boolean ShouldLogin) {
        this.mShouldLogin = ShouldLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter call made during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean shouldLogin = mShouldLogin;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean shouldLoginTrue = false;
        boolean shouldLoginNotTrue = false;
        boolean isEmptyTrue = false;
        boolean isEmptyNotTrue = false;
        boolean listShown = false;
        boolean emptyTextVisible = false;
        boolean listVisible = false;

        // Mask 0xa means shouldLogin changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
                // read shouldLogin == true
                shouldLoginTrue = shouldLogin == java.lang.Boolean.TRUE;
                // read shouldLogin != true
                shouldLoginNotTrue = shouldLogin != java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // isEmpty == true is needed only for the empty text, which depends on isEmpty,
            // shouldLogin or a full invalidate (0xe); the result is recorded as bit 0x20 or 0x10.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read isEmpty == true
                    isEmptyTrue = isEmpty == java.lang.Boolean.TRUE;
                if(isEmptyTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read isEmpty != true
                isEmptyNotTrue = isEmpty != java.lang.Boolean.TRUE;
            if(isEmptyNotTrue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Bit 0x200 means isEmpty is not true, the only case where loading matters for the list.
        if ((dirtyFlags & 0x200L) != 0) {
                // read loading != true
                listShown = loading != java.lang.Boolean.TRUE;
        }
        // Re-read because if only isEmpty changed, the 0xa block above was skipped and
        // shouldLoginNotTrue would still hold its false default.
        if ((dirtyFlags & 0x20L) != 0) {
                // read shouldLogin != true
                shouldLoginNotTrue = shouldLogin != java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0xeL) != 0 && isEmptyTrue) {
                // read isEmpty == true ? shouldLogin != true : false
                emptyTextVisible = shouldLoginNotTrue;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read isEmpty != true && loading != true
            if(!isEmptyNotTrue) {
                    // When isEmpty is true the list is hidden no matter what loading says.
                    listShown = false;
            }
            if(listShown) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        else {
                listShown = false;
        }
        // Re-read for the same reason: if only loading changed (flags 0x1), shouldLoginNotTrue was
        // never read. Example: loading=false, isEmpty=false, shouldLogin=null gives listShown
        // true, bit 0x80, shouldLoginNotTrue true, so the list becomes visible.
        if ((dirtyFlags & 0x80L) != 0) {
                // read shouldLogin != true
                shouldLoginNotTrue = shouldLogin != java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0xfL) != 0 && listShown) {
                // read (isEmpty != true && loading != true) ? shouldLogin != true : false
                listVisible = shouldLoginNotTrue;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingUtils.setVisible(this.list, listVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The loader follows loading only, or a full invalidate (mask 0x9).
            this.mboundView0.setLoading(loading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The login prompt and the content container are exact opposites: shouldLogin true
            // shows the prompt and hides the content.
            BindingUtils.setVisible(this.mboundView1, shouldLoginTrue);
            BindingUtils.setVisible(this.contentContainer, shouldLoginNotTrue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingUtils.setVisible(this.emptyText, emptyTextVisible);
        }
        // Runs after setLoading so the loader's new value is applied in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): shouldLogin
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): null
        flag 4 (0x10L): isEmpty == true is false
        flag 5 (0x20L): isEmpty == true is true
        flag 6 (0x40L): isEmpty != true && loading != true is false
        flag 7 (0x80L): isEmpty != true && loading != true is true
        flag 8 (0x100L): isEmpty != true is false
        flag 9 (0x200L): isEmpty != true is true
    flag mapping end*/
}
