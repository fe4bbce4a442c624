package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the user's to-handle (待办理) task list changed. Posted with true after a change so the list reloads from page 1.
 */
public class EventTaskDBL {
    private boolean refresh;

    public EventTaskDBL(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
