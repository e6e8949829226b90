/*
 * Declares the catalog layout's binding: five views exposed as final fields plus a nullable
 * catalogHorizontal variable whose setter a subclass supplies. The static inflate and bind
 * factories resolve the fragment_catalog layout id and delegate to ViewDataBinding. When no
 * component is given, they use DataBindingUtil's default component.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.ui.TwoWayGridView;
import com.wang.avi.AVLoadingIndicatorView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;

public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final TwoWayGridView categories;

  @NonNull
  public final RecyclerView categoriesVertical;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final BquadroEditText search;

  @NonNull
  public final ImageView searchButton;

  @Bindable
  protected Boolean mCatalogHorizontal;

  /**
   * The views arrive already looked up; the count says how many observable local fields the base
   * class must track.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoWayGridView categories, RecyclerView categoriesVertical,
      AVLoadingIndicatorView loader, BquadroEditText search, ImageView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.categoriesVertical = categoriesVertical;
    this.loader = loader;
    this.search = search;
    this.searchButton = searchButton;
  }

  public abstract void setCatalogHorizontal(@Nullable Boolean catalogHorizontal);

  @Nullable
  public Boolean getCatalogHorizontal() {
    return mCatalogHorizontal;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_catalog into root, attaching it when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from fragment_catalog.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}
