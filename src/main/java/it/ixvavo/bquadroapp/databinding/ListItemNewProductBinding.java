/*
 * Declares the typed handle for a product row built from list_item_new_product. It holds eleven
 * final view references: image, description, supplier code, code, the qta, sconto and prezzo texts
 * with their labels, and a bottom separator. It has no bindable variables, so callers fill the
 * views directly through these fields. Static inflate and bind methods create or attach an
 * instance.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ListItemNewProductBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final BquadroTextView code;

  @NonNull
  public final BquadroTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BquadroTextView prezzo;

  @NonNull
  public final BquadroTextView prezzoLabel;

  @NonNull
  public final BquadroTextView qta;

  @NonNull
  public final BquadroTextView qtaLabel;

  @NonNull
  public final BquadroTextView sconto;

  @NonNull
  public final BquadroTextView scontoLabel;

  @NonNull
  public final BquadroTextView supplierCode;

  /**
   * Stores each view in its field. The subclass decides which mapped view goes to which argument.
   */
  protected ListItemNewProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, BquadroTextView code, BquadroTextView description, ImageView image,
      BquadroTextView prezzo, BquadroTextView prezzoLabel, BquadroTextView qta,
      BquadroTextView qtaLabel, BquadroTextView sconto, BquadroTextView scontoLabel,
      BquadroTextView supplierCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.code = code;
    this.description = description;
    this.image = image;
    this.prezzo = prezzo;
    this.prezzoLabel = prezzoLabel;
    this.qta = qta;
    this.qtaLabel = qtaLabel;
    this.sconto = sconto;
    this.scontoLabel = scontoLabel;
    this.supplierCode = supplierCode;
  }

  /**
   * Uses the default component. With attachToRoot true, the row is added to root at once.
   */
  @NonNull
  public static ListItemNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form taking an explicit component. The three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static ListItemNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNewProductBinding>inflateInternal(inflater, R.layout.list_item_new_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the row itself.
    return ViewDataBinding.<ListItemNewProductBinding>inflateInternal(inflater, R.layout.list_item_new_product, null, false, component);
  }

  public static ListItemNewProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, which must be the root of a list_item_new_product layout. The result
   * is cast to this type.
   */
  @Deprecated
  public static ListItemNewProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNewProductBinding)bind(component, view, R.layout.list_item_new_product);
  }
}
