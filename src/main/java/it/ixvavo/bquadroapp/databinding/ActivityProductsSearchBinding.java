/*
 * Exposes the views of the product search layout as typed, final fields: the search box, the
 * search and scan images, the results grid, the empty-result label and the toolbar. The factory
 * methods inflate that layout or wrap a view already built from it. The layout declares no bound
 * variables, so callers read the typed text and fill the grid themselves.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for activity_products_search: the search box with its buttons, the results grid and the
 * label shown when nothing is found.
 */
public abstract class ActivityProductsSearchBinding extends ViewDataBinding {
    @NonNull
    public final BquadroTextView noItemLabel;
    @NonNull
    public final GridView productsList;
    /**
     * scan and searchButton are plain ImageViews, and the binding wires no listeners, so any click
     * handling must be set by the caller.
     */
    @NonNull
    public final ImageView scan;
    /**
     * search is the app's BquadroEditText, and its text must be read from the view because no
     * variable mirrors it.
     */
    @NonNull
    public final BquadroEditText search;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view arrives from a subclass and is assigned once to its final field.
     */
    protected ActivityProductsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroTextView noItemLabel
        , GridView productsList
        , ImageView scan
        , BquadroEditText search
        , ImageView searchButton
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noItemLabel = noItemLabel;
        this.productsList = productsList;
        this.scan = scan;
        this.search = search;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot follow the usual
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_products_search and returns the binding built
        // for it.
        return ViewDataBinding.<ActivityProductsSearchBinding>inflateInternal(inflater, R.layout.activity_products_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the returned root view where it is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProductsSearchBinding>inflateInternal(inflater, R.layout.activity_products_search, null, false, component);
    }

    @NonNull
    public static ActivityProductsSearchBinding bind(@NonNull View view) {
        // Binds to a view tree that already exists, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityProductsSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_products_search, otherwise the cast fails.
        return (ActivityProductsSearchBinding)bind(component, view, R.layout.activity_products_search);
    }
}
