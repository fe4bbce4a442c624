package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus message: the received commissions that are finished (受托方 已完成) changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventRefreshRightYWC {
    private boolean refresh;

    public EventRefreshRightYWC(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
