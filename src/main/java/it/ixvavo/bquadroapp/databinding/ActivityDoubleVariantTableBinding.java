/*
 * Abstract binding for the activity_double_variant_table layout, exposing twelve of its views as
 * final fields and declaring no bindable variables. A subclass passes the views to the protected
 * constructor, which stores each one in the field of the same name. The inflate overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and reach
 * ViewDataBinding.inflateInternal with R.layout.activity_double_variant_table. The bind overloads
 * wrap a view of that layout that is already inflated.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ActivityDoubleVariantTableBinding extends ViewDataBinding {
  @NonNull
  public final BquadroAutoFitTextView addToShoplist;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final BquadroTextView choiceVariantLabel;

  @NonNull
  public final BquadroAutoFitTextView componibleMinPrice;

  @NonNull
  public final BquadroTextView componibleName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView dismissActivity;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout navbar;

  /**
   * Typed as a plain View, so callers must cast it to use methods of a more specific view class.
   */
  @NonNull
  public final View tableColumnHeaderContainer;

  /**
   * Also a plain View, like the column header container.
   */
  @NonNull
  public final View tableRowHeaderContainer;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Each parameter is assigned to the field of the same name, so a subclass must pass the views in
   * exactly this order.
   */
  protected ActivityDoubleVariantTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BquadroAutoFitTextView addToShoplist, LinearLayout cellContainer,
      BquadroTextView choiceVariantLabel, BquadroAutoFitTextView componibleMinPrice,
      BquadroTextView componibleName, LinearLayout container, AppCompatImageView dismissActivity,
      LinearLayout linearLayout, LinearLayout navbar, View tableColumnHeaderContainer,
      View tableRowHeaderContainer, TextView totalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToShoplist = addToShoplist;
    this.cellContainer = cellContainer;
    this.choiceVariantLabel = choiceVariantLabel;
    this.componibleMinPrice = componibleMinPrice;
    this.componibleName = componibleName;
    this.container = container;
    this.dismissActivity = dismissActivity;
    this.linearLayout = linearLayout;
    this.navbar = navbar;
    this.tableColumnHeaderContainer = tableColumnHeaderContainer;
    this.tableRowHeaderContainer = tableRowHeaderContainer;
    this.totalQuantity = totalQuantity;
  }

  @NonNull
  public static ActivityDoubleVariantTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoubleVariantTableBinding>inflateInternal(inflater, R.layout.activity_double_variant_table, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoubleVariantTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDoubleVariantTableBinding>inflateInternal(inflater, R.layout.activity_double_variant_table, null, false, component);
  }

  @NonNull
  public static ActivityDoubleVariantTableBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the activity_double_variant_table layout id and casts
    // the result to this type.
    return (ActivityDoubleVariantTableBinding)bind(component, view, R.layout.activity_double_variant_table);
  }
}
