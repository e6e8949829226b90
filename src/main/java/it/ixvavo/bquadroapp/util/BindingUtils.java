package it.ixvavo.bquadroapp.util;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers called by the generated bindings' executeBindings.
 */
public class BindingUtils {

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the strike-through flag of the text's paint on or off, keeping the other flags.
     */
    public static void strikeThrough(TextView textView, boolean strikeThrough) {
        if (strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
