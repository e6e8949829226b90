/*
 * Binds one wish list row: a root FrameLayout, an inner LinearLayout holding the included
 * view_product_content layout, an add button and a remove button. Four setters store isEditing,
 * canAddToCart, position and listener, mark one dirty bit each and request a rebind.
 * executeBindings later reads and clears the bits and updates only the views whose bits are set.
 * The included layout's binding is kept as a child: invalidation, pending checks, the lifecycle
 * owner and rebinding are all passed on to it, and its changes mark bit 0x1.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

/**
 * Dirty bits: 0x1 included content changed, 0x2 isEditing, 0x4 canAddToCart, 0x8 position,
 * 0x10 listener, 0x20 everything.
 */
public class ListItemWishListBindingImpl extends ListItemWishListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root, the inner LinearLayout, two image views and the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 1, the inner LinearLayout, and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_product_content"},
            new int[] {4},
            new int[] {R.layout.view_product_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ListItemWishListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is needed here; mapBindings fills the 5 slots from tagged views and the
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemWishListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed field, which onFieldChange handles as local field 0, the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (it.ixvavo.bquadroapp.databinding.ViewProductContentBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productAdd.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.productContent);
        this.productRemove.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass applies every variable even if none was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so all view updates run.
                // The child is invalidated separately because it keeps its own bits.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the included layout counts as pending for the whole row.
        if (productContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are 4 for isEditing, 1 for canAddToCart, 8 for position and 6 for listener. A value
        // of the wrong type fails the cast; for example, an Integer passed with id 4.
        if (4 == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setCanAddToCart((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and counts as false during binding: add is shown and remove is hidden.
     */
    @Override
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setCanAddToCart(@Nullable java.lang.Boolean CanAddToCart) {
        this.mCanAddToCart = CanAddToCart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The position becomes the tag of the row and both buttons; null clears those tags on the next
     * pass.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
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
    /**
     * Marks bit 0x1 only for field id 0 from the child and returns true, so the base class
     * schedules a rebind; any other id is ignored.
     */
    private boolean onChangeProductContent(it.ixvavo.bquadroapp.databinding.ViewProductContentBinding ProductContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Snapshot and clear under the lock; a setter that runs during this pass sets new bits
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditing = mIsEditing;
        java.lang.Boolean canAddToCart = mCanAddToCart;
        java.lang.Integer position = mPosition;
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        boolean isEditingTrue = false;
        boolean canAddToCartTrue = false;

        // This is a reference comparison with Boolean.TRUE, so null gives false; an autoboxed true
        // is that same instance.
        if ((dirtyFlags & 0x22L) != 0) {
                // read isEditing == true
                isEditingTrue = isEditing == java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read canAddToCart == true
                canAddToCartTrue = canAddToCart == java.lang.Boolean.TRUE;
        }
        // With a null listener the local stays null and the three views lose their click listener;
        // otherwise the cached wrapper is reused with the new target.
        if ((dirtyFlags & 0x30L) != 0) {
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // While editing, the remove button replaces the add button.
        if ((dirtyFlags & 0x22L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productAdd, !isEditingTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productRemove, isEditingTrue);
        }
        // A null or false canAddToCart disables the add button; the remove button is not touched.
        if ((dirtyFlags & 0x24L) != 0) {
            this.productAdd.setEnabled(canAddToCartTrue);
        }
        // The row and both buttons share one listener; the clicked view's id tells them apart and
        // its tag gives the position.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.productAdd.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.productRemove.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Example: setPosition(3) on its own leaves dirty bits 0x8, so this is the only view
        // update that runs, and all three tags become 3.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView0.setTag(position);
            this.productAdd.setTag(position);
            this.productRemove.setTag(position);
        }
        // Runs on every pass, whatever bits were set, so pending changes in the included layout
        // are applied together with this row.
        executeBindingsOn(productContent);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Null in gives null out, so the views get no listener and onClick never runs with a null
         * target.
         */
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
    /* flag mapping
        flag 0 (0x1L): productContent
        flag 1 (0x2L): isEditing
        flag 2 (0x4L): canAddToCart
        flag 3 (0x8L): position
        flag 4 (0x10L): listener
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
