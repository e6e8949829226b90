/*
 * Implements the tips and tricks detail binding with a single variable, a click listener, which is
 * applied to both the link view and the video image. setListener stores the listener, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then wraps a non-null listener in a reusable
 * OnClickListenerImpl and sets it on both views, or sets null on both when the listener is null.
 * Bit 0x2 marks a full invalidation, which the constructor triggers so the first pass always runs.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTipsAndTricksDetailBindingImpl extends ActivityTipsAndTricksDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The link, toolbar, name, description and video container are found by resource id in
        // slots 3 to 7; slots 0 to 2 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.link, 3);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.toolbar, 4);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.name, 5);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.description, 6);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.video_container, 7);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityTipsAndTricksDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTipsAndTricksDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tags of the three views found by tag.
        this.linkContainer.setTag(null);
        this.mainContent.setTag(null);
        this.videoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 is the id setListener passes to notifyPropertyChanged. Any other id returns false.
        if (6 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setListener's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setListener(null), the wrapper is left untouched and the local stays
        // null, so both views lose their click listener. With a listener set, setValue returns the
        // wrapper, which forwards clicks to that listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.link.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.videoImage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null instead of this when value is null, so callers get no listener rather than
         * a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When reached through executeBindings, value is non-null here, because setValue is
            // called only with a non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
     flag mapping end*/
}
