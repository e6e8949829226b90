/*
 * Concrete product row binding with no variables and no observed fields, so its binding passes do
 * nothing except clear the dirty mask. The constructor maps twelve views: eleven by id plus the
 * root ConstraintLayout. It hands them to the superclass in that class's parameter order and
 * schedules one initial pass.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;

public class ListItemNewProductBindingImpl extends ListItemNewProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor's casts depend on these slot numbers. For example, slot 11 is
    // bottom_separator and slot 1 is image, so moving an id to another slot means changing the
    // matching cast too.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.supplier_code, 3);
    sViewsWithIds.put(R.id.code, 4);
    sViewsWithIds.put(R.id.qta_label, 5);
    sViewsWithIds.put(R.id.qta, 6);
    sViewsWithIds.put(R.id.sconto_label, 7);
    sViewsWithIds.put(R.id.sconto, 8);
    sViewsWithIds.put(R.id.prezzo_label, 9);
    sViewsWithIds.put(R.id.prezzo, 10);
    sViewsWithIds.put(R.id.bottom_separator, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ListItemNewProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root in slot 0 and the eleven ids in slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ListItemNewProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[4]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[10]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[9]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[5]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[8]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[3]
        );
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping has found it.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single full-refresh bit, so hasPendingBindings reports true until the first pass runs.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole pass. The views stay as the layout or the caller left them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
