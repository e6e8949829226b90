/*
 * Concrete binding for activity_banner that routes one click listener to three views: the close
 * container, the dont-show radio button and the image. setListener stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then copies and clears the dirty bits under the
 * object's lock. If bit 0x1 or 0x2 was set, it installs a shared OnClickListenerImpl wrapper on
 * those views, or null when no listener is set. invalidateAll sets bit 0x2 to force one full pass.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.BR;
import it.ixvavo.bquadroapp.R;

public class ActivityBannerBindingImpl extends ActivityBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    // holder for onClick listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        @Nullable
        private View.OnClickListener value;

        /**
         * Returns this only for a non-null value, so executeBindings gives the views null instead
         * of a wrapper with no delegate.
         */
        public OnClickListenerImpl setValue(@Nullable View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reads value at click time, so each click goes to the listener most recently passed
            // to setValue.
            this.value.onClick(arg0);
        }
    }

    static {
        sIncludes = null;
        // Views that have an id but no expression, mapped to their slots in the bindings array:
        // title 4, description 5, dont_show_container 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.dont_show_container, 6);
    }

    public ActivityBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root RelativeLayout, 1 to 3 are the views with
        // bindings (image, dontShow, closeContainer), and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[5]
                , (it.ixvavo.bquadroapp.ui.widget.text.BquadroRadioButton) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[4]
                );
        // Clears the tags that mapBindings read to locate these bound views and the root.
        this.closeContainer.setTag(null);
        this.dontShow.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns it.
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even if no listener has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending listener bit is dropped; 0x2 alone still
                // passes the 0x3 mask, so every view is rebound anyway.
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
        // Only BR.listener is handled: setVariable(6, l) calls setListener(l) and returns true,
        // while id 3 returns false and changes nothing.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll; notifyPropertyChanged then informs
            // observers of BR.listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setListener that runs during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListenerImpl = null;
            android.view.View.OnClickListener listener = mListener;

        // The 0x3 mask covers both the listener bit and the invalidate bit: after the constructor
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views receive the listener or null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listener != null) {
                    // One wrapper is created lazily and then reused on every later pass.
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickAndroidViewViewOnClickListenerImpl = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Runs even when listener is null, which clears click handling on all three views.
                this.closeContainer.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerImpl);
                this.dontShow.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerImpl);
                this.image.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
