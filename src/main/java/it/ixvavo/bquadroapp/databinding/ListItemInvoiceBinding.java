/*
 * Declares the typed handle for one invoice list row. It references the background image and the
 * number and year texts, and holds two bindable values: a click listener from the invoices adapter
 * and the FattureDoc shown. Concrete subclasses implement the setters. Static inflate and bind
 * methods create an instance from the list_item_invoice layout.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.model.FattureDoc;
import it.ixvavo.bquadroapp.ui.invoices.InvoicesAdapter;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public abstract class ListItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final BquadroTextView invoiceNumber;

  @NonNull
  public final BquadroTextView invoiceYear;

  /**
   * Backing fields that the subclass setters write and the getters below return. Either may be
   * null.
   */
  @Bindable
  protected InvoicesAdapter.Listener mListener;

  @Bindable
  protected FattureDoc mInvoice;

  protected ListItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, BquadroTextView invoiceNumber, BquadroTextView invoiceYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.invoiceNumber = invoiceNumber;
    this.invoiceYear = invoiceYear;
  }

  public abstract void setListener(@Nullable InvoicesAdapter.Listener listener);

  @Nullable
  public InvoicesAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setInvoice(@Nullable FattureDoc invoice);

  @Nullable
  public FattureDoc getInvoice() {
    return mInvoice;
  }

  /**
   * Entry point with the default component. With attachToRoot true, the inflated row is added to
   * root immediately.
   */
  @NonNull
  public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component. The three-argument overload delegates here with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemInvoiceBinding>inflateInternal(inflater, R.layout.list_item_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the view.
    return ViewDataBinding.<ListItemInvoiceBinding>inflateInternal(inflater, R.layout.list_item_invoice, null, false, component);
  }

  public static ListItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of a list_item_invoice layout, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ListItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInvoiceBinding)bind(component, view, R.layout.list_item_invoice);
  }
}
