/*
 * Base binding type for the list_item_double_variant_list layout; it exposes that layout's one
 * auto-fit text view as variantValue. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The overloads without a component pass
 * DataBindingUtil's default component, and bind wraps a view that is already inflated.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;

public abstract class ListItemDoubleVariantListBinding extends ViewDataBinding {
  @NonNull
  public final BquadroAutoFitTextView variantValue;

  protected ListItemDoubleVariantListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BquadroAutoFitTextView variantValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies the located view, and the final field keeps it for the life of the
    // binding.
    this.variantValue = variantValue;
  }

  @NonNull
  public static ListItemDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Honours attachToRoot: with true the row is added to root at once, with false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDoubleVariantListBinding>inflateInternal(inflater, R.layout.list_item_double_variant_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDoubleVariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, which leaves the caller to attach the root view.
    return ViewDataBinding.<ListItemDoubleVariantListBinding>inflateInternal(inflater, R.layout.list_item_double_variant_list, null, false, component);
  }

  public static ListItemDoubleVariantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDoubleVariantListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing view of this layout and casts it to this type.
    return (ListItemDoubleVariantListBinding)bind(component, view, R.layout.list_item_double_variant_list);
  }
}
