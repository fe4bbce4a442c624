package com.sylavex.lawwisdom.beans;

/**
 * EventBus event: a team call invitation; code is the JSON of the call (team, room, members).
 */
public class OffEndofaudioandvideoEvent {

    private String code;

    public OffEndofaudioandvideoEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
