/*
 * Concrete binding for fragment_recharge: it finds each id-bearing view in one pass and hands them
 * to the abstract parent, then runs a dirty-flag cycle that has nothing to evaluate. The static
 * table sViewsWithIds assigns every view id a slot, mapBindings walks the tree once and fills an
 * array by those slots, and the private constructor casts each slot to its field type. Since the
 * layout declares no variables or expressions, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding  {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor; slot 0 is left for
        // the root view, which is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.guideline50, 2);
        sViewsWithIds.put(R.id.points_img, 3);
        sViewsWithIds.put(R.id.points, 4);
        sViewsWithIds.put(R.id.points_label, 5);
        sViewsWithIds.put(R.id.points_descr, 6);
        sViewsWithIds.put(R.id.menu_btr, 7);
        sViewsWithIds.put(R.id.menu_btr_text, 8);
        sViewsWithIds.put(R.id.product_recharge_search, 9);
        sViewsWithIds.put(R.id.product_recharge_list, 10);
        sViewsWithIds.put(R.id.bottombar, 11);
        sViewsWithIds.put(R.id.guideline50bottom, 12);
        sViewsWithIds.put(R.id.current_recharge_quantity, 13);
        sViewsWithIds.put(R.id.current_recharge_label, 14);
        sViewsWithIds.put(R.id.go_to_giftlist, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slots 0 to 15, the highest entry in sViewsWithIds being 15 for
        // go_to_giftlist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads back the slot given in the static table; for example, R.id.bottombar was
        // put at 11, so bindings[11] becomes the first view argument. A mismatch would throw
        // ClassCastException or wire the wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // root so a later bind call on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this call from the constructor replaces it
                // with 0x1; any nonzero value counts as pending, and one bit is enough with no
                // variables to track.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is ever registered, so there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
