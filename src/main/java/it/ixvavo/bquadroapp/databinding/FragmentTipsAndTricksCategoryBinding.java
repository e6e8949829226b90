/*
 * Declares the views of the tips-and-tricks category layout, a two-way grid of categories and a
 * loading indicator, and the static ways to get a binding for it. Each inflate or bind overload
 * without a component argument passes the default data binding component to the deprecated
 * overload that takes one, which inflates or binds the fragment_tips_and_tricks_category layout
 * and casts the result. The layout declares no variables, so this type adds no setters.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class FragmentTipsAndTricksCategoryBinding extends ViewDataBinding {
    @NonNull
    public final com.jess.ui.TwoWayGridView categories;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loader;

    /**
     * Local field count and both views come from the subclass constructor, which finds them in the
     * inflated tree; the views are final and set only here.
     */
    protected FragmentTipsAndTricksCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.jess.ui.TwoWayGridView categories, com.wang.avi.AVLoadingIndicatorView loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categories = categories;
        this.loader = loader;
    }
    @NonNull
    public static FragmentTipsAndTricksCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipsAndTricksCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates the layout under root; attachToRoot decides whether the new view is added to
        // root or only takes its layout parameters, as with LayoutInflater.
        return (FragmentTipsAndTricksCategoryBinding)androidx.databinding.ViewDataBinding.<FragmentTipsAndTricksCategoryBinding>inflateInternal(inflater, R.layout.fragment_tips_and_tricks_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTipsAndTricksCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipsAndTricksCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view somewhere.
        return (FragmentTipsAndTricksCategoryBinding)androidx.databinding.ViewDataBinding.<FragmentTipsAndTricksCategoryBinding>inflateInternal(inflater, R.layout.fragment_tips_and_tricks_category, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTipsAndTricksCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipsAndTricksCategoryBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentTipsAndTricksCategoryBinding)bind(bindingComponent, view, R.layout.fragment_tips_and_tricks_category);
    }
}
