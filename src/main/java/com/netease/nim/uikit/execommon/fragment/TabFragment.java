/*
 * Base page for a tabbed pager. The host supplies a State that decides which page is current, and
 * it calls the empty hooks that subclasses override to react to switching, scrolling and tab taps.
 */
package com.netease.nim.uikit.execommon.fragment;

import androidx.fragment.app.Fragment;

/**
 * 分页标签中的一页；State 告诉它是否为当前页，切换时收到 onCurrent、onLeave 等通知
 */
public abstract class TabFragment extends Fragment {

    public interface State {
        boolean isCurrent(TabFragment fragment);
    }

    private State state;

    public void setState(State state) {
        this.state = state;
    }

    protected boolean isCurrent() {
        // Returns false until setState has been called, so a page checked before the host wires it
        // up treats itself as not current.
        return state != null && state.isCurrent(this);
    }

    /** 切换为当前页 */
    public void onCurrent() {
    }

    /** 离开当前页 */
    public void onLeave() {
    }

    /** 滑动到当前页 */
    public void onCurrentScrolled() {
    }

    /** 当前页的标签被点击 */
    public void onCurrentTabClicked() {
    }

    /** 当前页的标签被双击 */
    public void onCurrentTabDoubleTap() {
    }
}
