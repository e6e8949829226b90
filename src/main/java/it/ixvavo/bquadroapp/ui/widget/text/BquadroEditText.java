package it.ixvavo.bquadroapp.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import it.ixvavo.bquadroapp.util.BquadroFontUtils;

public class BquadroEditText extends AppCompatEditText {

    public BquadroEditText(Context context) {
        this(context, null);
    }

    public BquadroEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Both shorter constructors pass the theme's edit text style as defStyle here. applyFont
     * runs after super has read the XML attributes.
     */
    public BquadroEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BquadroFontUtils.applyFont(this);
    }
}
