/*
 * Base for circular count badges drawn over an icon. setCount stores the number as text, turns
 * drawing on only for positive counts and requests a redraw. Subclasses read the shared red fill
 * paint, the count string and the mWillDraw flag in draw, and reuse the mDraw* fields as scratch
 * values for the current bounds.
 */
package it.ixvavo.bquadroapp.ui.widget.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class BadgeDrawable extends Drawable {

    Paint mBadgePaint;
    Rect mDrawBounds;

    // draw-related
    float mDrawWidth;
    float mDrawHeight;
    float mDrawRadius;
    float mDrawCenterX;
    float mDrawCenterY;
    boolean mWillDraw;

    String mCount = "";

    BadgeDrawable() {
        mWillDraw = false;

        mBadgePaint = new Paint();
        mBadgePaint.setColor(Color.RED);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);
    }

    public void setCount(int count) {
        mCount = Integer.toString(count);
        // Zero or negative counts keep the text but hide the badge.
        mWillDraw = count > 0;
        invalidateSelf();
    }

    @Override
    public abstract void draw(Canvas canvas);

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
