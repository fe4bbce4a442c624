package com.sylavex.lawwisdom.events;

/**
 * EventBus event: the commission list is to be loaded again (id "1").
 */
public class DataReset {

    private String id;

    public DataReset(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
