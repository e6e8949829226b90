/*
 * Fills in the registration form binding. View ids are numbered in a static table, one traversal
 * of the inflated tree collects the views into an array by those numbers, and the array entries
 * are cast and passed to the parent constructor. The root FrameLayout sits in slot 0 and is kept
 * privately. With no bound variables, the rebind cycle reduces to a single dirty bit set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class FragmentRegistrationFormBindingImpl extends FragmentRegistrationFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means the layout embeds no other bound layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because index 0 holds the root; each number here is the index the
        // private constructor reads.
        sViewsWithIds.put(R.id.first_name, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.confirm_password, 4);
        sViewsWithIds.put(R.id.roles, 5);
        sViewsWithIds.put(R.id.label_customer_1, 6);
        sViewsWithIds.put(R.id.label_codice_cliente, 7);
        sViewsWithIds.put(R.id.client_code, 8);
        sViewsWithIds.put(R.id.label_customer_2, 9);
        sViewsWithIds.put(R.id.label_partita_iva, 10);
        sViewsWithIds.put(R.id.vat, 11);
        sViewsWithIds.put(R.id.privacy_check, 12);
        sViewsWithIds.put(R.id.privacy, 13);
        sViewsWithIds.put(R.id.course_check, 14);
        sViewsWithIds.put(R.id.course, 15);
        sViewsWithIds.put(R.id.register_button, 16);
        sViewsWithIds.put(R.id.loader, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRegistrationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 array entries cover slots 0 through 17, the last being loader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: clientCode comes first
        // but reads bindings[8], since R.id.client_code was put at 8, and vat, last, reads slot
        // 11. Passing 0 tells the base class there are no observable fields.
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[8]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[9]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[16]
            , (android.widget.Spinner) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText) bindings[11]
            );
        // The root has no id, so it is taken from slot 0 rather than from the static table.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so bind on the same view finds it again; invalidateAll then
        // queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A single check suffices, since the only flag value ever set is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
