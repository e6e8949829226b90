/*
 * Holds typed references to the views of the fragment_recharge layout and offers static ways to
 * create them. The inflate overloads build a new view tree from that layout, while bind attaches
 * to a tree that is already inflated. Every path funnels into ViewDataBinding, through either
 * inflateInternal or bind, always with R.layout.fragment_recharge, so the returned object is tied
 * to that one layout. The view fields are final and set once by the protected constructor, which a
 * concrete subclass calls after it has located each view. Callers then read the fields directly
 * instead of searching the tree by id.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import it.ixvavo.bquadroapp.R;

/**
 * Abstract so that only a subclass which knows where each view sits in the inflated tree can
 * supply the fifteen references.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottombar;

  @NonNull
  public final TextView currentRechargeLabel;

  @NonNull
  public final TextView currentRechargeQuantity;

  @NonNull
  public final TextView goToGiftlist;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline50bottom;

  @NonNull
  public final TextInputLayout menuBtr;

  @NonNull
  public final AutoCompleteTextView menuBtrText;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsDescr;

  @NonNull
  public final ImageView pointsImg;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final RecyclerView productRechargeList;

  @NonNull
  public final ImageView productRechargeSearch;

  @NonNull
  public final TabLayout tabs;

  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottombar, TextView currentRechargeLabel, TextView currentRechargeQuantity,
      TextView goToGiftlist, Guideline guideline50, Guideline guideline50bottom,
      TextInputLayout menuBtr, AutoCompleteTextView menuBtrText, TextView points,
      TextView pointsDescr, ImageView pointsImg, TextView pointsLabel,
      RecyclerView productRechargeList, ImageView productRechargeSearch, TabLayout tabs) {
    // _localFieldCount tells the base class how many observable fields it must track; the view
    // arguments are then stored in the order of the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.currentRechargeLabel = currentRechargeLabel;
    this.currentRechargeQuantity = currentRechargeQuantity;
    this.goToGiftlist = goToGiftlist;
    this.guideline50 = guideline50;
    this.guideline50bottom = guideline50bottom;
    this.menuBtr = menuBtr;
    this.menuBtrText = menuBtrText;
    this.points = points;
    this.pointsDescr = pointsDescr;
    this.pointsImg = pointsImg;
    this.pointsLabel = pointsLabel;
    this.productRechargeList = productRechargeList;
    this.productRechargeSearch = productRechargeSearch;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one, so the
    // deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself; with true, the new tree is added to root at once.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Meant for a view whose tree was inflated from fragment_recharge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general ViewDataBinding, so the result is cast; the layout id
    // tells it which binding to create for the view.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
