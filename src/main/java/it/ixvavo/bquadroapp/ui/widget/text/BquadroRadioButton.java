package it.ixvavo.bquadroapp.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import it.ixvavo.bquadroapp.util.BquadroFontUtils;

public class BquadroRadioButton extends AppCompatRadioButton {

    public BquadroRadioButton(Context context) {
        this(context, null);
    }

    public BquadroRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass defStyle 0 here, so no theme default style attribute applies.
     * applyFont runs after super has read the XML attributes.
     */
    public BquadroRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
