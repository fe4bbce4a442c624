package com.sylavex.lawwisdom.events;

/**
 * EventBus event: open the meeting list when init is true (a meeting push opened the app).
 */
public class EventInitMeeting {

    private boolean init;

    public EventInitMeeting(boolean init) {
        this.init = init;
    }

    public boolean isInit() {
        return init;
    }
}
