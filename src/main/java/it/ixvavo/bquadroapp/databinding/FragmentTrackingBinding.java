/*
 * Declares the views of the tracking layout (a content area, a list, a search field with its
 * button and the search container) plus two bindable nullable Boolean inputs, loading and isEmpty.
 * The subclass implements the abstract setters, which must store the value and trigger a rebind;
 * the getters only return the last stored value. The static inflate and bind overloads pass the
 * default data binding component when none is given and cast the result to this type for the
 * fragment_tracking layout.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class FragmentTrackingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout content;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText search;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.LinearLayout searchContainer;
    /**
     * Starts as null until setLoading is called; null counts as not loading wherever the value is
     * compared with Boolean.TRUE.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mIsEmpty;

    /**
     * All five views come from the subclass constructor after it maps the inflated tree; they are
     * final and set only here.
     */
    protected FragmentTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout content, androidx.recyclerview.widget.RecyclerView list,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText search, android.widget.ImageView searchButton,
        android.widget.LinearLayout searchContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.list = list;
        this.search = search;
        this.searchButton = searchButton;
        this.searchContainer = searchContainer;
    }
    /**
     * Implementations must store the value in mLoading, because getLoading reads that field.
     */
    public abstract void setLoading(@Nullable Boolean Loading);
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }
    /**
     * Same contract as setLoading, for mIsEmpty and getIsEmpty.
     */
    public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }
    @NonNull
    public static FragmentTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view joins root or only takes its layout
        // parameters, as with LayoutInflater.
        return (FragmentTrackingBinding)androidx.databinding.ViewDataBinding.<FragmentTrackingBinding>inflateInternal(inflater, R.layout.fragment_tracking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must place the returned root
        // view.
        return (FragmentTrackingBinding)androidx.databinding.ViewDataBinding.<FragmentTrackingBinding>inflateInternal(inflater, R.layout.fragment_tracking, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTrackingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrackingBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // Binds an existing view of the fragment_tracking layout instead of inflating a new one.
        return (FragmentTrackingBinding)bind(bindingComponent, view, R.layout.fragment_tracking);
    }
}
