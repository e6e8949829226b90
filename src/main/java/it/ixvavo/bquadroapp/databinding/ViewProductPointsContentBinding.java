/*
 * Gives typed access to the views of the points product layout, with static methods that inflate
 * that layout or wrap a view already inflated from it. The overloads without a component fill in
 * the default component and forward to the deprecated overloads that take it as Object. Those
 * overloads pass the layout id to the ViewDataBinding base, which builds the binding.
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

public abstract class ViewProductPointsContentBinding extends ViewDataBinding {
  @NonNull
  public final BquadroTextView productCode;

  @NonNull
  public final BquadroTextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final BquadroTextView productProducer;

  @NonNull
  public final BquadroTextView productRechargePoints;

  /**
   * The caller locates the five views and passes them in; they are stored as given, and
   * _localFieldCount goes to the base for its observed-field bookkeeping.
   */
  protected ViewProductPointsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BquadroTextView productCode, BquadroTextView productDescription,
      ImageView productImage, BquadroTextView productProducer,
      BquadroTextView productRechargePoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCode = productCode;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productProducer = productProducer;
    this.productRechargePoints = productRechargePoints;
  }

  /**
   * When attachToRoot is true the layout is added under root; when it is false, root only lends
   * layout parameters.
   */
  @NonNull
  public static ViewProductPointsContentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewProductPointsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the views declared above, because the fields are filled from
    // the tree inflated from it.
    return ViewDataBinding.<ViewProductPointsContentBinding>inflateInternal(inflater, R.layout.view_product_points_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductPointsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until a caller adds it to a view group.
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
  public static ViewProductPointsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProductPointsContentBinding>inflateInternal(inflater, R.layout.view_product_points_content, null, false, component);
  }

  /**
   * The view passed in must be the root of a view_product_points_content layout, since the lookup
   * uses that layout id.
   */
  @NonNull
  public static ViewProductPointsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static ViewProductPointsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base returning a binding of this type for this layout id.
    return (ViewProductPointsContentBinding)bind(component, view, R.layout.view_product_points_content);
  }
}
