/*
 * Exposes the views of the product content layout as typed fields, with static methods that either
 * inflate that layout or wrap a view already inflated from it. The overloads without a component
 * pass the default binding component to the deprecated overloads that take it as Object. Those
 * overloads hand the layout id to the ViewDataBinding base, which builds the binding instance. A
 * subclass constructor supplies every view field.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Every field is final and set once through the constructor, so the view references never change
 * for the life of a binding.
 */
public abstract class ViewProductContentBinding extends ViewDataBinding {
  @NonNull
  public final BquadroTextView productCode;

  @NonNull
  public final BquadroTextView productCurrency;

  @NonNull
  public final BquadroTextView productDescription;

  @NonNull
  public final BquadroTextView productFrom;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final BquadroTextView productOldPriceCurrency;

  @NonNull
  public final BquadroTextView productOldPricePrice;

  @NonNull
  public final BquadroTextView productPrice;

  @NonNull
  public final BquadroTextView productProducer;

  /**
   * The views arrive already located in the inflated tree and are only stored here;
   * _localFieldCount tells the base how many observable fields the subclass watches.
   */
  protected ViewProductContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BquadroTextView productCode, BquadroTextView productCurrency,
      BquadroTextView productDescription, BquadroTextView productFrom, ImageView productImage,
      BquadroTextView productOldPriceCurrency, BquadroTextView productOldPricePrice,
      BquadroTextView productPrice, BquadroTextView productProducer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCode = productCode;
    this.productCurrency = productCurrency;
    this.productDescription = productDescription;
    this.productFrom = productFrom;
    this.productImage = productImage;
    this.productOldPriceCurrency = productOldPriceCurrency;
    this.productOldPricePrice = productOldPricePrice;
    this.productPrice = productPrice;
    this.productProducer = productProducer;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ViewProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent);
   */
  @NonNull
  @Deprecated
  public static ViewProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the only link between this class and view_product_content, so the view
    // fields above must match that layout.
    return ViewDataBinding.<ViewProductContentBinding>inflateInternal(inflater, R.layout.view_product_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the view comes back detached and gets no parent layout parameters
    // until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent);
   */
  @NonNull
  @Deprecated
  public static ViewProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProductContentBinding>inflateInternal(inflater, R.layout.view_product_content, null, false, component);
  }

  /**
   * The view must be the root of a view_product_content layout, since bind looks it up by that
   * layout id.
   */
  @NonNull
  public static ViewProductContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static ViewProductContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base returns a binding of this type for this layout id.
    return (ViewProductContentBinding)bind(component, view, R.layout.view_product_content);
  }
}
