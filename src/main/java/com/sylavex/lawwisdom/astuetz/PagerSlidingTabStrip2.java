/*
 * Draws a row of equal-width title tabs in a horizontal scroller over a ViewPager. setViewPager
 * registers a page listener and builds the tabs. The listener records scroll position and offset
 * for onDraw's sliding underline, recolours titles on selection, centres the selected tab and
 * forwards every event to an optional delegate. onDraw paints a bottom hairline, dividers between
 * tabs and the select-coloured underline.
 */
package com.sylavex.lawwisdom.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one tab per page, titled by the pager adapter, sharing the width;
 * the current tab's title and the line under it take the select colour, the others the normal
 * colour, with thin dividers between tabs. A tap on a tab shows its page.
 */
public class PagerSlidingTabStrip2 extends HorizontalScrollView {

    /**
     * The single child of the scroller; each tab is a TextView in it, indexed by page.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Page and fraction from the last onPageScrolled, used only to place the underline.
     */
    private int currentPosition;
    private float currentOffset;
    private int normalColor = Color.parseColor("#666666");
    private int selectColor = Color.parseColor("#FF0090FF");
    private int dividerColor = Color.parseColor("#1A000000");

    public PagerSlidingTabStrip2(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width, so the weighted tabs share
        // the full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the hairline, dividers and underline
        // would not be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        updateTabColors();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        updateTabColors();
        // The underline is painted in onDraw, so it needs a redraw as well as the title colours.
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Page changes of the pager are passed on to this listener as well. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    /**
     * The pager needs its adapter before this call, because the tabs are built from it right away.
     * Calling notifyDataSetChanged before this fails, since pager is still null.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Title colours follow pager.getCurrentItem, not the scroll offset, so they switch
                // only when a page is selected.
                updateTabColors();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab: with tab left 400, tab width 200 and strip width 600, it
                    // scrolls to 400 - 200 = 200. The scroller clamps values that fall out of
                    // range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        // Old tabs are dropped, so calling this again after the adapter changes leaves no
        // duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine();
            // The lambda captures the final copy, so each tab selects its own page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Zero width with weight 1 gives each of n tabs 1/n of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentPosition = pager.getCurrentItem();
        updateTabColors();
    }

    private void updateTabColors() {
        // With no pager yet, tab 0 takes the select colour.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int height = getHeight();
        paint.setColor(dividerColor);
        // A hairline one dp high across the bottom.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // One divider between each pair of neighbouring tabs (count - 1 of them), one dp wide
            // and centred on the tab's right edge. It spans 30% to 70% of the strip's height.
            canvas.drawRect(tab.getRight() - density / 2, height * 0.3f, tab.getRight() + density / 2, height * 0.7f, paint);
        }
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // The underline slides between tabs by offset. With the current tab at 0..200, the next at
        // 200..400 and offset 0.25, it spans 50..250.
        if (next != null && currentOffset > 0f) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        paint.setColor(selectColor);
        // The underline is 3 dp tall, drawn over the hairline.
        canvas.drawRect(left, height - 3 * density, right, height, paint);
    }
}
