// Stand-in for the unserved library JazzyViewPager: an androidx ViewPager with a page
// transition effect and a position-to-page registry for its adapter (stubs/, see README).
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager whose pages turn with the chosen effect (Tablet turns them around their vertical
 * axis, Standard slides them). The adapter registers each page object with
 * setObjectForPosition, and findViewFromObject gives back the child view showing it.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard,
        Tablet
    }

    // Largest turn, in degrees, of a page that is one full page away from the centre
    private static final float TABLET_ROTATION = 30f;

    private final Map<Integer, Object> mObjects = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Tablet) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // position is -1 for the page on the left, 0 centred, 1 on the right.
                    page.setPivotX(page.getWidth() / 2f);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setRotationY(Math.abs(position) < 1 ? TABLET_ROTATION * position : 0f);
                }
            });
        } else {
            setPageTransformer(false, null);
        }
    }

    public void setObjectForPosition(Object object, int position) {
        mObjects.put(position, object);
    }

    /**
     * The child page that the adapter says shows the object registered for the position, or
     * null if there is none.
     */
    public View findViewFromObject(int position) {
        Object object = mObjects.get(position);
        PagerAdapter adapter = getAdapter();
        if (object == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }
}
