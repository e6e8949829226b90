/*
 * Binds the fragment_inventory layout, exposing its RecyclerView as list. It holds nullable
 * loading and isEmpty values whose abstract setters a subclass applies to the views. The static
 * inflate and bind methods all reach ViewDataBinding with R.layout.fragment_inventory, passing the
 * default binding component when none is given.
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

public abstract class FragmentInventoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mIsEmpty;

  /**
   * Stores the list view found by the subclass and hands the local field count to ViewDataBinding
   * unchanged.
   */
  protected FragmentInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Null is accepted; the getters return whatever value was last set, including null.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory, null, false, component);
  }

  /**
   * The view must be the root of fragment_inventory, because the result is cast to this type.
   */
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInventoryBinding)bind(component, view, R.layout.fragment_inventory);
  }
}
