package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the to-assign (待分配) task list changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventTaskDFP {
    private boolean refresh;

    public EventTaskDFP(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
