/*
 * Declares the header's editable name field, its picture and a click listener property, plus
 * static factories that inflate list_item_wish_list_header or attach to an existing view of it.
 * All factories end in ViewDataBinding.inflateInternal or bind with that layout id. The subclass
 * made there fills the two view fields and applies the listener to the picture when it rebinds.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;

/**
 * Binding for list_item_wish_list_header: the picture and name of a custom wish list item, and the
 * picture's click listener.
 */
public abstract class ListItemWishListHeaderBinding extends ViewDataBinding {
    /**
     * Both views are final, non-null and set once in the constructor.
     */
    @NonNull
    public final BquadroEditText wishListName;
    @NonNull
    public final ImageView wishListPicture;

    /**
     * May be null. Change it only through the setter, which schedules a rebind.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Only subclasses call this, passing views already found in the inflated header.
     */
    protected ListItemWishListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroEditText wishListName
        , ImageView wishListPicture
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wishListName = wishListName;
        this.wishListPicture = wishListPicture;
    }

    /**
     * The subclass stores the value and schedules a rebind; null removes the picture's click
     * handler on the next pass.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the stored listener even before the rebind that applies it has run.
        return mListener;
    }

    /**
     * Uses the default binding component. With attachToRoot true the header is added to root;
     * false uses root only for layout parameters.
     */
    @NonNull
    public static ListItemWishListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemWishListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemWishListHeaderBinding>inflateInternal(inflater, R.layout.list_item_wish_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemWishListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemWishListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemWishListHeaderBinding>inflateInternal(inflater, R.layout.list_item_wish_list_header, null, false, component);
    }

    /**
     * Wraps a view inflated without binding; it must be the root of list_item_wish_list_header.
     */
    @NonNull
    public static ListItemWishListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ListItemWishListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from list_item_wish_list_header, otherwise the cast fails.
        return (ListItemWishListHeaderBinding)bind(component, view, R.layout.list_item_wish_list_header);
    }
}
