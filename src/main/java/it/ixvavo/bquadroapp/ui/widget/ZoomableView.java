package it.ixvavo.bquadroapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose whole content (a page image and the areas placed over it) can be zoomed
 * with a pinch and, once zoomed, panned with one finger. Children keep working at any zoom: the
 * same scale and translation is set on each of them, so touches still reach the right child.
 */
public class ZoomableView extends RelativeLayout {

    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mPanDetector;

    private float mScale = 1f;
    private float mTranslationX, mTranslationY;

    /**
     * Set once a pinch or a pan starts; the rest of that gesture is then not passed to the
     * children, so it cannot end as a click.
     */
    private boolean mGestureHandled;

    public ZoomableView(Context context) {
        this(context, null);
    }

    public ZoomableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                // The focus point stays where it is on screen.
                mTranslationX = detector.getFocusX() - (detector.getFocusX() - mTranslationX) * factor;
                mTranslationY = detector.getFocusY() - (detector.getFocusY() - mTranslationY) * factor;
                mScale = scale;
                onGestureHandled();
                return true;
            }
        });

        mPanDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without zoom a drag is left to the parent (the pager turns the page).
                if (mScale <= 1f || mScaleDetector.isInProgress()) {
                    return false;
                }
                mTranslationX -= distanceX;
                mTranslationY -= distanceY;
                onGestureHandled();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mGestureHandled = false;
        }

        boolean wasHandled = mGestureHandled;
        mScaleDetector.onTouchEvent(event);
        mPanDetector.onTouchEvent(event);

        // While zoomed the parent must not take the drag away.
        if (mScale > 1f || mScaleDetector.isInProgress()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (!mGestureHandled) {
            super.dispatchTouchEvent(event);
        } else if (!wasHandled) {
            // The gesture just became a zoom or a pan: what the children saw so far is cancelled.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }

        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransform();
    }

    private void onGestureHandled() {
        mGestureHandled = true;
        applyTransform();
    }

    /**
     * Keeps the zoomed content covering the view, then moves every child as if the whole content
     * were scaled about the view's top left corner and translated.
     */
    private void applyTransform() {
        mTranslationX = Math.max(getWidth() - getWidth() * mScale, Math.min(0, mTranslationX));
        mTranslationY = Math.max(getHeight() - getHeight() * mScale, Math.min(0, mTranslationY));

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(-child.getLeft());
            child.setPivotY(-child.getTop());
            child.setScaleX(mScale);
            child.setScaleY(mScale);
            child.setTranslationX(mTranslationX);
            child.setTranslationY(mTranslationY);
        }
    }
}
