/*
 * Exposes the invoice-send layout's id-mapped views as final fields and gives static entry points
 * to inflate the layout or bind an existing view. Each entry point without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which hands the layout id to
 * ViewDataBinding. The loading value lives here, while the subclass implements the setter that
 * schedules the rebind.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;

/**
 * Binding for activity_invoice_send: the e-mail field, the send button and the toolbar, plus a
 * bindable loading flag shown by the included loader.
 */
public abstract class ActivityInvoiceSendBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view array of the subclass.
     */
    @NonNull
    public final BquadroEditText email;
    @NonNull
    public final BquadroButton sendButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * May be null. Change it only through the setter, which schedules a rebind.
     */
    @Bindable
    protected Boolean mLoading;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    protected ActivityInvoiceSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroEditText email
        , BquadroButton sendButton
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which also marks loading dirty and requests a rebind.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static ActivityInvoiceSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_invoice_send and returns the binding built
        // for it.
        return ViewDataBinding.<ActivityInvoiceSendBinding>inflateInternal(inflater, R.layout.activity_invoice_send, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is never attached, and the inflater gets no parent layout
        // params.
        return ViewDataBinding.<ActivityInvoiceSendBinding>inflateInternal(inflater, R.layout.activity_invoice_send, null, false, component);
    }

    @NonNull
    public static ActivityInvoiceSendBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceSendBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_invoice_send, otherwise the cast fails.
        return (ActivityInvoiceSendBinding)bind(component, view, R.layout.activity_invoice_send);
    }
}
