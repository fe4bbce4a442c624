package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus message: the received commissions to handle (受托方 待办理) changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventRefreshRightDBL {
    private boolean refresh;

    public EventRefreshRightDBL(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
