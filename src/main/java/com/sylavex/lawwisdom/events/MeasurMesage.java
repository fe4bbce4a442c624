package com.sylavex.lawwisdom.events;

/**
 * EventBus event of the person pickers: the picks are reset ("normal").
 */
public class MeasurMesage {

    public String message;

    public MeasurMesage(String message) {
        this.message = message;
    }
}
