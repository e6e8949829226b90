/*
 * Base binding type for a cart row from the list_item_cart layout. It exposes the included
 * product-content binding, the new-quantity input and its label, the current-quantity text and a
 * remove icon, plus three bindable variables for editing mode, row position and click listener.
 * Setters are abstract and left to the concrete class, which also updates the views; the getters
 * here only return the stored values. All static inflate and bind overloads resolve to that one
 * layout resource.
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

public abstract class ListItemCartBinding extends ViewDataBinding {
  @NonNull
  public final ViewProductContentBinding productContent;

  @NonNull
  public final EditText productNewQuantity;

  @NonNull
  public final BquadroTextView productNewQuantityLabel;

  @NonNull
  public final BquadroTextView productQuantity;

  @NonNull
  public final ImageView productRemove;

  /**
   * The concrete class treats editing as on only when this is exactly Boolean.TRUE, so null keeps
   * the editing views hidden.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * The concrete class copies the row position onto the tags of the row root and the remove icon,
   * which lets one shared listener tell which row was clicked.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected View.OnClickListener mListener;

  protected ListItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewProductContentBinding productContent, EditText productNewQuantity,
      BquadroTextView productNewQuantityLabel, BquadroTextView productQuantity,
      ImageView productRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    // productContent is a binding for the included layout, not a view, and the concrete class
    // keeps it in step with this one.
    this.productContent = productContent;
    this.productNewQuantity = productNewQuantity;
    this.productNewQuantityLabel = productNewQuantityLabel;
    this.productQuantity = productQuantity;
    this.productRemove = productRemove;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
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

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartBinding>inflateInternal(inflater, R.layout.list_item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, which leaves the caller to attach the root view.
    return ViewDataBinding.<ListItemCartBinding>inflateInternal(inflater, R.layout.list_item_cart, null, false, component);
  }

  public static ListItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemCartBinding)bind(component, view, R.layout.list_item_cart);
  }
}
