package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message: the region channel was renamed after the region was switched.
 */
public class ChannelRefeshBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
