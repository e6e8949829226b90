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
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    /**
     * Both shorter constructors pass the theme's buttonStyle attribute here as defStyle. applyFont
     * runs after super has read the XML attributes.
     */
    public BquadroButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
