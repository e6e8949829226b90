/*
 * Declares the typed handle for one gift cart list row. It holds public final references to the
 * row's views, including the nested binding of an included product content layout, and three
 * bindable values: position, click listener and editing flag. Concrete subclasses store and apply
 * those values. Static inflate and bind methods build an instance from the list_item_gift_cart
 * layout, either by inflating it or by wrapping an existing view. The getters only return the
 * values the subclass setters last wrote.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ListItemGiftCartBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included product content layout, not a plain view, so its
   * own views are reached through its fields.
   */
  @NonNull
  public final ViewProductPointsContentBinding productContent;

  @NonNull
  public final EditText productNewQuantity;

  @NonNull
  public final BquadroTextView productNewQuantityLabel;

  @NonNull
  public final BquadroTextView productQuantity;

  @NonNull
  public final ImageView productRemove;

  /**
   * Backing fields for the bindable variables. The setters are abstract so the subclass can mark a
   * value dirty and schedule a rebind when it changes.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected Boolean mIsEditing;

  protected ListItemGiftCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewProductPointsContentBinding productContent, EditText productNewQuantity,
      BquadroTextView productNewQuantityLabel, BquadroTextView productQuantity,
      ImageView productRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productContent = productContent;
    this.productNewQuantity = productNewQuantity;
    this.productNewQuantityLabel = productNewQuantityLabel;
    this.productQuantity = productQuantity;
    this.productRemove = productRemove;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated row is added to root at once.
   */
  @NonNull
  public static ListItemGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGiftCartBinding>inflateInternal(inflater, R.layout.list_item_gift_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the view itself.
    return ViewDataBinding.<ListItemGiftCartBinding>inflateInternal(inflater, R.layout.list_item_gift_cart, null, false, component);
  }

  public static ListItemGiftCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a list_item_gift_cart layout, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ListItemGiftCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGiftCartBinding)bind(component, view, R.layout.list_item_gift_cart);
  }
}
