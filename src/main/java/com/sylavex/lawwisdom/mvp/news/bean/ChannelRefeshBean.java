package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message: the local news channel now shows the news of the address name.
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
