/*
 * Holds only the two nested listener interfaces; the class has no fields or methods of its own.
 */
package com.sylavex.lawwisdom.execute.nim.viewpager;

/**
 * 标签栏的回调约定（云信会话页的滑动标签）。本工程只用到它的两个监听接口：
 * SlidingTabPagerAdapter 实现它们，把点击 / 双击当前标签转给该页的 TabFragment。
 */
public class PagerSlidingTabStrip {

    /** 点击已选中的标签 */
    public interface OnTabClickListener {
        void onCurrentTabClicked(int position);
    }

    /** 双击已选中的标签 */
    public interface OnTabDoubleTapListener {
        void onCurrentTabDoubleTap(int position);
    }
}
