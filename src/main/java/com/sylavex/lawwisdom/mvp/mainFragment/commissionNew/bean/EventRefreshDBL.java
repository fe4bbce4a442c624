package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus message: the commissions I sent that are being handled (委托方 待办理) changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventRefreshDBL {
    private boolean refresh;

    public EventRefreshDBL(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
