/*
 * Binds three nullable Boolean flags, loading, isEmpty and shouldLogin, to the visibility of the
 * teeth detail screen's views and to an included loader layout. Each setter stores its value, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, derives the combined conditions and updates only the views whose inputs changed.
 * A flag counts as true only when it is Boolean.TRUE, so null behaves like false. The included
 * loader binding is invalidated, given the lifecycle owner, checked for pending work and executed
 * together with this one.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.util.BindingUtils;

public class ActivityTeethDetailBindingImpl extends ActivityTeethDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eighteen slots match the count passed to mapBindings. The loader layout included
        // under the root view (slot 0) is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {8},
            new int[] {it.ixvavo.bquadroapp.R.layout.view_loader});
        // Views found by resource id take slots 9 to 17; slots 0 to 7 are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.toolbar, 9);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.title_1, 10);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.title_2, 11);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.search_view, 12);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.teeth_add_button, 13);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.radioGroup, 14);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.radio_1, 15);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.radio_2, 16);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.add_cart_button, 17);
    }
    // views
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView1;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView7;

    public ActivityTeethDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the superclass in its parameter
     * order. A local field count of zero means no observable is watched, which matches
     * onFieldChange always returning false.
     */
    private ActivityTeethDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Tags are cleared only on the views found by tag (slots 0 to 7); the id-mapped views keep
        // theirs.
        this.layoutRadio.setTag(null);
        this.layoutSearch.setTag(null);
        this.list.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView0 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.title1Layout.setTag(null);
        this.title2Layout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. It falls inside every mask executeBindings
                // tests against 0xf, 0xe, 0xc or 0x9, so all views are refreshed.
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
        // Pending work in the included loader binding also counts as pending work for this
        // binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 5 and 9 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id changes nothing and returns false.
        if (7 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (5 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (9 == variableId) {
            setShouldLogin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setShouldLogin(@Nullable Boolean ShouldLogin) {
        this.mShouldLogin = ShouldLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.Boolean shouldLogin = mShouldLogin;
        boolean notIsEmpty = false;
        boolean isEmptyTrue = false;
        boolean shouldLoginTrue = false;
        boolean notShouldLogin = false;
        boolean notIsEmptyAndNotLoading = false;
        boolean isEmptyAndNotShouldLogin = false;
        boolean listVisible = false;

        // Bits above 0x8 are set only in the local copy, to record which branch a condition took,
        // so later steps read just the operands they need.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !isEmpty
            notIsEmpty = isEmpty != Boolean.TRUE;
            if (notIsEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // isEmptyTrue feeds only mboundView7, which depends on isEmpty and shouldLogin, hence
            // the 0xe mask.
            if ((dirtyFlags & 0xeL) != 0) {
                // read isEmpty
                isEmptyTrue = isEmpty == Boolean.TRUE;
                if (isEmptyTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read shouldLogin
            shouldLoginTrue = shouldLogin == Boolean.TRUE;
            // read !shouldLogin
            notShouldLogin = shouldLogin != Boolean.TRUE;
        }
        // When isEmpty is not TRUE, the list also depends on loading, so loading is read only on
        // the 0x80 branch.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !loading
            notIsEmptyAndNotLoading = loading != Boolean.TRUE;
        }
        // If isEmpty changed alone, the 0xc block was skipped, so notShouldLogin is read here for
        // the isEmpty && !shouldLogin case.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !shouldLogin
            notShouldLogin = shouldLogin != Boolean.TRUE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read isEmpty && !shouldLogin
            isEmptyAndNotShouldLogin = isEmptyTrue ? notShouldLogin : false;
        }
        // Example: isEmpty TRUE makes notIsEmpty false, so notIsEmptyAndNotLoading is forced false
        // and bit 0x100 is set. The list then stays hidden without shouldLogin being read.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !isEmpty && !loading
            if (!notIsEmpty) {
                notIsEmptyAndNotLoading = false;
            }
            if (notIsEmptyAndNotLoading) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Covers a pass where only loading or isEmpty changed and the list still needs
        // shouldLogin.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !shouldLogin
            notShouldLogin = shouldLogin != Boolean.TRUE;
        }
        // Example: loading FALSE, isEmpty null and shouldLogin null give notIsEmpty true,
        // notIsEmptyAndNotLoading true and notShouldLogin true, so the list is visible. Setting
        // loading to TRUE hides it.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !isEmpty && !loading && !shouldLogin
            listVisible = notIsEmptyAndNotLoading ? notShouldLogin : false;
        }
        // With shouldLogin TRUE, the search, radio and both title areas are hidden and mboundView1
        // is shown; null or FALSE does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.setVisible(this.layoutRadio, notShouldLogin);
            BindingUtils.setVisible(this.layoutSearch, notShouldLogin);
            BindingUtils.setVisible(this.mboundView1, shouldLoginTrue);
            BindingUtils.setVisible(this.title1Layout, notShouldLogin);
            BindingUtils.setVisible(this.title2Layout, notShouldLogin);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingUtils.setVisible(this.list, listVisible);
        }
        // The loader depends only on loading, so it updates on bit 0x1 or on a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setLoading(loading);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView7 is shown only when isEmpty is TRUE and shouldLogin is not TRUE.
            BindingUtils.setVisible(this.mboundView7, isEmptyAndNotShouldLogin);
        }
        // Runs the included loader binding's pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): shouldLogin
        flag 3 (0x8L): null
     flag mapping end*/
}
