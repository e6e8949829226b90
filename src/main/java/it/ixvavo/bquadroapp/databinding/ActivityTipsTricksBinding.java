/*
 * Declares the binding for the tips and tricks list layout. It holds public final references to
 * the list, the root layout and the toolbar, plus a bindable isEmpty flag whose setter a subclass
 * implements. Every inflate and bind overload resolves to the activity_tips_tricks layout, and the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTipsTricksBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout mainContent;

    /**
     * Null until setIsEmpty is called. getIsEmpty returns the stored value without applying a
     * default.
     */
    @Bindable
    protected Boolean mIsEmpty;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stores the three views in the order subclasses pass them, after handing the component, root
     * and local field count to ViewDataBinding.
     */
    protected ActivityTipsTricksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, RelativeLayout mainContent, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
    }
    public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }
    @NonNull
    public static ActivityTipsTricksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTipsTricksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipsTricksBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tips_tricks, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTipsTricksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTipsTricksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipsTricksBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tips_tricks, null, false, component);
    }
    /**
     * Wraps a view of this layout that is already inflated instead of inflating one. The cast
     * assumes the view came from that layout.
     */
    public static ActivityTipsTricksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTipsTricksBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTipsTricksBinding)bind(component, view, it.ixvavo.bquadroapp.R.layout.activity_tips_tricks);
    }
}
