/*
 * Exposes the list and search views of fragment_reassortment plus two nullable Boolean bindable
 * values, loading and isEmpty, that decide which view is shown. Getters read the protected fields
 * directly. Setters are abstract, so the subclass decides how a change is recorded and pushed to
 * the views. Static inflate and bind factories route through DataBindingUtil's default component
 * into ViewDataBinding with this layout's id.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;

/**
 * Binding for fragment_reassortment: the search box and the order list, with bindable loading and
 * isEmpty flags.
 */
public abstract class FragmentReassortmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SearchView reassortmentSearch;

    /**
     * Each may be null. Change them only through the setters, which schedule a rebind.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mIsEmpty;

    /**
     * Both views arrive already cast from the subclass's bindings array; loading and isEmpty stay
     * null until a setter runs.
     */
    protected FragmentReassortmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , SearchView reassortmentSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.reassortmentSearch = reassortmentSearch;
    }

    /**
     * Abstract: the concrete class stores the value, marks its dirty bit and requests a rebind.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        // Returns the last value passed to setLoading, or null if none was; the list treats null
        // like false.
        return mLoading;
    }

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    @Nullable
    public Boolean getIsEmpty() {
        // Null unless setIsEmpty was called; the empty text is shown only for Boolean.TRUE.
        return mIsEmpty;
    }

    @NonNull
    public static FragmentReassortmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The views reflect loading and isEmpty only after the first pending bindings run, not at
        // the moment of inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentReassortmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReassortmentBinding>inflateInternal(inflater, R.layout.fragment_reassortment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReassortmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentReassortmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<FragmentReassortmentBinding>inflateInternal(inflater, R.layout.fragment_reassortment, null, false, component);
    }

    @NonNull
    public static FragmentReassortmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_reassortment instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentReassortmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_reassortment, otherwise the cast fails.
        return (FragmentReassortmentBinding)bind(component, view, R.layout.fragment_reassortment);
    }
}
