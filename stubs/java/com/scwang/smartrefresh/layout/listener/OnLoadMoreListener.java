/* Stand-in for SmartRefreshLayout 1.1.x (not served): OnLoadMoreListener, called when a pull-up is released. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
