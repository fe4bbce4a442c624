package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event;

/**
 * EventBus message: the to-handle (待办理) tab; carries the new unread count after the user opened an unread task.
 */
public class EventUbReadTaskDBL {
    private int unRead;

    public EventUbReadTaskDBL(int unRead) {
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
