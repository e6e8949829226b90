/*
 * Binds the cart screen to four variables (a loading flag, a should-login flag, a click listener
 * and an editing flag) and updates the views lazily. Each setter stores its value, ORs a bit into
 * mDirtyFlags (0x1 loading, 0x2 shouldLogin, 0x4 listener, 0x8 isEditing) and requests a rebind.
 * Bit 0x10 marks a full refresh. executeBindings then copies and clears the flags under the
 * object's lock and touches only the views whose inputs changed. The included loader layout is
 * held as a nested binding, and this binding forwards invalidation, pending-state checks, the
 * lifecycle owner and execution to it.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots; the view_loader include under the root (slot 0) is placed
        // in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {9},
            new int[] {it.ixvavo.bquadroapp.R.layout.view_loader});
        // The quantity view has an id but no bound expression, so it gets slot 10 purely so it can
        // be handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.quantity, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView8;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-element array whose indexes the private
        // constructor relies on; adding or removing a slot means changing both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to their view types and passed in the superclass constructor's parameter
        // order; the 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[10]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[2]
            );
        // Once the views are mapped, the tags the layout used for lookup are cleared; setRootTag
        // later marks the root as owned by this binding.
        this.cancel.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[9];
        // Registers the loader binding as a child so that it is linked to this one.
        setContainedBinding(this.mboundView01);
        this.mboundView8 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.modify.setTag(null);
        this.modifyHeader.setTag(null);
        this.ok.setTag(null);
        this.productsList.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x10, so this one bit refreshes everything; the loader child is invalidated
                // separately below.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock that the setters also use; the child is checked
            // outside it because it guards its own state.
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
        // Each id selects one variable; an unknown id returns false so the caller knows this
        // binding does not own it.
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setShouldLogin((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // Several setter calls before a pass simply OR their bits together, so a single
        // executeBindings run handles them all.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setShouldLogin(@Nullable java.lang.Boolean ShouldLogin) {
        this.mShouldLogin = ShouldLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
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
        // Copying and clearing under the lock means a setter that runs during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean shouldLogin = mShouldLogin;
        android.view.View.OnClickListener androidViewViewOnClickListener = mListener;
        java.lang.Boolean isEditing = mIsEditing;

        OnClickListenerImpl androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = null;
        boolean shouldLoginTrue = false;
        boolean shouldLoginNotTrue = false;
        boolean isEditingNotTrue = false;
        boolean isEditingTrue = false;
        boolean modifyHeaderVisible = false;
        boolean headerVisible = false;

        // The mask 0x12 means shouldLogin changed or a full refresh is pending; the identity test
        // against Boolean.TRUE makes null count as not true.
        if ((dirtyFlags & 0x12L) != 0) {
                // read shouldLogin == true
                shouldLoginTrue = shouldLogin == java.lang.Boolean.TRUE;
                // read shouldLogin != true
                shouldLoginNotTrue = shouldLogin != java.lang.Boolean.TRUE;
        }
        // A single wrapper is created lazily and reused. A null listener leaves the local wrapper
        // null, so the buttons below get their click handling removed.
        if ((dirtyFlags & 0x14L) != 0) {
            if(androidViewViewOnClickListener != null) {
                // read androidViewViewOnClickListener::onClick
                androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(androidViewViewOnClickListener));
            }
        }
        // The mask 0x1a covers a change to shouldLogin or isEditing, or a full refresh. Bits
        // 0x20/0x40/0x80/0x100 record which side of each ternary was taken; they live only in the
        // local copy.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read isEditing != true
                isEditingNotTrue = isEditing != java.lang.Boolean.TRUE;
                // read isEditing == true
                isEditingTrue = isEditing == java.lang.Boolean.TRUE;

                if(isEditingNotTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(isEditingTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Either 0x40 or 0x100 is set whenever the block above ran, so shouldLoginNotTrue is
        // recomputed even when only isEditing changed.
        if ((dirtyFlags & 0x140L) != 0) {
                // the header visibilities need shouldLogin even when only isEditing changed
                shouldLoginNotTrue = shouldLogin != java.lang.Boolean.TRUE;
        }
        // Example: isEditing TRUE and shouldLogin null give modifyHeader visible and header
        // hidden. With shouldLogin TRUE, both are hidden.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read isEditing == true ? shouldLogin != true : false
                modifyHeaderVisible = (isEditingTrue) ? (shouldLoginNotTrue) : (false);
                // read isEditing != true ? shouldLogin != true : false
                headerVisible = (isEditingNotTrue) ? (shouldLoginNotTrue) : (false);
        }
        // All four buttons share one listener, so the caller's onClick must tell them apart by the
        // view it receives.
        if ((dirtyFlags & 0x14L) != 0) {
            this.cancel.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.modify.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.ok.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.send.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.header, headerVisible);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.modifyHeader, modifyHeaderVisible);
        }
        // The mask 0x11 means loading changed or a full refresh is pending; the value is passed
        // down to the included loader binding.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        // mboundView8 and productsList are mutually exclusive: shouldLogin TRUE shows mboundView8,
        // while any other value, including null, shows the list.
        if ((dirtyFlags & 0x12L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView8, shouldLoginTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productsList, shouldLoginNotTrue);
        }
        // Runs the child's pending bindings in the same pass so the loader state stays in step
        // with this layout.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Wraps the current listener so the buttons keep one stable object across rebinds.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller install no wrapper at all.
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
