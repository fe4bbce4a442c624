package com.sylavex.lawwisdom.events;

/**
 * EventBus event: the number of unread messages changed.
 */
public class EventCalculateCount {

    private int count;

    public EventCalculateCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
