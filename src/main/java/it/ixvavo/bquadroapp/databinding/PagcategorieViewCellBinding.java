/*
 * Binding type for the pagcategorie_view_cell layout, with no view fields or variables, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id, which build the
 * concrete subclass.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

/**
 * Binding for pagcategorie_view_cell. The adapter inflates the cell and finds its views by id, so
 * nothing is exposed.
 */
public abstract class PagcategorieViewCellBinding extends ViewDataBinding {

    /**
     * Only subclasses call this; the count tells the base class how many observable fields to
     * track.
     */
    protected PagcategorieViewCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component. With attachToRoot true the cell is added to root; false
     * uses root only for layout parameters.
     */
    @NonNull
    public static PagcategorieViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static PagcategorieViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PagcategorieViewCellBinding>inflateInternal(inflater, R.layout.pagcategorie_view_cell, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the cell has no parent layout parameters until it is added to
     * one.
     */
    @NonNull
    public static PagcategorieViewCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static PagcategorieViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PagcategorieViewCellBinding>inflateInternal(inflater, R.layout.pagcategorie_view_cell, null, false, component);
    }

    /**
     * The view must be the root of pagcategorie_view_cell, or the cast in the overload below
     * fails.
     */
    @NonNull
    public static PagcategorieViewCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static PagcategorieViewCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from pagcategorie_view_cell, otherwise the cast fails.
        return (PagcategorieViewCellBinding)bind(component, view, R.layout.pagcategorie_view_cell);
    }
}
