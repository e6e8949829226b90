/*
 * Declares the binding for the tips and tricks detail layout. It holds public final references to
 * the layout's views, set once by the constructor, and a bindable click listener whose setter a
 * subclass supplies. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind with the activity_tips_and_tricks_detail layout, so each one yields a binding for that
 * layout. The overloads without a component argument use DataBindingUtil's default component.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ActivityTipsAndTricksDetailBinding extends ViewDataBinding {

    @NonNull
    public final BquadroTextView description;

    @NonNull
    public final View link;

    @NonNull
    public final LinearLayout linkContainer;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final BquadroTextView name;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout videoContainer;

    @NonNull
    public final AppCompatImageView videoImage;

    /**
     * Holds the listener given to setListener. getListener returns it unchanged, so it is null
     * until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Passes the component, root and local field count to ViewDataBinding and keeps each view.
     * Subclasses must pass the views in this parameter order.
     */
    protected ActivityTipsAndTricksDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BquadroTextView description, View link, LinearLayout linkContainer, RelativeLayout mainContent
        , BquadroTextView name, Toolbar toolbar, LinearLayout videoContainer, AppCompatImageView videoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.link = link;
        this.linkContainer = linkContainer;
        this.mainContent = mainContent;
        this.name = name;
        this.toolbar = toolbar;
        this.videoContainer = videoContainer;
        this.videoImage = videoImage;
    }

    /**
     * The implementation below stores the listener, marks it dirty and requests a rebind that
     * applies it to the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener Listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityTipsAndTricksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTipsAndTricksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipsAndTricksDetailBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tips_and_tricks_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTipsAndTricksDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTipsAndTricksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipsAndTricksDetailBinding>inflateInternal(inflater, it.ixvavo.bquadroapp.R.layout.activity_tips_and_tricks_detail, null, false, component);
    }
    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one. The
     * cast assumes the view came from this layout.
     */
    public static ActivityTipsAndTricksDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTipsAndTricksDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTipsAndTricksDetailBinding)bind(component, view, it.ixvavo.bquadroapp.R.layout.activity_tips_and_tricks_detail);
    }
}
