package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * Extra of an exchange-area push: the topic and the message to mark read.
 */
public class ExchangeNoticeBean {
    private String topicid;
    private String messageid;

    public String getTopicid() {
        return topicid;
    }

    public String getMessageid() {
        return messageid;
    }
}
