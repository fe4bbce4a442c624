/* Stand-in for SmartRefreshLayout 1.1.x (not served): RefreshLayout, what the listeners get back to finish with. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
