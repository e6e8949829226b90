/*
 * Base binding type for the header_denti layout; it exposes that layout's single description text
 * view as a field. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class HeaderDentiBinding extends ViewDataBinding {
  @NonNull
  public final BquadroTextView description;

  protected HeaderDentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BquadroTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes in the view it located. The field is final, so the reference is fixed
    // for the life of the binding.
    this.description = description;
  }

  @NonNull
  public static HeaderDentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Honours attachToRoot: with true the inflated view is added to root at once, with false root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDentiBinding>inflateInternal(inflater, R.layout.header_denti, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root view.
    return ViewDataBinding.<HeaderDentiBinding>inflateInternal(inflater, R.layout.header_denti, null, false, component);
  }

  public static HeaderDentiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDentiBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDentiBinding)bind(component, view, R.layout.header_denti);
  }
}
