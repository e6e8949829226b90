/*
 * Groupie row that shows a fixed title string in the header_denti layout, used as a section
 * heading in the teeth detail list.
 */
package it.ixvavo.bquadroapp.ui.teeth.detail;

import com.xwray.groupie.databinding.BindableItem;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.HeaderDentiBinding;

public class HeaderItem extends BindableItem<HeaderDentiBinding> {

    private String mTitle;

    public HeaderItem(String title) {

        mTitle = title;
    }

    @Override
    public void bind(HeaderDentiBinding viewBinding, int position) {

        viewBinding.description.setText(mTitle);
    }

    @Override
    public int getLayout() {

        return R.layout.header_denti;
    }
}
