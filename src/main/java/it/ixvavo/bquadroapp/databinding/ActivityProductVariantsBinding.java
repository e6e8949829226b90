/*
 * Declares typed references to the six views of the product variants layout, each set once by the
 * protected constructor. It also provides static inflate and bind entry points, built on
 * ViewDataBinding, for R.layout.activity_product_variants. Inflate creates a new view tree,
 * attaching it to a parent only when asked, while bind wraps a view that already exists.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProductVariantsBinding extends ViewDataBinding {
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroButton addButton;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView productCurrency;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView productPrice;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productShortDescription;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Only the reference is held; no adapter or layout manager is set in these classes.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView variants;

    /**
     * Arguments are stored by position in field order, and the subclass casts its slots in this
     * same order, so a reordering must update both sides.
     */
    protected ActivityProductVariantsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroButton addButton
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView productCurrency
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView productPrice
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView productShortDescription
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView variants
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.addButton = addButton;
            this.productCurrency = productCurrency;
            this.productPrice = productPrice;
            this.productShortDescription = productShortDescription;
            this.toolbar = toolbar;
            this.variants = variants;
    }
    @NonNull
    public static ActivityProductVariantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductVariantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductVariantsBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_product_variants, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductVariantsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the tree is unattached and its root's XML layout parameters are
        // not resolved.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductVariantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductVariantsBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_product_variants, null, false, component);
    }
    @NonNull
    public static ActivityProductVariantsBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductVariantsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_product_variants.
        return (ActivityProductVariantsBinding)bind(component, view, it.ixvavo.bquadroapp.R.layout.activity_product_variants);
    }
}
