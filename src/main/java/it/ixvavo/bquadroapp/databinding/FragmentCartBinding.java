/*
 * Declares the typed binding for fragment_cart: eight views of that layout as final fields and
 * four bindable variables. Three of the variables are nullable Booleans and one is a click
 * listener. Each variable has an abstract setter and a getter that returns the stored protected
 * field. The static inflate and bind overloads route through the library's inflateInternal or bind
 * with R.layout.fragment_cart, using DataBindingUtil's default component when none is passed.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for fragment_cart: the header rows with their buttons, the product list and the total
 * quantity. loading, shouldLogin, isEditing and listener are bound.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
    @NonNull
    public final BquadroButton cancel;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final BquadroButton modify;
    @NonNull
    public final LinearLayout modifyHeader;
    @NonNull
    public final BquadroButton ok;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final BquadroTextView quantity;
    @NonNull
    public final BquadroButton send;

    /**
     * Each may be null. Change them only through the setters, which schedule a rebind.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mShouldLogin;
    @Bindable
    protected Boolean mIsEditing;
    /**
     * Unlike the three flags, the listener is an object reference. getListener hands back the same
     * instance that was stored.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Views arrive in alphabetical field order, from cancel to send. Any subclass must pass its
     * binding slots in this same order, since the parameters are positional.
     */
    protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroButton cancel
        , LinearLayout header
        , BquadroButton modify
        , LinearLayout modifyHeader
        , BquadroButton ok
        , RecyclerView productsList
        , BquadroTextView quantity
        , BquadroButton send
        ) {
        // Stores each view as given; nothing here checks for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.header = header;
        this.modify = modify;
        this.modifyHeader = modifyHeader;
        this.ok = ok;
        this.productsList = productsList;
        this.quantity = quantity;
        this.send = send;
    }

    /**
     * Abstract, so the concrete binding decides how a new value reaches the views. getLoading only
     * reads the protected field.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setShouldLogin(@Nullable Boolean shouldLogin);

    @Nullable
    public Boolean getShouldLogin() {
        return mShouldLogin;
    }

    public abstract void setIsEditing(@Nullable Boolean isEditing);

    @Nullable
    public Boolean getIsEditing() {
        return mIsEditing;
    }

    /**
     * The listener is accepted as null. getListener then returns null as well.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_cart under root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view to a container.
        return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
    }

    @NonNull
    public static FragmentCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_cart, otherwise the cast fails.
        return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
    }
}
