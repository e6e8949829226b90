/*
 * Holds the seven views of a reassortment product row, plus static factories that inflate
 * list_item_reassortment_product or bind to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the subclass created there
 * finds the views and passes them to the constructor. The binding declares no variables, so
 * callers fill the views and set click handlers themselves through the public fields.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for list_item_reassortment_product: image, texts, quantity and the two add buttons of one
 * ordered product.
 */
public abstract class ListItemReassortmentProductBinding extends ViewDataBinding {
    /**
     * All view fields are final and set once in the constructor; they are non-null and belong to
     * one inflated row.
     */
    @NonNull
    public final AppCompatImageView addToShoplist;
    @NonNull
    public final AppCompatImageView addToWishlist;
    @NonNull
    public final BquadroTextView code;
    @NonNull
    public final BquadroTextView description;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final BquadroTextView quantity;
    @NonNull
    public final BquadroTextView supplierCode;

    /**
     * Only subclasses call this, with views already found in the row; _localFieldCount tells the
     * base class how many observable fields to watch.
     */
    protected ListItemReassortmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addToShoplist
        , AppCompatImageView addToWishlist
        , BquadroTextView code
        , BquadroTextView description
        , AppCompatImageView image
        , BquadroTextView quantity
        , BquadroTextView supplierCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToShoplist = addToShoplist;
        this.addToWishlist = addToWishlist;
        this.code = code;
        this.description = description;
        this.image = image;
        this.quantity = quantity;
        this.supplierCode = supplierCode;
    }

    /**
     * Uses the default binding component. With attachToRoot true the row is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ListItemReassortmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemReassortmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemReassortmentProductBinding>inflateInternal(inflater, R.layout.list_item_reassortment_product, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row has no parent layout parameters until it is added to
     * one.
     */
    @NonNull
    public static ListItemReassortmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemReassortmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemReassortmentProductBinding>inflateInternal(inflater, R.layout.list_item_reassortment_product, null, false, component);
    }

    /**
     * Wraps a row that was inflated without binding; the view must be the root of
     * list_item_reassortment_product.
     */
    @NonNull
    public static ListItemReassortmentProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ListItemReassortmentProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from list_item_reassortment_product, otherwise the cast fails.
        return (ListItemReassortmentProductBinding)bind(component, view, R.layout.list_item_reassortment_product);
    }
}
