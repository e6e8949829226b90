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
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    /**
     * Both shorter constructors pass the theme's radioButtonStyle attribute here as defStyle.
     * applyFont runs after super has read the XML attributes.
     */
    public BquadroRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
