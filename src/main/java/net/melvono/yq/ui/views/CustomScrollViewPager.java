/*
 * A ViewPager whose swipe paging can be switched on and off, off by default. While it is off, both
 * touch hooks return false without calling the ViewPager code, so drags never turn pages and pages
 * change only from code.
 */
package net.melvono.yq.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomScrollViewPager extends ViewPager {
    // 是否可以进行滑动
    private boolean scrollable = false;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so when scrolling is off the ViewPager never sees the event and
        // never starts tracking a drag.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch to other views.
        return scrollable && super.onTouchEvent(event);
    }

    // 设置是否可以滑动, 类中默认为false
    public void setScrollable(boolean value) {
        this.scrollable = value;
    }
}
