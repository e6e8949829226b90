/*
 * Binds the fragment_invoices layout, exposing its RecyclerView as list and one nullable isEmpty
 * value whose abstract setter a subclass applies. The static inflate and bind methods reach
 * ViewDataBinding with R.layout.fragment_invoices, filling in the default binding component when
 * the caller gives none.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;

public abstract class FragmentInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected Boolean mIsEmpty;

  /**
   * Only stores the list view handed in; the local field count goes straight to ViewDataBinding.
   */
  protected FragmentInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Null is accepted, and getIsEmpty returns it as is until another value is set.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent.
   */
  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() to a container itself.
   */
  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, null, false, component);
  }

  /**
   * The view must be the root of fragment_invoices, because the binding returned by the overload
   * below is cast to this type.
   */
  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoicesBinding)bind(component, view, R.layout.fragment_invoices);
  }
}
