/*
 * Abstract binding for the activity_double_variant_list layout, exposing its toolbar and variant
 * list as final fields and declaring no bindable variables. The inflate and bind overloads mirror
 * each other: those without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which call ViewDataBinding with R.layout.activity_double_variant_list.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public abstract class ActivityDoubleVariantListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ListView variantList;

  /**
   * A subclass passes the two views it located in the inflated tree, and they are stored as given.
   */
  protected ActivityDoubleVariantListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ListView variantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.variantList = variantList;
  }

  @NonNull
  public static ActivityDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDoubleVariantListBinding>inflateInternal(inflater, R.layout.activity_double_variant_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ActivityDoubleVariantListBinding>inflateInternal(inflater, R.layout.activity_double_variant_list, null, false, component);
  }

  @NonNull
  public static ActivityDoubleVariantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleVariantListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding created for R.layout.activity_double_variant_list to this type.
    return (ActivityDoubleVariantListBinding)bind(component, view, R.layout.activity_double_variant_list);
  }
}
