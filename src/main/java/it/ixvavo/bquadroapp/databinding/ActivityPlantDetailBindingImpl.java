/*
 * Wraps the plant detail layout's views and drives its two bindable values: a Boolean loading flag
 * and a click listener. mapBindings locates the views once, and they are passed up to the base
 * class. setLoading and setListener each record a dirty bit and request a rebind. executeBindings
 * later pushes loading into the included loader binding and the listener onto plantButton.
 * mDirtyFlags is the state shared by the setters and executeBindings, and it is read and written
 * under the instance lock.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPlantDetailBindingImpl extends ActivityPlantDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, plantButton at 1, the included loader at 2 and the
        // id-mapped views at 3 to 15. The include hangs off the root (index 0) and is stored at
        // binding index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {2},
            new int[] {it.ixvavo.bquadroapp.R.layout.view_loader});
        // Each view id maps to the slot where mapBindings stores that view, and the constructor
        // reads those same slots, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.toolbar, 3);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_ref_label, 4);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_ref, 5);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_lot_label, 6);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_lot, 7);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_quantity_color, 8);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_quantity, 9);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_image, 10);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.barrier_vertical_1, 11);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.barrier_horizontal_1, 12);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_name, 13);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_input_quantity_label, 14);
        sViewsWithIds.put(it.ixvavo.bquadroapp.R.id.plant_input_quantity, 15);
    }
    /**
     * One wrapper, created lazily for the first non-null listener and reused on later rebinds, so
     * a listener change does not allocate a new object.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks loading dirty, 0x2 the listener and 0x4 a full invalidation. The initial -1 is
     * overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final it.ixvavo.bquadroapp.databinding.ViewLoaderBinding viewLoaderBinding;

    public ActivityPlantDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPlantDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (it.ixvavo.bquadroapp.util.NumberPicker) bindings[15]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[14]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[13]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag was only needed to find this view while mapping, so it is cleared.
        this.rootLayout.setTag(null);
        this.viewLoaderBinding = (it.ixvavo.bquadroapp.databinding.ViewLoaderBinding) bindings[2];
        // Registers the included loader binding as a child of this binding.
        setContainedBinding(this.viewLoaderBinding);
        this.plantButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the current loading and listener
        // values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks tested in executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are
                // both 0x4, so loading and listener are both re-applied.
                mDirtyFlags = 0x4L;
        }
        viewLoaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader counts as pending for this binding too.
        if (viewLoaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 7 = loading, 6 = listener
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is reported as not handled. For ids 7 and 6, a value of the wrong type
            // fails the cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Only bit 0x1: executeBindings then updates the loader (0x1 & 0x5 = 0x1) but skips
            // the button (0x1 & 0x6 = 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so only the button's listener is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        viewLoaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives 0 local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnBquadroButtonAndroidViewViewOnClickListener = null;

        // With a null listener the local stays null and the button's listener is cleared below.
        // The wrapper keeps its old target but is no longer attached.
        if ((dirtyFlags & 0x6L) != 0 && listener != null) {
            // the wrapper instance is created once and reused
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnBquadroButtonAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // Runs for a loading change or a full invalidation. For example, flags 0x2 give 0x2 & 0x5
        // = 0, so a listener-only change leaves the loader untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.viewLoaderBinding.setLoading(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.plantButton.setOnClickListener(listenerOnBquadroButtonAndroidViewViewOnClickListener);
        }
        // Runs the child's pending bindings now, in this same pass, rather than waiting for a
        // separate rebind.
        executeBindingsOn(viewLoaderBinding);
    }

    /**
     * Delegating listener: the button keeps this one wrapper while a listener is set, and setValue
     * swaps the target underneath it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets a caller clear a view's listener instead of
            // attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the current target. The wrapper is attached only after
            // setValue has received a non-null listener.
            this.value.onClick(arg0);
        }
    }
}
