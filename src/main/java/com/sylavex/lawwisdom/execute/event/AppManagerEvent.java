package com.sylavex.lawwisdom.execute.event;

/**
 * Event to the home screen about the session: 1 = back to the login screen, 2 = leave the app,
 * 4 = login with isStartLogin, 5 = login by SMS.
 */
public class AppManagerEvent {
    private final int type;

    public AppManagerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
