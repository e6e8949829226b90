/*
 * Declares the typed handle for the minimal product row from list_item_new_product_minimal. It
 * exposes only a description text view and has no bindable variables. Static inflate and bind
 * methods create an instance by inflating the layout or by wrapping an existing root view.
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
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ListItemNewProductMinimalBinding extends ViewDataBinding {
  /**
   * The only view exposed. Callers set its content directly.
   */
  @NonNull
  public final BquadroTextView description;

  protected ListItemNewProductMinimalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BquadroTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  /**
   * Entry point with the default component. With attachToRoot true, the row is added to root
   * during inflation.
   */
  @NonNull
  public static ListItemNewProductMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewProductMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNewProductMinimalBinding>inflateInternal(inflater, R.layout.list_item_new_product_minimal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewProductMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewProductMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the view.
    return ViewDataBinding.<ListItemNewProductMinimalBinding>inflateInternal(inflater, R.layout.list_item_new_product_minimal, null, false, component);
  }

  public static ListItemNewProductMinimalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a list_item_new_product_minimal layout, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ListItemNewProductMinimalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemNewProductMinimalBinding)bind(component, view, R.layout.list_item_new_product_minimal);
  }
}
