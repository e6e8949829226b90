/*
 * Abstract binding type for the tips-and-tricks list item, exposing its single title text view.
 * Each static factory inflates or binds R.layout.list_item_tips_and_tricks through ViewDataBinding
 * and casts the result. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class ListItemTipsAndTricksBinding extends ViewDataBinding {
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView title;

    /**
     * A subclass supplies the title view it found in the layout; the local field count is handed
     * straight to ViewDataBinding.
     */
    protected ListItemTipsAndTricksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @Nullable
    public static ListItemTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not choose one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a binding of this type.
        return ((ListItemTipsAndTricksBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tips_and_tricks, root, attachToRoot, component));
    }

    @Nullable
    public static ListItemTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ListItemTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is detached and the caller
        // must add it to a parent.
        return ((ListItemTipsAndTricksBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_tips_and_tricks, null, false, component));
    }

    @Nullable
    public static ListItemTipsAndTricksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemTipsAndTricksBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an already inflated view instead of inflating one; the view must be the root of
        // this layout.
        return (ListItemTipsAndTricksBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.list_item_tips_and_tricks);
    }
}
