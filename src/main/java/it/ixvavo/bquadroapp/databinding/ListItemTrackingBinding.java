/*
 * Abstract binding for the tracking list item. It holds the date, image and number views and a
 * bindable click listener that a subclass applies to the layout. The listener is set only through
 * the abstract setListener, so an implementation can mark it dirty and schedule a rebind, while
 * getListener returns the stored field. Static inflate and bind overloads work on
 * R.layout.list_item_tracking, and those without a component use DataBindingUtil's default.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class ListItemTrackingBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can read it when binding; it is null until a listener is set.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView date;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView number;

    /**
     * The views come in the order date, image, number, and a subclass must pass them in that
     * order.
     */
    protected ListItemTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView date
        , androidx.appcompat.widget.AppCompatImageView image
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView number
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.number = number;
    }

    /**
     * Abstract so the implementation can record the change and request a rebind along with storing
     * the value.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public static ListItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_item_tracking and casts the result, which relies on that layout
        // producing this binding type.
        return ((ListItemTrackingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tracking, root, attachToRoot, component));
    }

    @Nullable
    public static ListItemTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add it.
        return ((ListItemTrackingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tracking, null, false, component));
    }

    @Nullable
    public static ListItemTrackingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemTrackingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing root view of R.layout.list_item_tracking instead of inflating.
        return (ListItemTrackingBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.list_item_tracking);
    }
}
