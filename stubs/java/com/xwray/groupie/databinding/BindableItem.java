// Stand-in for the unserved library Groupie (groupie-databinding): a list row whose layout is
// inflated as a data binding by GroupAdapter and filled by bind (stubs/, see README).
package com.xwray.groupie.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * One row of a {@link com.xwray.groupie.GroupAdapter}. getLayout is the layout inflated for the
 * row (and its view type); bind fills that layout's binding for the given adapter position.
 */
public abstract class BindableItem<T extends ViewDataBinding> {

    public abstract void bind(T viewBinding, int position);

    public abstract int getLayout();
}
