/*
 * Gates both touch entry points on one flag that defaults to true.
 */
package com.zenvonex.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem. */
public class SlideViewPager extends ViewPager {
    private boolean slideEnabled = true;

    public SlideViewPager(Context context) { super(context); }

    public SlideViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean getSlideEnabled() { return slideEnabled; }

    public void setSlideEnabled(boolean slideEnabled) { this.slideEnabled = slideEnabled; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { return slideEnabled && super.onInterceptTouchEvent(ev); }

    @Override
    public boolean onTouchEvent(MotionEvent ev) { return slideEnabled && super.onTouchEvent(ev); }
}
