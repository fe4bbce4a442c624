package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message: the region (city) picked for the news.
 */
public class AddtressEvent {
    private final String name;

    public AddtressEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
