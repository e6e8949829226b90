/*
 * Draws a plain red dot with no text in the top-right corner when the count is positive. Dividing
 * by 3 instead of 2 makes 48x48 bounds give a radius of 23 / 3, about 7.7, centred near (39.3,
 * 8.7).
 */
package it.ixvavo.bquadroapp.ui.widget.badge;

import android.graphics.Canvas;

public class WishListBadgeDrawable extends BadgeDrawable {

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        mDrawBounds = getBounds();
        mDrawWidth = mDrawBounds.right - mDrawBounds.left;
        mDrawHeight = mDrawBounds.bottom - mDrawBounds.top;
        mDrawRadius = (Math.min(mDrawWidth, mDrawHeight) / 2 - 1) / 3;

        // position the badge in the top-right quadrant of the icon
        mDrawCenterX = mDrawWidth - mDrawRadius - 1;
        mDrawCenterY = mDrawRadius + 1;
        canvas.drawCircle(mDrawCenterX, mDrawCenterY, mDrawRadius, mBadgePaint);
    }
}
