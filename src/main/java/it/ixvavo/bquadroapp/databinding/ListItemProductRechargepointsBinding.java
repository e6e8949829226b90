/*
 * Declares the typed view handles and listener property of the list_item_product_rechargepoints
 * row, plus static factories that inflate that layout or attach to an already inflated view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id, and the concrete
 * subclass built there fills the seven view fields. That subclass applies the listener to the row
 * when it rebinds. Callers change the listener through setListener and read it back through
 * getListener.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for list_item_product_rechargepoints: one reward product with its points, the add badge
 * and the row's click listener.
 */
public abstract class ListItemProductRechargepointsBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor; all seven are non-null and belong
     * to the same inflated row.
     */
    @NonNull
    public final ImageView productBadgeAdd;
    @NonNull
    public final BquadroTextView productCode;
    @NonNull
    public final BquadroTextView productDescription;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final BquadroTextView productProducer;
    @NonNull
    public final LinearLayout productRechargeMainview;
    @NonNull
    public final BquadroTextView productRechargePoints;

    /**
     * May be null. Change it only through the setter, which schedules a rebind.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Only a subclass calls this, passing views already found in the row; _localFieldCount tells
     * the base class how many observable fields it must track for this binding.
     */
    protected ListItemProductRechargepointsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productBadgeAdd
        , BquadroTextView productCode
        , BquadroTextView productDescription
        , ImageView productImage
        , BquadroTextView productProducer
        , LinearLayout productRechargeMainview
        , BquadroTextView productRechargePoints
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productBadgeAdd = productBadgeAdd;
        this.productCode = productCode;
        this.productDescription = productDescription;
        this.productImage = productImage;
        this.productProducer = productProducer;
        this.productRechargeMainview = productRechargeMainview;
        this.productRechargePoints = productRechargePoints;
    }

    /**
     * The subclass stores the value and schedules a rebind; a null listener removes the row's
     * click handler on the next pass.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the last value stored, even if the rebind that applies it to the row has not run
        // yet.
        return mListener;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot true the row is added to
     * root; otherwise root only supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ListItemProductRechargepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductRechargepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for that layout.
        return ViewDataBinding.<ListItemProductRechargepointsBinding>inflateInternal(inflater, R.layout.list_item_product_rechargepoints, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row has no parent layout parameters until it is added to
     * one.
     */
    @NonNull
    public static ListItemProductRechargepointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductRechargepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemProductRechargepointsBinding>inflateInternal(inflater, R.layout.list_item_product_rechargepoints, null, false, component);
    }

    /**
     * For a row inflated without binding, for example in a ViewHolder; the view must be the root
     * of this layout.
     */
    @NonNull
    public static ListItemProductRechargepointsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ListItemProductRechargepointsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from list_item_product_rechargepoints, otherwise the cast fails.
        return (ListItemProductRechargepointsBinding)bind(component, view, R.layout.list_item_product_rechargepoints);
    }
}
