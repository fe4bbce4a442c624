package com.sylavex.lawwisdom.beans;

/**
 * EventBus event: the unread messages (type 0) or clues (type 1) of the case at position were read.
 */
public class MessageOrClueEvent {

    public int type;
    public int position;

    public MessageOrClueEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
