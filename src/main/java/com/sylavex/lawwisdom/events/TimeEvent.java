package com.sylavex.lawwisdom.events;

/**
 * EventBus event of the video recorder: timeEnd is true when a segment reached its time limit.
 */
public class TimeEvent {

    private boolean timeEnd;

    public TimeEvent(boolean timeEnd) {
        this.timeEnd = timeEnd;
    }

    public boolean isTimeEnd() {
        return timeEnd;
    }
}
