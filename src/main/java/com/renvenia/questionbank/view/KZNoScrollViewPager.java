package com.renvenia.questionbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off: with setNoScroll(true) touches are left to the
 * pages and the current page changes only through setCurrentItem.
 */
public class KZNoScrollViewPager extends LazyViewPager {
    private boolean noScroll = false;

    public KZNoScrollViewPager(Context context) {
        super(context);
    }

    public KZNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
