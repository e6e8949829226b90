/*
 * Declares the binding for the tracking invoices layout. It holds public final references to the
 * list, its title, the root layout and the toolbar, plus two bindable Boolean flags, loading and
 * isEmpty, whose setters a subclass implements. The constructor only passes its first three
 * arguments to ViewDataBinding and stores the views. Every inflate and bind overload resolves to
 * the activity_tracking_invoices layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ActivityTrackingInvoicesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final BquadroTextView listTitle;

    @NonNull
    public final RelativeLayout mainContent;

    /**
     * Both flags stay null until their setters run, and their getters return them unchanged.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mIsEmpty;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Subclasses must pass the four views in this parameter order.
     */
    protected ActivityTrackingInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, BquadroTextView listTitle, RelativeLayout mainContent, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.listTitle = listTitle;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind, as the other
     * bindings' setters do.
     */
    public abstract void setLoading(@Nullable Boolean Loading);
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }
    @NonNull
    public static ActivityTrackingInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrackingInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for the inflated activity_tracking_invoices layout, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityTrackingInvoicesBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tracking_invoices, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTrackingInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrackingInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrackingInvoicesBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tracking_invoices, null, false, component);
    }
    public static ActivityTrackingInvoicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from the activity_tracking_invoices layout.
     */
    @Deprecated
    public static ActivityTrackingInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTrackingInvoicesBinding)bind(component, view, it.ixvavo.bquadroapp.R.layout.activity_tracking_invoices);
    }
}
