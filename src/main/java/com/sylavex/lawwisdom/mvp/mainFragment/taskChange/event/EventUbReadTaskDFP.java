package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the to-assign (待分配) tab; carries the new unread count after the user opened an unread task.
 */
public class EventUbReadTaskDFP {
    private int unRead;

    public EventUbReadTaskDFP(int unRead) {
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
