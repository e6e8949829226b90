package it.ixvavo.bquadroapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app font, read once from the assets and shared by every text widget.
 */
public class BquadroFontUtils {

    private static final String FONT_ASSET = "Avenir-Book.ttf";

    private static Typeface sTypeface;

    /**
     * Replaces the view's font family with the app font. The view's current style (bold, italic)
     * is kept, so a setTypeface(null, Typeface.BOLD) done before stays bold.
     */
    public static void applyFont(TextView textView) {
        Typeface current = textView.getTypeface();
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        textView.setTypeface(getTypeface(textView.getContext(), Typeface.NORMAL), style);
    }

    /**
     * Returns the app font in the given Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
     */
    public static Typeface getTypeface(Context context, int style) {
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
        }

        return style == Typeface.NORMAL ? sTypeface : Typeface.create(sTypeface, style);
    }
}
