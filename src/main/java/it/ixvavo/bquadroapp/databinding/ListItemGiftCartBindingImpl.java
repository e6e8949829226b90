/*
 * Concrete gift cart row binding that records which inputs changed in a bit mask and applies only
 * those on the next pass. Each setter stores its value, sets its bit, notifies observers and
 * requests a rebind. executeBindings then takes and clears the mask under the lock, and updates
 * click listeners, tags and visibility for the bits that are set. The included product content
 * binding is observed as field 0. Invalidation, pending checks, the lifecycle owner and execution
 * all pass through to it.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.ixvavo.bquadroapp.R;

public class ListItemGiftCartBindingImpl extends ListItemGiftCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots are mapped. Slot 1, the LinearLayout, includes view_product_points_content, and
    // that binding lands in slot 5. product_quantity is found by id and lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"view_product_points_content"},
            new int[] {5},
            new int[] {R.layout.view_product_points_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_quantity, 6);
  }
  // views
  @NonNull
  private final FrameLayout frameLayout;
  @NonNull
  private final LinearLayout linearLayout;
  // variables
  @Nullable
  private OnClickListenerImpl clickListenerImpl;

  public ListItemGiftCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListItemGiftCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (it.ixvavo.bquadroapp.databinding.ViewProductPointsContentBinding) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[2]
        , (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // mapBindings finds these views by the tags the layout gives them. Clearing the tags
    // afterwards frees them for values set later, such as the position.
    this.frameLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    setContainedBinding(this.productContent);
    this.productNewQuantity.setTag(null);
    this.productNewQuantityLabel.setTag(null);
    this.productRemove.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone makes every branch of executeBindings run, because each mask that method
        // tests includes 0x10.
        mDirtyFlags = 0x10L;
    }
    productContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (productContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match the setters' notifyPropertyChanged calls: 8 for position, 6 for listener, 4
    // for isEditing. Any other id returns false.
    if (8 == variableId) {
      setPosition((Integer) variable);
    }
    else if (6 == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else if (4 == variableId) {
      setIsEditing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Only the position bit is set, so the next pass retags the views without touching listeners
      // or visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setIsEditing(@Nullable Boolean isEditing) {
    this.mIsEditing = isEditing;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    productContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProductContent((it.ixvavo.bquadroapp.databinding.ViewProductPointsContentBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-properties change on the included binding marks this row dirty. Any other field id
   * returns false.
   */
  private boolean onChangeProductContent(ViewProductPointsContentBinding ProductContent, int fieldId) {
    // 0 is the id for "all properties"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter called during the pass sets its
      // bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    android.view.View.OnClickListener listener = mListener;
    android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;
    java.lang.Boolean isEditing = mIsEditing;
    boolean isEditingBooleanTrue = false;

    // 0x14 is the listener bit 0x4 plus the full bit 0x10, and 0x18 and 0x12 do the same for
    // isEditing and position. A null listener leaves the local null, which clears both click
    // listeners below.
    if ((dirtyFlags & 0x14L) != 0) {
      if (listener != null) {
        // reuse the wrapper listener, creating it on first use
        androidViewViewOnClickListenerListener = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(listener));
      }
    }
    // A null isEditing is not equal to TRUE, so it hides the edit views just as false does.
    if ((dirtyFlags & 0x18L) != 0) {
        // read isEditing == true
        isEditingBooleanTrue = isEditing == Boolean.TRUE;
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // One wrapper serves both the row and the remove icon, so the caller's listener receives the
      // clicked view to tell them apart.
      this.frameLayout.setOnClickListener(androidViewViewOnClickListenerListener);
      this.productRemove.setOnClickListener(androidViewViewOnClickListenerListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // For example, after setPosition(3), getTag() on either view returns 3.
      this.frameLayout.setTag(position);
      this.productRemove.setTag(position);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The quantity input, its label and the remove icon are visible only while editing.
      it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productNewQuantity, isEditingBooleanTrue);
      it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productNewQuantityLabel, isEditingBooleanTrue);
      it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productRemove, isEditingBooleanTrue);
    }
    // The included binding runs its pending work after the row's own updates.
    executeBindingsOn(productContent);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets callers install no listener instead of an empty
      // wrapper.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { value.onClick(arg0);}
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): productContent
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 3 (0x8L): isEditing
      flag 4 (0x10L): null
    flag mapping end*/
}
