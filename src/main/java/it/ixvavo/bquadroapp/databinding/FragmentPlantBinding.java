/*
 * Holds typed references to the three views of the fragment_plant layout. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand this layout id to ViewDataBinding, so every path ends in the same library
 * call. No bindable variables are declared, so the binding only exposes views.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;

/**
 * Binding for fragment_plant: the plant search box, the scan button and the plant list.
 */
public abstract class FragmentPlantBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from views the subclass found in the layout, so callers use
     * these fields directly instead of looking views up by id.
     */
    @NonNull
    public final RecyclerView plantList;
    @NonNull
    public final ImageView plantScan;
    @NonNull
    public final SearchView plantSearch;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * unchanged to ViewDataBinding.
     */
    protected FragmentPlantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView plantList
        , ImageView plantScan
        , SearchView plantSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plantList = plantList;
        this.plantScan = plantScan;
        this.plantSearch = plantSearch;
    }

    @NonNull
    public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlantBinding>inflateInternal(inflater, R.layout.fragment_plant, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attachToRoot: the inflated view gets no layout parameters from a
        // parent and is not attached anywhere.
        return ViewDataBinding.<FragmentPlantBinding>inflateInternal(inflater, R.layout.fragment_plant, null, false, component);
    }

    @NonNull
    public static FragmentPlantBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_plant instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlantBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_plant, otherwise the cast fails.
        return (FragmentPlantBinding)bind(component, view, R.layout.fragment_plant);
    }
}
