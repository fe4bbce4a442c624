package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the court's done (已完成) task list changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventUbReadOfCourtTaskYWC {
    private boolean refresh;

    public EventUbReadOfCourtTaskYWC(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
