/*
 * Declares the views of the wish list layout (a header and an edit header, confirm, cancel and
 * modify buttons, article and quantity labels, a product list and a search view) plus three
 * bindable inputs: isEditing, shouldLogin and a click listener. The subclass implements the
 * abstract setters and must store each value in its protected field, because the getters only
 * return those fields. The static inflate and bind overloads pass the default data binding
 * component when none is given and cast the result to this type for the fragment_wish_list layout.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class FragmentWishListBinding extends ViewDataBinding {
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView articlesLabel;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroButton cancel;
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroButton modify;
    @NonNull
    public final android.widget.LinearLayout modifyHeader;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroButton ok;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productsList;
    @NonNull
    public final it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView quantity;
    @NonNull
    public final androidx.appcompat.widget.SearchView wishlistSearch;
    /**
     * Nullable Boolean, null until setIsEditing is called.
     */
    @Bindable
    protected Boolean mIsEditing;
    @Bindable
    protected Boolean mShouldLogin;
    /**
     * One listener object for the layout; it stays null until setListener is called.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Every view reference comes from the subclass constructor after it maps the inflated tree;
     * each is final and assigned once here.
     */
    protected FragmentWishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView articlesLabel,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroButton cancel, android.widget.LinearLayout header,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroButton modify, android.widget.LinearLayout modifyHeader,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroButton ok,
        androidx.recyclerview.widget.RecyclerView productsList,
        it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView quantity,
        androidx.appcompat.widget.SearchView wishlistSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articlesLabel = articlesLabel;
        this.cancel = cancel;
        this.header = header;
        this.modify = modify;
        this.modifyHeader = modifyHeader;
        this.ok = ok;
        this.productsList = productsList;
        this.quantity = quantity;
        this.wishlistSearch = wishlistSearch;
    }
    /**
     * Implementations store the value in mIsEditing so getIsEditing reflects it.
     */
    public abstract void setIsEditing(@Nullable Boolean IsEditing);
    @Nullable
    public Boolean getIsEditing() {
        return mIsEditing;
    }
    public abstract void setShouldLogin(@Nullable Boolean ShouldLogin);
    @Nullable
    public Boolean getShouldLogin() {
        return mShouldLogin;
    }
    /**
     * Implementations store the listener in mListener so getListener returns it.
     */
    public abstract void setListener(@Nullable View.OnClickListener Listener);
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static FragmentWishListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWishListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view joins root or only takes its layout
        // parameters, as with LayoutInflater.
        return (FragmentWishListBinding)androidx.databinding.ViewDataBinding.<FragmentWishListBinding>inflateInternal(inflater, R.layout.fragment_wish_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWishListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWishListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view.
        return (FragmentWishListBinding)androidx.databinding.ViewDataBinding.<FragmentWishListBinding>inflateInternal(inflater, R.layout.fragment_wish_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWishListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWishListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // Binds an existing view of the fragment_wish_list layout instead of inflating a new one.
        return (FragmentWishListBinding)bind(bindingComponent, view, R.layout.fragment_wish_list);
    }
}
