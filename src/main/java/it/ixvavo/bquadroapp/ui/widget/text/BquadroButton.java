package it.ixvavo.bquadroapp.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import it.ixvavo.bquadroapp.util.BquadroFontUtils;

public class BquadroButton extends AppCompatButton {

    public BquadroButton(Context context) {
        this(context, null);
    }

    public BquadroButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass defStyle 0 here, so no theme default style applies. applyFont
     * runs after super has read the XML attributes.
     */
    public BquadroButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
