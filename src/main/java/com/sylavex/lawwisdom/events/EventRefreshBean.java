package com.sylavex.lawwisdom.events;

/**
 * EventBus event: a setting of the "me" page changed (type "1": the trace / live switch), so the
 * home page refreshes the labels that depend on it.
 */
public class EventRefreshBean {

    private String type;

    public EventRefreshBean(String type) {
        this.type = type;
    }
}
