/*
 * Forwards every scroll-position change of the horizontal scroll view to one optional listener,
 * passing the view itself so one listener can serve several views.
 */
package com.zenvonex.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A HorizontalScrollView that tells a listener each time it scrolls. */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(MyHorizontalScrollView view, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener scrollViewListener;

    public MyHorizontalScrollView(Context context) { super(context); }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setScrollViewListener(ScrollViewListener listener) { scrollViewListener = listener; }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Runs after super, so the view's own scroll handling is finished first; with no listener
        // set, the change is not reported.
        if (scrollViewListener != null) scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
    }
}
