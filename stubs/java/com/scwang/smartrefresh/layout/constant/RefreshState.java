/* Stand-in for SmartRefreshLayout 1.1.x (not served): RefreshState, the states of a pull. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false),
    PullDownToRefresh(false, false),
    ReleaseToRefresh(false, false),
    Refreshing(false, true),
    PullUpToLoad(true, false),
    ReleaseToLoad(true, false),
    Loading(true, true);

    public final boolean isFooter;
    public final boolean isOpening;

    RefreshState(boolean isFooter, boolean isOpening) {
        this.isFooter = isFooter;
        this.isOpening = isOpening;
    }
}
