/*
 * Applies four nullable inputs to the fragment_gift_cart views. A click listener is shared by the
 * cancel, modify, ok and send buttons. A loading flag is passed on to an included loader binding.
 * A login flag toggles between a message view and the product list, and an editing flag hides one
 * container and, together with the login flag, shows the modify header. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The included loader
 * binding is invalidated, checked for pending work and executed along with this one.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.R;

public class FragmentGiftCartBindingImpl extends FragmentGiftCartBinding {

    /**
     * Root index 0 includes view_loader, whose binding lands in slot 9 of the 16-entry bindings
     * array. Views with ids take slots 10 to 15, and the constructor's array indices depend on
     * this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {9},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.points_label, 11);
        sViewsWithIds.put(R.id.quantity_u, 12);
        sViewsWithIds.put(R.id.quantity_u_label, 13);
        sViewsWithIds.put(R.id.quantity_r, 14);
        sViewsWithIds.put(R.id.quantity_r_label, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding mboundView01;
    @NonNull
    private final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView mboundView8;
    // listeners
    private OnClickListenerImpl mListenerOnClickListener;

    /**
     * mapBindings walks the root view and fills the 16-slot array that the private constructor
     * then reads.
     */
    public FragmentGiftCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type: slots 0 to 8 hold tagged views and slot 9 holds the
     * included binding. The tags that located each view are cleared after reading, and
     * invalidateAll at the end forces the first full bind.
     */
    private FragmentGiftCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[6]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[14]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[15]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[12]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[13]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[2]
            );
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[9];
        // Registers the included loader binding as contained by this one, so this binding drives
        // its rebinds.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.modify.setTag(null);
        this.modifyHeader.setTag(null);
        this.ok.setTag(null);
        this.productsList.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setShouldLogin((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow the same order: store the field, set its dirty bit under the lock,
     * notify property observers, then request a rebind. The rebind that runs later therefore sees
     * both the new value and its bit.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setShouldLogin(@Nullable java.lang.Boolean ShouldLogin) {
        this.mShouldLogin = ShouldLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        OnClickListenerImpl listenerOnClick = null;
        android.view.View.OnClickListener listener = mListener;
        java.lang.Boolean shouldLogin = mShouldLogin;
        java.lang.Boolean isEditing = mIsEditing;
        boolean showModifyHeader = false;
        boolean showLoginMessage;
        boolean notShouldLogin;
        boolean isEditingTrue;
        int modifyContainerVisibility;

        // The listener is wrapped only when it is present; with a null listener, listenerOnClick
        // stays null and the buttons lose their click handler. One wrapper instance is reused
        // across passes.
        if ((dirtyFlags & 0x12L) != 0 && listener != null) {
                // read listener::onClick
                if (mListenerOnClickListener == null) {
                    mListenerOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClick = mListenerOnClickListener.setValue(listener);
        }
        // A null shouldLogin counts as not TRUE, which shows the product list and hides the login
        // message.
        if ((dirtyFlags & 0x14L) != 0) {
                // read shouldLogin
                showLoginMessage = shouldLogin == java.lang.Boolean.TRUE;
                // read !shouldLogin
                notShouldLogin = shouldLogin != java.lang.Boolean.TRUE;
        }
        else {
                showLoginMessage = false;
                notShouldLogin = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // safeUnbox turns null into false, so a null isEditing leaves the container
                // VISIBLE.
                if ((dirtyFlags & 0x18L) != 0) {
                    boolean isEditingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (isEditingUnboxed) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read isEditing ? View.GONE : View.VISIBLE
                    modifyContainerVisibility = (isEditingUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                else {
                    // Reached only when shouldLogin changed and isEditing did not. The value is
                    // never applied, because the visibility update also requires mask 0x18.
                    modifyContainerVisibility = 0;
                }

                // read isEditing
                isEditingTrue = isEditing == java.lang.Boolean.TRUE;

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isEditingTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        else {
                isEditingTrue = false;
                modifyContainerVisibility = 0;
        }
        // Bit 0x40 is set only when isEditing is TRUE. notShouldLogin is recomputed here because,
        // when only isEditing changed, the shouldLogin branch above left it false. Example:
        // setIsEditing(TRUE) with shouldLogin null gives dirty 0x8; here notShouldLogin becomes
        // true, showModifyHeader becomes true, and the container at slot 1 turns GONE.
        if ((dirtyFlags & 0x40L) != 0) {
                // read !shouldLogin
                notShouldLogin = shouldLogin != java.lang.Boolean.TRUE;
        }
        // The modify header is shown only when isEditing is TRUE and shouldLogin is not TRUE.
        if ((dirtyFlags & 0x1cL) != 0 && isEditingTrue) {
                // read isEditing && !shouldLogin
                showModifyHeader = notShouldLogin;
        }
        // All four buttons receive the same wrapper, or null when no listener is set.
        if ((dirtyFlags & 0x12L) != 0) {
            this.cancel.setOnClickListener(listenerOnClick);
            this.modify.setOnClickListener(listenerOnClick);
            this.ok.setOnClickListener(listenerOnClick);
            this.send.setOnClickListener(listenerOnClick);
        }
        // The loader follows changes to loading (bit 0x1) or a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView01.setLoading(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(modifyContainerVisibility);
        }
        // The message and the list get complementary flags, since showLoginMessage and
        // notShouldLogin are computed from the same shouldLogin value.
        if ((dirtyFlags & 0x14L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView8, showLoginMessage);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productsList, notShouldLogin);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.modifyHeader, showModifyHeader);
        }
        // Runs the included loader's pending bindings after this binding's views are set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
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
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): listener
        flag 2 (0x4L): shouldLogin
        flag 3 (0x8L): isEditing
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): isEditing is not TRUE
        flag 6 (0x40L): isEditing is TRUE
        flag 7 (0x80L): safeUnbox(isEditing) is false
        flag 8 (0x100L): safeUnbox(isEditing) is true
    flag mapping end*/
}
