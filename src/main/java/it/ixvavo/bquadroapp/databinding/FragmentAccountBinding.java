/*
 * Declares the typed binding for fragment_account, exposing the progress bar, the logout button
 * and two text views of that layout as final fields. Every static inflate and bind overload
 * funnels into the library's inflateInternal or bind with R.layout.fragment_account. The overloads
 * without a component argument supply DataBindingUtil's default component.
 * FragmentAccountBindingImpl locates the views and calls the protected constructor.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for fragment_account: the user's name and title, the logout button and its loader.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final BquadroButton logoutButton;
    @NonNull
    public final BquadroTextView userFullName;
    @NonNull
    public final BquadroTextView userTitle;

    /**
     * Stores the located views as given, with no null check. The subclass must pass all four.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar loader
        , BquadroButton logoutButton
        , BquadroTextView userFullName
        , BquadroTextView userTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.logoutButton = logoutButton;
        this.userFullName = userFullName;
        this.userTitle = userTitle;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_account into root when attachToRoot is true
        // and returns the matching binding.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is attached nowhere and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_account, otherwise the cast fails.
        return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
    }
}
