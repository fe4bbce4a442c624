package com.sylavex.lawwisdom.mvp.news.entity;

import java.io.Serializable;

/**
 * A news channel (tab) the user may show or hide: itemType of the channel editor row, title, the
 * channel code and id; useable "0" for the fixed channels.
 */
public class Channel implements Serializable {
    public int itemType;
    public String title;
    public String channelCode;
    public String channelId;
    /** "1" the user may move it, "0" fixed. */
    public String useable = "1";

    public Channel() {
    }

    public Channel(int itemType, String title, String channelCode, String channelId) {
        this.itemType = itemType;
        this.title = title;
        this.channelCode = channelCode;
        this.channelId = channelId;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }
}
