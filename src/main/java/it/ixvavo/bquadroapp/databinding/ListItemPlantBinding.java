/*
 * Exposes the reference, lot and quantity text views of list_item_plant and one bindable click
 * listener for the row. The getter reads the protected field, and the abstract setter leaves
 * recording the change and rebinding to the concrete class. Static inflate and bind factories pass
 * the layout id and DataBindingUtil's default component to ViewDataBinding.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for list_item_plant: reference, lot and quantity of one plant, and the row's click
 * listener.
 */
public abstract class ListItemPlantBinding extends ViewDataBinding {
    /**
     * The three texts are public final fields with no bindable values behind them, so callers set
     * their text directly.
     */
    @NonNull
    public final BquadroTextView plantLot;
    @NonNull
    public final BquadroTextView plantQuantity;
    @NonNull
    public final BquadroTextView plantRef;

    /**
     * May be null. Change it only through the setter, which schedules a rebind.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Parameter order is alphabetical, not layout order; the subclass picks each view from its own
     * bindings slot.
     */
    protected ListItemPlantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroTextView plantLot
        , BquadroTextView plantQuantity
        , BquadroTextView plantRef
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plantLot = plantLot;
        this.plantQuantity = plantQuantity;
        this.plantRef = plantRef;
    }

    /**
     * Abstract: the concrete class stores the listener, marks it dirty and schedules a rebind that
     * puts it on the row's root.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the stored listener: null before any call to setListener, or after
        // setListener(null).
        return mListener;
    }

    @NonNull
    public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemPlantBinding>inflateInternal(inflater, R.layout.list_item_plant, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the row is inflated without layout parameters from a parent.
        return ViewDataBinding.<ListItemPlantBinding>inflateInternal(inflater, R.layout.list_item_plant, null, false, component);
    }

    @NonNull
    public static ListItemPlantBinding bind(@NonNull View view) {
        // Reuses an already inflated list_item_plant view; the listener is applied only once
        // pending bindings run.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ListItemPlantBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from list_item_plant, otherwise the cast fails.
        return (ListItemPlantBinding)bind(component, view, R.layout.list_item_plant);
    }
}
