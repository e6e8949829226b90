package it.ixvavo.bquadroapp.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text view drawn rotated by -90 degrees, so the text reads from bottom to top. Width and height
 * are swapped when measuring; gravity applies to the unrotated text, so Gravity.BOTTOM puts the
 * line against the right edge of the view.
 */
public class BquadroRotatedTextView extends BquadroTextView {

    public BquadroRotatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BquadroRotatedTextView(Context context, AttributeSet attrs, int gravity) {
        super(context, attrs);
        setGravity(gravity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // The view's width is the height of the rotated text box.
        int space = getWidth() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int offset = 0;
        int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity == Gravity.BOTTOM) {
            offset = space - layout.getHeight();
        } else if (verticalGravity == Gravity.CENTER_VERTICAL) {
            offset = (space - layout.getHeight()) / 2;
        }

        canvas.save();
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + Math.max(0, offset));
        layout.draw(canvas);
        canvas.restore();
    }
}
