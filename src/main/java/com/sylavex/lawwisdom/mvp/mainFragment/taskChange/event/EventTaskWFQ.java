package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the launched-by-me (我发起) task list changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventTaskWFQ {
    private boolean refresh;

    public EventTaskWFQ(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
