package com.sylavex.lawwisdom.mvp.news.entity;

import java.util.Objects;

/**
 * A news channel (tab): its row type in the channel editor, title, code (the tab id) and record id.
 * useable "1" marks a channel that can not be removed (关注, 推荐). Two channels are the same when
 * their codes are, so a list of channels can be taken off the full catalogue.
 */
public class Channel {
    public int itemType;
    public String title;
    public String channelCode;
    public String channelId;
    private String useable;

    public Channel(int itemType, String title, String channelCode, String channelId) {
        this.itemType = itemType;
        this.title = title;
        this.channelCode = channelCode;
        this.channelId = channelId;
    }

    public String getUseable() {
        return useable;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Channel && Objects.equals(channelCode, ((Channel) o).channelCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(channelCode);
    }

    @Override
    public String toString() {
        return title;
    }
}
