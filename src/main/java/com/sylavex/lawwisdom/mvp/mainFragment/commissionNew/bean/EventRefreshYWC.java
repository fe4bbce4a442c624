package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus message: the commissions I sent that are finished (委托方 已完成) changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventRefreshYWC {
    private boolean refresh;

    public EventRefreshYWC(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
