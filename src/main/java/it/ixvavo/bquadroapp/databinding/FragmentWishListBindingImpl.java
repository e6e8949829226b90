/*
 * Binds three values onto a wish-list screen: a login flag, a click listener and an editing flag.
 * Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings later
 * takes and clears the collected bits under the object lock and updates only the views whose
 * inputs changed. When the login flag is exactly TRUE, a message view shows and the product list
 * hides; otherwise the editing flag decides which of two headers shows.
 */
package it.ixvavo.bquadroapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

public class FragmentWishListBindingImpl extends FragmentWishListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by tag. The search field, the quantity
        // label and the articles label land in slots 8, 9 and 10 of the 11-slot array that
        // mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wishlist_search, 8);
        sViewsWithIds.put(R.id.quantity, 9);
        sViewsWithIds.put(R.id.articles_label, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BquadroTextView mboundView7;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentWishListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 11-slot view array from the root and hands it to the private constructor,
        // which casts each slot to its view type. A slot holding another view type fails there
        // with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWishListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[10]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            );
        this.cancel.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.modify.setTag(null);
        this.modifyHeader.setTag(null);
        this.ok.setTag(null);
        this.productsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for every input. Each mask tested in executeBindings (0x9, 0xa,
                // 0xd) includes it, so the next pass recomputes all views.
                mDirtyFlags = 0x8L;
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
        // Ids 9, 6 and 4 map to the login flag, the listener and the editing flag. Any other id
        // returns false and drops the value, and a value of the wrong type throws
        // ClassCastException.
        if (9 == variableId) {
            setShouldLogin((Boolean) variable);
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

    @Override
    public void setShouldLogin(@Nullable Boolean ShouldLogin) {
        this.mShouldLogin = ShouldLogin;
        synchronized(this) {
            // Dirty bits are 0x1 for the login flag, 0x2 for the listener and 0x4 for the editing
            // flag. They pile up until executeBindings clears them, so several setters called
            // before one pass lead to a single update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(@Nullable Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A setter running on another thread
            // during this pass sets fresh bits, which are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldLogin = mShouldLogin;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        android.view.View.OnClickListener listener = mListener;
        java.lang.Boolean isEditing = mIsEditing;
        boolean shouldLoginTrue = false;
        boolean shouldLoginNotTrue = false;
        boolean isEditingTrue = false;
        boolean isEditingNotTrue = false;
        boolean headerVisible = false;
        boolean modifyHeaderVisible = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // This compares identity with Boolean.TRUE, so null counts as not true. A null login
            // flag therefore hides the message and shows the product list.
            shouldLoginTrue = (shouldLogin == Boolean.TRUE);
            shouldLoginNotTrue = (shouldLogin != Boolean.TRUE);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // One wrapper object is reused across passes and pointed at the current listener. A
            // null listener yields null, which removes click handling from the buttons.
            androidViewViewOnClickListener = (((listener) != (null)) ? (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener)) : (null));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            isEditingNotTrue = (isEditing != Boolean.TRUE);
            isEditingTrue = (isEditing == Boolean.TRUE);
            // Exactly one of bits 0x20 (not editing) or 0x80 (editing) is set whenever this block
            // runs, and the 0xa0 test below relies on that.
            if(isEditingNotTrue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if(isEditingTrue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // the header visibilities also need !shouldLogin
        if ((dirtyFlags & 0xa0L) != 0) {
            // This line matters when only the editing flag changed. In that case the 0x9 block
            // above is skipped, so shouldLoginNotTrue would stay false and both headers would hide
            // whatever the login flag is.
            shouldLoginNotTrue = (shouldLogin != Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Worked case: a null login flag with editing TRUE gives modifyHeaderVisible true and
            // headerVisible false. A login flag of TRUE makes both false.
            modifyHeaderVisible = isEditingTrue ? shouldLoginNotTrue : false;
            headerVisible = isEditingNotTrue ? shouldLoginNotTrue : false;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Cancel, modify and ok all share one wrapper, so the listener has to tell them apart
            // by the view passed to onClick.
            this.cancel.setOnClickListener(androidViewViewOnClickListener);
            this.modify.setOnClickListener(androidViewViewOnClickListener);
            this.ok.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.header, headerVisible);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.modifyHeader, modifyHeaderVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.mboundView7, shouldLoginTrue);
            it.ixvavo.bquadroapp.util.BindingUtils.setVisible(this.productsList, shouldLoginNotTrue);
        }
    }
    /**
     * Forwards each click to the listener last given to setValue. setValue returns null for a null
     * listener, so a wrapper with no target is never installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
