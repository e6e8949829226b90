/*
 * Implements the tips and tricks list binding by toggling two views from the isEmpty flag. The
 * list is visible unless isEmpty is Boolean.TRUE, and the text view in slot 2 is visible only when
 * it is. setIsEmpty stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads and clears the flags and applies both visibilities whenever bit 0x1 or the
 * full-invalidate bit 0x2 is set.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.util.BindingUtils;

public class ActivityTipsTricksBindingImpl extends ActivityTipsTricksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by resource id, in slot 3. Slots 0 to 2 are found by tag, and
        // their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView2;

    public ActivityTipsTricksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTipsTricksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.list.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView2 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full invalidation refreshes both views
                // even if isEmpty was never set.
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
        // Id 5 matches the id setIsEmpty passes to notifyPropertyChanged. Any other id returns
        // false.
        if (5 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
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
            // Clearing the flags under the lock keeps a concurrent setIsEmpty's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean notIsEmpty = false;
        boolean isEmptyTrue = false;

        // Example: isEmpty null gives isEmptyTrue false and notIsEmpty true, so the list shows and
        // the empty text hides, exactly as with FALSE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isEmpty
                isEmptyTrue = isEmpty == Boolean.TRUE;
                // read !isEmpty
                notIsEmpty = isEmpty != Boolean.TRUE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setVisible(this.list, notIsEmpty);
            BindingUtils.setVisible(this.mboundView2, isEmptyTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
     flag mapping end*/
}
