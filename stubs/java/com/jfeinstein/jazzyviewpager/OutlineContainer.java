// Stand-in for the unserved library JazzyViewPager: the frame that may wrap a page of a
// JazzyViewPager (stubs/, see README).
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout holding one page as its first child. This JazzyViewPager never wraps
 * pages itself; adapters only check for it.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
