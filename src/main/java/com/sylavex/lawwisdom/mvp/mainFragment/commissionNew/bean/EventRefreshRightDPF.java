package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus message: the received commissions to assign (受托方 待分派) changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventRefreshRightDPF {
    private boolean refresh;

    public EventRefreshRightDPF(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
