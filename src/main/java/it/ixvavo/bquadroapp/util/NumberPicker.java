/*
 * Builds a minus button, a value text and a plus button in code and sends every change of value
 * through setQuantity, which clamps it and then rewrites the text. Clicks and both bound setters
 * reuse that one method, so the shown number and getQuantity agree.
 */
package it.ixvavo.bquadroapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * A quantity chooser: minus, value, plus in a row. The value starts at the minimum and stays
 * between the minimum and the maximum (both 1 until set).
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {

    private final BquadroButton mMinus;
    private final BquadroTextView mValue;
    private final BquadroButton mPlus;

    private int mMinValue = 1;
    private int mMaxValue = 1;
    private int mQuantity = 1;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mMinus = new BquadroButton(context);
        mMinus.setText("-");
        mMinus.setOnClickListener(this);
        addView(mMinus);

        mValue = new BquadroTextView(context);
        mValue.setGravity(Gravity.CENTER);
        mValue.setMinEms(2);
        addView(mValue);

        mPlus = new BquadroButton(context);
        mPlus.setText("+");
        mPlus.setOnClickListener(this);
        addView(mPlus);

        // mMinValue is still 1 here, so the picker shows 1 until setMinValue raises it.
        setQuantity(mMinValue);
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Re-clamps the current quantity against the new minimum, e.g. with max 1 and quantity 1,
        // setMinValue(5) turns the quantity into 5, because the minimum wins.
        setQuantity(mQuantity);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // Re-clamps too: quantity 5 followed by setMaxValue(3) becomes 3, so a lowered maximum
        // never leaves a larger value shown.
        setQuantity(mQuantity);
    }

    public int getQuantity() {
        return mQuantity;
    }

    @Override
    public void onClick(View v) {
        // Any click not on mPlus counts as minus; at a bound the clamp keeps the value unchanged.
        setQuantity(v == mPlus ? mQuantity + 1 : mQuantity - 1);
    }

    /**
     * Clamps to [min, max]; when max is below min the minimum wins.
     */
    private void setQuantity(int quantity) {
        mQuantity = Math.max(mMinValue, Math.min(mMaxValue, quantity));
        mValue.setText(String.valueOf(mQuantity));
    }
}
