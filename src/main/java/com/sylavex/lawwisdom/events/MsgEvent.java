package com.sylavex.lawwisdom.events;

/**
 * EventBus event for the splash screen: 1 logs in again with the stored account, 2 opens the login screen, 3 closes the splash.
 */
public class MsgEvent {

    private int code;

    public MsgEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
