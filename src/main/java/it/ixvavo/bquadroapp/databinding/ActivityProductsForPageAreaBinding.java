/*
 * Exposes the toolbar and the RecyclerView of the products-for-page-area layout as typed, final
 * fields, and offers factory methods that inflate that layout or wrap a view already built from
 * it. No bound variables are declared, so callers fill the list by working on the RecyclerView
 * directly.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;

/**
 * Binding for activity_products_for_page_area: the toolbar and the list of the area's products.
 */
public abstract class ActivityProductsForPageAreaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView elements;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass passes the views it located in the layout; they are stored once and never
     * replaced.
     */
    protected ActivityProductsForPageAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView elements
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elements = elements;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityProductsForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; attachToRoot decides whether the new
        // views are added to root or only take layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_products_for_page_area and returns the
        // binding for it.
        return ViewDataBinding.<ActivityProductsForPageAreaBinding>inflateInternal(inflater, R.layout.activity_products_for_page_area, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductsForPageAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view, for example through
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProductsForPageAreaBinding>inflateInternal(inflater, R.layout.activity_products_for_page_area, null, false, component);
    }

    @NonNull
    public static ActivityProductsForPageAreaBinding bind(@NonNull View view) {
        // Reuses views that were already inflated rather than creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsForPageAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_products_for_page_area, otherwise the cast fails.
        return (ActivityProductsForPageAreaBinding)bind(component, view, R.layout.activity_products_for_page_area);
    }
}
