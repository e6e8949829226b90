/*
 * Holds typed, final references to the views of the plant detail layout, plus two nullable bound
 * values for a subclass to apply to them. A caller gets an instance from one of the inflate
 * methods, or from bind on a view already built from that layout. It then reads the public view
 * fields and calls setLoading and setListener. The getters hand back mLoading and mListener
 * exactly as stored, so they are null until a setter has stored something.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;
import it.ixvavo.bquadroapp.util.NumberPicker;

/**
 * Binding for activity_plant_detail: the plant data, the quantity picker and the unload button.
 * loading drives the included loader and listener is the button's click listener.
 */
public abstract class ActivityPlantDetailBinding extends ViewDataBinding {
    /**
     * The two Barrier fields are ConstraintLayout helpers placed by the views they reference; they
     * carry no data of their own.
     */
    @NonNull
    public final Barrier barrierHorizontal1;
    @NonNull
    public final Barrier barrierVertical1;
    @NonNull
    public final BquadroButton plantButton;
    @NonNull
    public final ImageView plantImage;
    /**
     * plantInputQuantity is the app's own NumberPicker from the util package, not
     * android.widget.NumberPicker, so its API is the one defined there.
     */
    @NonNull
    public final NumberPicker plantInputQuantity;
    @NonNull
    public final BquadroTextView plantInputQuantityLabel;
    @NonNull
    public final BquadroTextView plantLot;
    @NonNull
    public final BquadroTextView plantLotLabel;
    @NonNull
    public final BquadroTextView plantName;
    @NonNull
    public final BquadroTextView plantQuantity;
    @NonNull
    public final View plantQuantityColor;
    @NonNull
    public final BquadroTextView plantRef;
    @NonNull
    public final BquadroTextView plantRefLabel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each may be null. Change them only through the setters, which schedule a rebind.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * A subclass passes in the views it found in the inflated layout, and each is stored once in a
     * final field. _localFieldCount tells ViewDataBinding how many observable fields the subclass
     * watches.
     */
    protected ActivityPlantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierHorizontal1
        , Barrier barrierVertical1
        , BquadroButton plantButton
        , ImageView plantImage
        , NumberPicker plantInputQuantity
        , BquadroTextView plantInputQuantityLabel
        , BquadroTextView plantLot
        , BquadroTextView plantLotLabel
        , BquadroTextView plantName
        , BquadroTextView plantQuantity
        , View plantQuantityColor
        , BquadroTextView plantRef
        , BquadroTextView plantRefLabel
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierHorizontal1 = barrierHorizontal1;
        this.barrierVertical1 = barrierVertical1;
        this.plantButton = plantButton;
        this.plantImage = plantImage;
        this.plantInputQuantity = plantInputQuantity;
        this.plantInputQuantityLabel = plantInputQuantityLabel;
        this.plantLot = plantLot;
        this.plantLotLabel = plantLotLabel;
        this.plantName = plantName;
        this.plantQuantity = plantQuantity;
        this.plantQuantityColor = plantQuantityColor;
        this.plantRef = plantRef;
        this.plantRefLabel = plantRefLabel;
        this.toolbar = toolbar;
    }

    /**
     * Null is accepted, so code reading getLoading must handle null as well as true and false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    /**
     * A null listener is accepted, and getListener then returns null.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true
        // the inflated layout is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_plant_detail and returns the binding created
        // for it, typed as this class.
        return ViewDataBinding.<ActivityPlantDetailBinding>inflateInternal(inflater, R.layout.activity_plant_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlantDetailBinding>inflateInternal(inflater, R.layout.activity_plant_detail, null, false, component);
    }

    @NonNull
    public static ActivityPlantDetailBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityPlantDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_plant_detail, otherwise the cast fails.
        return (ActivityPlantDetailBinding)bind(component, view, R.layout.activity_plant_detail);
    }
}
