/*
 * Declares the discounted-products layout's binding: six views exposed as final fields and two
 * nullable Boolean variables, isEmpty and loading, whose setters a subclass supplies. The static
 * inflate and bind factories resolve the fragment_discounted_products layout id and delegate to
 * ViewDataBinding. When no component is given, they use DataBindingUtil's default component.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class FragmentDiscountedProductsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BquadroTextView searchCategories;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BquadroTextView textFiltroCategoria;

  @NonNull
  public final TextView textviewNumero;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mLoading;

  /**
   * The views arrive already looked up by the subclass; the count says how many observable local
   * fields the base class tracks.
   */
  protected FragmentDiscountedProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageGift, RecyclerView list,
      BquadroTextView searchCategories, SearchView searchView,
      BquadroTextView textFiltroCategoria, TextView textviewNumero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGift = imageGift;
    this.list = list;
    this.searchCategories = searchCategories;
    this.searchView = searchView;
    this.textFiltroCategoria = textFiltroCategoria;
    this.textviewNumero = textviewNumero;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentDiscountedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_discounted_products into root, attaching it when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentDiscountedProductsBinding>inflateInternal(inflater, R.layout.fragment_discounted_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentDiscountedProductsBinding>inflateInternal(inflater, R.layout.fragment_discounted_products, null, false, component);
  }

  @NonNull
  public static FragmentDiscountedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountedProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from
    // fragment_discounted_products.
    return (FragmentDiscountedProductsBinding)bind(component, view, R.layout.fragment_discounted_products);
  }
}
