/*
 * A ViewPager that can stop reacting to swipes: setScroll(false) makes both touch handlers return
 * false without running the pager's own handling, so drags pass to the children and only
 * setCurrentItem changes the page.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be switched off (the tabs still change the page).
 */
public class ScrollControlViewPager extends ViewPager {
    /**
     * True by default, so the pager swipes until setScroll(false) is called.
     */
    private boolean scroll = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
