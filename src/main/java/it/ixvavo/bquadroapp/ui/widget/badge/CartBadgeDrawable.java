/*
 * Draws a red circle with the count in small bold white text in the top-right corner of its
 * bounds, and draws nothing while the count is not positive. The radius is a quarter of the
 * shorter side minus a small margin, and the text is centred on the circle.
 */
package it.ixvavo.bquadroapp.ui.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import it.ixvavo.bquadroapp.util.Utils;

public class CartBadgeDrawable extends BadgeDrawable {

    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    public CartBadgeDrawable(Context context) {
        float textSize = Utils.Graphics.dp2px(context.getResources(), 7f);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        mDrawBounds = getBounds();
        mDrawWidth = mDrawBounds.right - mDrawBounds.left;
        mDrawHeight = mDrawBounds.bottom - mDrawBounds.top;
        // Example: 48x48 bounds give (24 - 1) / 2 = 11.5, so the centre lands at (35.5, 12.5), one
        // pixel in from the top and right edges.
        mDrawRadius = (Math.min(mDrawWidth, mDrawHeight) / 2 - 1) / 2;

        // position the badge in the top-right quadrant of the icon
        mDrawCenterX = mDrawWidth - mDrawRadius - 1;
        mDrawCenterY = mDrawRadius + 1;
        canvas.drawCircle(mDrawCenterX, mDrawCenterY, mDrawRadius, mBadgePaint);
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // getTextBounds measures the ink height. Putting the baseline half of it below the centre
        // centres the digits vertically, while Align.CENTER centres them horizontally.
        float textY = mDrawCenterY + (textHeight / 2f);
        canvas.drawText(mCount, mDrawCenterX, textY, mTextPaint );
    }
}
