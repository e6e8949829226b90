/*
 * Gives typed access to the six views of list_item_product_for_page_area: the product image, the
 * code, supplier code and description texts, and the wishlist and shoplist add buttons. It
 * declares no bindable values, so callers fill the texts and attach handlers through these fields.
 * Static inflate and bind factories pass this layout id and DataBindingUtil's default component to
 * ViewDataBinding, and the overloads without a component forward to the deprecated ones.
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
 * Binding for list_item_product_for_page_area: image, texts and the two add buttons of one product.
 */
public abstract class ListItemProductForPageAreaBinding extends ViewDataBinding {
    /**
     * The two add buttons are plain image views; any click handling must be attached by the
     * caller, since no listener variable exists here.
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
    public final BquadroTextView supplierCode;

    /**
     * Views come in alphabetical order by field name, not layout order; the subclass maps each one
     * from its own slot.
     */
    protected ListItemProductForPageAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addToShoplist
        , AppCompatImageView addToWishlist
        , BquadroTextView code
        , BquadroTextView description
        , AppCompatImageView image
        , BquadroTextView supplierCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToShoplist = addToShoplist;
        this.addToWishlist = addToWishlist;
        this.code = code;
        this.description = description;
        this.image = image;
        this.supplierCode = supplierCode;
    }

    @NonNull
    public static ListItemProductForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root right away; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or at the null-parent variant below, with the same layout
        // id.
        return ViewDataBinding.<ListItemProductForPageAreaBinding>inflateInternal(inflater, R.layout.list_item_product_for_page_area, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemProductForPageAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductForPageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the result has no parent layout parameters.
        return ViewDataBinding.<ListItemProductForPageAreaBinding>inflateInternal(inflater, R.layout.list_item_product_for_page_area, null, false, component);
    }

    @NonNull
    public static ListItemProductForPageAreaBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductForPageAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from list_item_product_for_page_area, otherwise the cast fails.
        return (ListItemProductForPageAreaBinding)bind(component, view, R.layout.list_item_product_for_page_area);
    }
}
