/* Stand-in for SmartRefreshLayout 1.1.x (not served): OnRefreshListener, called when a pull-down is released. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
