package com.sylavex.lawwisdom.events;

/**
 * Sticky EventBus event: the video/chat connection dropped with code (1001 = not yet logged in to the meeting server).
 */
public class ReconnectBean {

    public int code;

    public ReconnectBean(int code) {
        this.code = code;
    }
}
