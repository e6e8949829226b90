/*
 * Binds the fragment_teeth layout, giving direct access to its RecyclerView and SearchView and
 * holding three nullable Boolean state values for the layout. Each value has a getter here that
 * returns the stored field, while its setter is abstract, so a subclass decides how setting a
 * value updates the views. Creation goes through the usual inflate and bind entry points, always
 * with R.layout.fragment_teeth.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;

public abstract class FragmentTeethBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mShouldLogin;

  @Bindable
  protected Boolean mLoading;

  protected FragmentTeethBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchView = searchView;
  }

  /**
   * Abstract, so the effect of a new value on the views is defined by a subclass; the getter below
   * only returns mIsEmpty.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    // Returns null until the field is assigned.
    return mIsEmpty;
  }

  public abstract void setShouldLogin(@Nullable Boolean shouldLogin);

  @Nullable
  public Boolean getShouldLogin() {
    return mShouldLogin;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only used for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FragmentTeethBinding>inflateInternal(inflater, R.layout.fragment_teeth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeethBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and not attached.
    return ViewDataBinding.<FragmentTeethBinding>inflateInternal(inflater, R.layout.fragment_teeth, null, false, component);
  }

  public static FragmentTeethBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeethBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this layout's binding type.
    return (FragmentTeethBinding)bind(component, view, R.layout.fragment_teeth);
  }
}
