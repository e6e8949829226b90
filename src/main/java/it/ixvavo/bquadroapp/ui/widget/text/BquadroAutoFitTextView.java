/*
 * Autofit text view that applies the app font through BquadroFontUtils once the superclass has
 * read its XML attributes. Both shorter constructors chain into the three-argument one, passing
 * null attributes or style 0.
 */
package it.ixvavo.bquadroapp.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import it.ixvavo.bquadroapp.util.BquadroFontUtils;

import me.grantland.widget.AutofitTextView;

public class BquadroAutoFitTextView extends AutofitTextView {

    public BquadroAutoFitTextView(Context context) {
        this(context, null);
    }

    public BquadroAutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BquadroAutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
