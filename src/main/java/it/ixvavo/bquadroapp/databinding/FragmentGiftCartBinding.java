/*
 * Binds the fragment_gift_cart layout. It exposes the layout's buttons, headers, labels and
 * product list as final view fields, and holds four bindable values: editing, login, loading and a
 * click listener. Their setters are abstract, so a subclass applies them to the views. Every
 * static inflate and bind entry point reaches ViewDataBinding with R.layout.fragment_gift_cart,
 * either inflating a new hierarchy or binding an existing one. Getters return the last stored
 * value, which may be null because each bindable is a nullable Boolean or a listener.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class FragmentGiftCartBinding extends ViewDataBinding {
  @NonNull
  public final BquadroButton cancel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final BquadroButton modify;

  @NonNull
  public final LinearLayout modifyHeader;

  @NonNull
  public final BquadroButton ok;

  @NonNull
  public final BquadroTextView pointsLabel;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final BquadroTextView quantityR;

  @NonNull
  public final BquadroTextView quantityRLabel;

  @NonNull
  public final BquadroTextView quantityU;

  @NonNull
  public final BquadroTextView quantityULabel;

  @NonNull
  public final BquadroButton send;

  /**
   * These bindable fields are only read here. The subclass setters write them before scheduling a
   * rebind, so a getter called right after a setter returns the new value even before the views
   * update.
   */
  @Bindable
  protected Boolean mIsEditing;

  @Bindable
  protected Boolean mShouldLogin;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes in the views it found in the inflated tree, and this constructor only
   * stores them. The argument order must match the order in which the caller supplies the views,
   * or fields get the wrong widgets.
   */
  protected FragmentGiftCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BquadroButton cancel, LinearLayout header, BquadroButton modify, LinearLayout modifyHeader,
      BquadroButton ok, BquadroTextView pointsLabel, RecyclerView productsList,
      BquadroTextView quantityR, BquadroTextView quantityRLabel, BquadroTextView quantityU,
      BquadroTextView quantityULabel, BquadroButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.header = header;
    this.modify = modify;
    this.modifyHeader = modifyHeader;
    this.ok = ok;
    this.pointsLabel = pointsLabel;
    this.productsList = productsList;
    this.quantityR = quantityR;
    this.quantityRLabel = quantityRLabel;
    this.quantityU = quantityU;
    this.quantityULabel = quantityULabel;
    this.send = send;
  }

  /**
   * Null is accepted here. How a null value affects the views is decided by the implementing
   * subclass.
   */
  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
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

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload. With
   * attachToRoot true, the inflated root is added to the given parent.
   */
  @NonNull
  public static FragmentGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftCartBinding>inflateInternal(inflater, R.layout.fragment_gift_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftCartBinding>inflateInternal(inflater, R.layout.fragment_gift_cart, null, false, component);
  }

  /**
   * The view must be the root of fragment_gift_cart, because the binding returned by the overload
   * below is cast to this type.
   */
  @NonNull
  public static FragmentGiftCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentGiftCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftCartBinding)bind(component, view, R.layout.fragment_gift_cart);
  }
}
