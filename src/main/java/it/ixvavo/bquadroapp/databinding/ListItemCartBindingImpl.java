/*
 * Concrete cart-row binding that shows or hides the editing controls, installs one shared click
 * wrapper and stamps the row position into view tags. It also drives the included product-content
 * binding along with its own views. Setters set bit 0x2 for position, 0x4 for listener and 0x8 for
 * editing; 0x10 means everything, and 0x1 records a change reported by the included binding.
 * executeBindings clears the bits under the lock, updates only the views tied to set bits, and
 * always ends by running the included binding's pending work.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public class ListItemCartBindingImpl extends ListItemCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner linear layout, holds the view_product_content include, and that
        // include's binding goes into slot 5. product_quantity is found by id into slot 6 of the
        // 7-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_content"},
            new int[] {5},
            new int[] {R.layout.view_product_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_quantity, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ListItemCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1; field 0 is the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (it.ixvavo.bquadroapp.databinding.ViewProductContentBinding) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.productContent);
        this.productNewQuantity.setTag(null);
        this.productNewQuantityLabel.setTag(null);
        this.productRemove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating has to reach the included binding too, otherwise a full rebind here would
        // leave its views stale.
        productContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (productContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 6 and 4 map to position, listener and editing flag. Other ids return false and
        // nothing is stored.
        if (8 == variableId) {
            setPosition((Integer) variable);
        }
        else if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setIsEditing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(@Nullable Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductContent((it.ixvavo.bquadroapp.databinding.ViewProductContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductContent(it.ixvavo.bquadroapp.databinding.ViewProductContentBinding ProductContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of the masks below, so it changes no view directly.
                        // It only marks this binding pending, and the closing executeBindingsOn
                        // call then handles the included binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        android.view.View.OnClickListener listener = mListener;
        java.lang.Boolean isEditing = mIsEditing;
        boolean isEditingBooleanTrue = false;

        if ((dirtyFlags & 0x18L) != 0) {
            // Only Boolean.TRUE shows the quantity field, its label and the remove icon; null or
            // FALSE hides all three.
            isEditingBooleanTrue = (isEditing == Boolean.TRUE);
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x14L) != 0) {
            // One wrapper is reused and retargeted. A null listener yields null, which removes
            // click handling from both the row and the remove icon.
            androidViewViewOnClickListener = (((listener) != (null)) ? (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener)) : (null));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productNewQuantity, isEditingBooleanTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productNewQuantityLabel, isEditingBooleanTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productRemove, isEditingBooleanTrue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
            // The row and its remove icon share the wrapper, so the listener must tell them apart
            // by the clicked view and read the row from its tag.
            this.productRemove.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: position 3 puts Integer 3 into both tags, while a null position clears
            // them.
            this.mboundView0.setTag(position);
            this.productRemove.setTag(position);
        }
        // This call runs on every pass, whichever bits are set, so the included binding's pending
        // changes are always applied.
        executeBindingsOn(productContent);
    }
    /**
     * Forwarder whose setValue returns null for a null listener, so a wrapper with no target is
     * never installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
