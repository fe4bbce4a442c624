package com.sylavex.lawwisdom.beans;

/**
 * EventBus event for the location service: type says what to do, message carries the incident key.
 */
public class Message {

    public String message;
    public OperaterType type;

    public Message() {
    }

    public Message(String message, OperaterType type) {
        this.message = message;
        this.type = type;
    }
}
