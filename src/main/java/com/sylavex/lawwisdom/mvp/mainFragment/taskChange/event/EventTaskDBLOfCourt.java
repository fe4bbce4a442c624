package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the court's to-handle (待办理) task list changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventTaskDBLOfCourt {
    private boolean refresh;

    public EventTaskDBLOfCourt(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
