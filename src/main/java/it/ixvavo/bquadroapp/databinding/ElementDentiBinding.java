/*
 * Declares the typed binding for the element_denti layout, holding the four views found in that
 * layout. Its static factories either inflate the layout or attach to an existing view. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload calls the library's inflateInternal or bind
 * for R.layout.element_denti. ElementDentiBindingImpl locates the views and calls the protected
 * constructor.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for element_denti, one row with a description and a quantity field between minus and
 * plus buttons.
 */
public abstract class ElementDentiBinding extends ViewDataBinding {
    @NonNull
    public final BquadroButton buttonMinus;
    @NonNull
    public final BquadroButton buttonPlus;
    @NonNull
    public final BquadroTextView description;
    @NonNull
    public final BquadroEditText editQta;

    /**
     * The four views arrive already located by the subclass. _localFieldCount is passed straight
     * through and is 0 in ElementDentiBindingImpl.
     */
    protected ElementDentiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroButton buttonMinus
        , BquadroButton buttonPlus
        , BquadroTextView description
        , BquadroEditText editQta
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.description = description;
        this.editQta = editQta;
    }

    @NonNull
    public static ElementDentiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ElementDentiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.element_denti and returns the binding created for it.
        return ViewDataBinding.<ElementDentiBinding>inflateInternal(inflater, R.layout.element_denti, root, attachToRoot, component);
    }

    @NonNull
    public static ElementDentiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ElementDentiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned row itself.
        return ViewDataBinding.<ElementDentiBinding>inflateInternal(inflater, R.layout.element_denti, null, false, component);
    }

    @NonNull
    public static ElementDentiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ElementDentiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from element_denti, otherwise the cast fails.
        return (ElementDentiBinding)bind(component, view, R.layout.element_denti);
    }
}
