/*
 * Abstract binding for the tracking invoice list item. It exposes five text views, campo1 to
 * campo5, and declares no bindable variables. The static inflate overloads without a component add
 * DataBindingUtil's default and delegate to those that take one, which inflate
 * R.layout.list_item_tracking_invoice through ViewDataBinding and cast the result. The bind
 * overloads wrap an existing root view of that layout.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class ListItemTrackingInvoiceBinding extends ViewDataBinding {
    /**
     * The five view fields are final and set once in the constructor, so a binding always refers
     * to the views it was built with.
     */
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo1;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo2;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo3;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo4;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo5;

    /**
     * The views come in the order campo1 to campo5, and a subclass must pass them that way.
     */
    protected ListItemTrackingInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo1
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo2
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo3
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo4
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView campo5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campo1 = campo1;
        this.campo2 = campo2;
        this.campo3 = campo3;
        this.campo4 = campo4;
        this.campo5 = campo5;
    }

    @Nullable
    public static ListItemTrackingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTrackingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id yielding this binding type.
        return ((ListItemTrackingInvoiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tracking_invoice, root, attachToRoot, component));
    }

    @Nullable
    public static ListItemTrackingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTrackingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and not attached; the caller must attach it.
        return ((ListItemTrackingInvoiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tracking_invoice, null, false, component));
    }

    @Nullable
    public static ListItemTrackingInvoiceBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemTrackingInvoiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of R.layout.list_item_tracking_invoice.
        return (ListItemTrackingInvoiceBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.list_item_tracking_invoice);
    }
}
