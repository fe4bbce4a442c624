package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean;

/**
 * Posted when the message badge of the home screen must be counted again; num -1 after the
 * notice and system counts were reloaded, 1 from a push.
 */
public class MessageInfoEvent {
    private final int num;

    public MessageInfoEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
