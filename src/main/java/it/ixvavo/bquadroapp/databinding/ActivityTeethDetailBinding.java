/*
 * Holds typed, final references to the views of the teeth detail layout, among them a SearchView,
 * two radio buttons in a RadioGroup, a RecyclerView and the add controls. It also keeps three
 * nullable Boolean flags for a subclass to apply. Callers get an instance from inflate or bind,
 * then call setLoading, setIsEmpty and setShouldLogin. Each getter returns the stored field
 * unchanged, so it reads null until a value has been stored. List content and radio selection are
 * not bound here; callers work on those views directly.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Binding for activity_teeth_detail: search, radio choice, element list and add-to-cart button.
 * loading, isEmpty and shouldLogin decide which parts are shown.
 */
public abstract class ActivityTeethDetailBinding extends ViewDataBinding {
    /**
     * addCartButton is a plain TextView, not a Button, so its clicks are handled like any other
     * view's.
     */
    @NonNull
    public final TextView addCartButton;
    @NonNull
    public final ConstraintLayout layoutRadio;
    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * searchView is the appcompat SearchView, so its listener and query API come from androidx,
     * not android.widget.
     */
    @NonNull
    public final SearchView searchView;
    /**
     * teethAddButton is an ImageView, and no listener variable is declared for it here.
     */
    @NonNull
    public final ImageView teethAddButton;
    @NonNull
    public final BquadroTextView title1;
    @NonNull
    public final LinearLayout title1Layout;
    @NonNull
    public final BquadroTextView title2;
    @NonNull
    public final LinearLayout title2Layout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each may be null. Change them only through the setters, which schedule a rebind.
     */
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mIsEmpty;
    @Bindable
    protected Boolean mShouldLogin;

    /**
     * A subclass hands in the views it located, and each is stored once; _localFieldCount is the
     * number of observable fields it watches.
     */
    protected ActivityTeethDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addCartButton
        , ConstraintLayout layoutRadio
        , ConstraintLayout layoutSearch
        , RecyclerView list
        , ConstraintLayout mainContent
        , RadioButton radio1
        , RadioButton radio2
        , RadioGroup radioGroup
        , SearchView searchView
        , ImageView teethAddButton
        , BquadroTextView title1
        , LinearLayout title1Layout
        , BquadroTextView title2
        , LinearLayout title2Layout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCartButton = addCartButton;
        this.layoutRadio = layoutRadio;
        this.layoutSearch = layoutSearch;
        this.list = list;
        this.mainContent = mainContent;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radioGroup = radioGroup;
        this.searchView = searchView;
        this.teethAddButton = teethAddButton;
        this.title1 = title1;
        this.title1Layout = title1Layout;
        this.title2 = title2;
        this.title2Layout = title2Layout;
        this.toolbar = toolbar;
    }

    /**
     * Null is allowed, so readers of getLoading must treat null separately from false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    /**
     * Accepts null; a null value stays distinct from false when read back through getIsEmpty.
     */
    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * Accepts null as well; getShouldLogin then returns null, not false.
     */
    public abstract void setShouldLogin(@Nullable Boolean shouldLogin);

    @Nullable
    public Boolean getShouldLogin() {
        return mShouldLogin;
    }

    @NonNull
    public static ActivityTeethDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the layout is added
        // to root or only sized by it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityTeethDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_teeth_detail and returns the matching
        // binding.
        return ViewDataBinding.<ActivityTeethDetailBinding>inflateInternal(inflater, R.layout.activity_teeth_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTeethDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller must add the returned root, for example as the
        // activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityTeethDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTeethDetailBinding>inflateInternal(inflater, R.layout.activity_teeth_detail, null, false, component);
    }

    @NonNull
    public static ActivityTeethDetailBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityTeethDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_teeth_detail, otherwise the cast fails.
        return (ActivityTeethDetailBinding)bind(component, view, R.layout.activity_teeth_detail);
    }
}
