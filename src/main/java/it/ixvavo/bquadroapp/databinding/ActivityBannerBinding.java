/*
 * Abstract binding for the activity_banner layout that exposes six of its views as final fields
 * plus one bindable click listener. The static inflate methods build the view tree from
 * R.layout.activity_banner through ViewDataBinding.inflateInternal, and the bind methods wrap a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. A concrete subclass implements
 * setListener and fills the view fields through the protected constructor.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroRadioButton;

public abstract class ActivityBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final BquadroAutoFitTextView description;

  @NonNull
  public final BquadroRadioButton dontShow;

  @NonNull
  public final LinearLayout dontShowContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BquadroAutoFitTextView title;

  /**
   * Held here so getListener can return it; the subclass setter writes it and then schedules the
   * pass that hands it to the views.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the views the subclass found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding, and the banner subclass passes 0 because it observes no fields.
   */
  protected ActivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeContainer, BquadroAutoFitTextView description,
      BquadroRadioButton dontShow, LinearLayout dontShowContainer, ImageView image,
      BquadroAutoFitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.description = description;
    this.dontShow = dontShow;
    this.dontShowContainer = dontShowContainer;
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; a null listener clears
   * click handling on the next binding pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerBinding>inflateInternal(inflater, R.layout.activity_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root belongs to no container.
    return ViewDataBinding.<ActivityBannerBinding>inflateInternal(inflater, R.layout.activity_banner, null, false, component);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the activity_banner layout id and casts the resulting
    // binding to this type.
    return (ActivityBannerBinding)bind(component, view, R.layout.activity_banner);
  }
}
