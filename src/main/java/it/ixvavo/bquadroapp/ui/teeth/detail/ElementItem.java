/*
 * Groupie row for one tooth entry that shows either its form or its colour, with a quantity field
 * and minus and plus buttons. The quantity lives only in the EditText text. Each edit through the
 * buttons, and each loss of focus with a non-empty field, reports the tooth and its new quantity
 * to the Listener, where 0 means the field was cleared. The listeners are set again on every bind,
 * so a recycled view always reports for the tooth it currently shows.
 */
package it.ixvavo.bquadroapp.ui.teeth.detail;

import android.view.View;

import com.xwray.groupie.databinding.BindableItem;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ElementDentiBinding;
import it.ixvavo.bquadroapp.model.Denti;

public class ElementItem extends BindableItem<ElementDentiBinding> {

    private Denti mDente;
    /**
     * "forma" selects bquadro_forma for the label; any other value selects bquadro_colore.
     */
    private String mTipo;
    private Listener mListener;

    public interface Listener {
        void onQuantityChanged(Denti dente, Integer quantity);
    }

    public ElementItem(Denti dente, String tipo, Listener listener) {

        mDente = dente;
        mTipo = tipo;
        mListener = listener;
    }

    @Override
    public void bind(ElementDentiBinding viewBinding, int position) {

        viewBinding.description.setText(mTipo.equals("forma") ? mDente.bquadro_forma : mDente.bquadro_colore);

        // A typed quantity is reported only when the field loses focus; an empty field reports
        // nothing, and a value of zero or less is reported as 0 and clears the field.
        viewBinding.editQta.setOnFocusChangeListener((view, hasFocus) -> {

            if (hasFocus == false) {

                String valoreQta = viewBinding.editQta.getText().toString();

                if (!valoreQta.equals("")) {

                    Integer qta = Integer.parseInt(valoreQta);
                    if (qta > 0) {

                        mListener.onQuantityChanged(mDente, qta);
                    }
                    else {

                        mListener.onQuantityChanged(mDente, 0);
                        viewBinding.editQta.setText("");
                    }
                }
            }
        });

        viewBinding.buttonMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String valoreQta = viewBinding.editQta.getText().toString();

                if (!valoreQta.equals("")) {
                    // With "1" in the field, minus gives 0, so the field is cleared and 0 is
                    // reported; on an empty field minus does nothing.
                    Integer qta = Integer.parseInt(valoreQta) - 1;

                    if (qta > 0) {
                        viewBinding.editQta.setText(qta.toString());
                    }
                    else {
                        viewBinding.editQta.setText("");
                        qta = 0;
                    }

                    mListener.onQuantityChanged(mDente, qta);
                }
            }
        });

        viewBinding.buttonPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String valoreQta = viewBinding.editQta.getText().toString();

                if (!valoreQta.equals("")) {
                    // "3" becomes "4" and 4 is reported; an empty field becomes "1".
                    Integer qta = Integer.parseInt(valoreQta) + 1;
                    viewBinding.editQta.setText(qta.toString());

                    mListener.onQuantityChanged(mDente, qta);
                }
                else {
                    viewBinding.editQta.setText("1");

                    mListener.onQuantityChanged(mDente, 1);
                }
            }
        });
    }

    @Override
    public int getLayout() {

        return R.layout.element_denti;
    }
}
