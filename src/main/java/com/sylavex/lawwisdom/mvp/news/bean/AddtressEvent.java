package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message: the user switched the address of the local news channel.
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
