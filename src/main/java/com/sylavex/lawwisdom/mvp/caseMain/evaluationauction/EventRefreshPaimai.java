package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

/**
 * EventBus message: an auction result was saved, the target list reloads.
 */
public class EventRefreshPaimai {
    private boolean refresh;

    public EventRefreshPaimai(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
