/*
 * Abstract binding for the wish list item. It holds an add image view, a remove image view, a
 * nested ViewProductContentBinding for the product content, and four bindable variables: an
 * editing state, whether adding to the cart is allowed, a position and a click listener. Each
 * variable has an abstract setter left to a subclass and a getter that returns the stored field.
 * Static factories inflate or bind R.layout.list_item_wish_list, and those without a component use
 * DataBindingUtil's default.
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

public abstract class ListItemWishListBinding extends ViewDataBinding {
    /**
     * The boxed Boolean and Integer variables can be null, so callers that unbox a getter's result
     * must handle null first.
     */
    @Bindable
    protected java.lang.Boolean mIsEditing;
    @Bindable
    protected java.lang.Boolean mCanAddToCart;
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView productAdd;
    /**
     * This is a binding of an included layout, not a view; its own views are reached through it.
     */
    @NonNull
    public final ViewProductContentBinding productContent;
    @NonNull
    public final android.widget.ImageView productRemove;

    /**
     * The arguments come in the order productAdd, productContent, productRemove, and a subclass
     * must keep that order.
     */
    protected ListItemWishListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView productAdd
        , ViewProductContentBinding productContent
        , android.widget.ImageView productRemove
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productAdd = productAdd;
        this.productContent = productContent;
        this.productRemove = productRemove;
    }

    /**
     * The setter is abstract, so a subclass decides how a new value is stored and rebound; the
     * getter just returns mIsEditing.
     */
    public abstract void setIsEditing(@Nullable java.lang.Boolean isEditing);
    @Nullable
    public java.lang.Boolean getIsEditing() {
        return mIsEditing;
    }

    public abstract void setCanAddToCart(@Nullable java.lang.Boolean canAddToCart);
    @Nullable
    public java.lang.Boolean getCanAddToCart() {
        return mCanAddToCart;
    }

    /**
     * The position is a nullable Integer, so null and a real index such as 0 are distinct values.
     */
    public abstract void setPosition(@Nullable java.lang.Integer position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    /**
     * Same pattern as the other variables: an abstract setter, and a getter that returns mListener
     * as stored.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.list_item_wish_list producing this binding type.
        return ((ListItemWishListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wish_list, root, attachToRoot, component));
    }

    @Nullable
    public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and not attached; the caller must add it.
        return ((ListItemWishListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wish_list, null, false, component));
    }

    @Nullable
    public static ListItemWishListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemWishListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing root view of the wish list item layout instead of inflating.
        return (ListItemWishListBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.list_item_wish_list);
    }
}
