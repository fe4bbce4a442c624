package com.sylavex.lawwisdom.beans;

/**
 * EventBus event: a pushed notice that an audio/video call ended; the home screen then asks the server whether the room is still open.
 */
public class EndofaudioandvideoEvent {

    public String content;

    public EndofaudioandvideoEvent(String content) {
        this.content = content;
    }
}
