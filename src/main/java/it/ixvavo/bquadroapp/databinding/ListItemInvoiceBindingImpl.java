/*
 * Concrete invoice row binding that routes row clicks through a numbered callback into the adapter
 * listener. The constructor creates one click callback with source id 1. The first full binding
 * pass installs it on the root FrameLayout. On a click, _internalCallbackOnClick reads the
 * listener and invoice fields as they are at that moment. The setters record dirty bits and
 * request rebinds, but only the full-refresh bit changes any view.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public class ListItemInvoiceBindingImpl extends ListItemInvoiceBinding implements it.ixvavo.bquadroapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All three child views are found by id, in slots 1 to 3. Slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.invoice_number, 2);
    sViewsWithIds.put(R.id.invoice_year, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout frameLayout;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  public ListItemInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
        );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new it.ixvavo.bquadroapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 triggers work in executeBindings, so a full invalidate is what installs the
        // click callback.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match the notifyPropertyChanged calls: 6 for listener, 3 for invoice. Any other id
    // returns false.
    if (6 == variableId) {
      setListener((it.ixvavo.bquadroapp.ui.invoices.InvoicesAdapter.Listener) variable);
    }
    else if (3 == variableId) {
      setInvoice((it.ixvavo.bquadroapp.model.FattureDoc) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable it.ixvavo.bquadroapp.ui.invoices.InvoicesAdapter.Listener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /**
   * Changing the invoice needs no view update, because the click handler reads mInvoice when the
   * click happens.
   */
  public void setInvoice(@Nullable it.ixvavo.bquadroapp.model.FattureDoc Invoice) {
    this.mInvoice = Invoice;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    it.ixvavo.bquadroapp.ui.invoices.InvoicesAdapter.Listener listener = mListener;
    it.ixvavo.bquadroapp.model.FattureDoc invoice = mInvoice;

    // The callback is installed once per full pass. Listener and invoice changes need no
    // reinstall, because the callback reads them at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.frameLayout.setOnClickListener(mCallback1);
    }
  }


  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    it.ixvavo.bquadroapp.ui.invoices.InvoicesAdapter.Listener listener = mListener;
    // invoice
    it.ixvavo.bquadroapp.model.FattureDoc invoice = mInvoice;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // With no listener, the click is dropped. A null invoice is still passed on to the listener.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {




      listener.onInvoiceClicked(invoice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): invoice
      flag 2 (0x4L): null
    flag mapping end*/
}
