package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the launched-by-me (我发起) tab; carries the new unread count after the user opened an unread task.
 */
public class EventUbReadTaskWFQ {
    private int unRead;

    public EventUbReadTaskWFQ(int unRead) {
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
