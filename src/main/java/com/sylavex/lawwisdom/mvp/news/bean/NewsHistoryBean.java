package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * One entry of the local news search history: the text, when it was searched (ms), and whether
 * its delete mark shows.
 */
public class NewsHistoryBean {
    private String newsSearchText;
    private long time;
    private boolean show;

    public NewsHistoryBean(String newsSearchText) {
        this(newsSearchText, System.currentTimeMillis());
    }

    public NewsHistoryBean(String newsSearchText, long time) {
        this.newsSearchText = newsSearchText;
        this.time = time;
    }

    public String getNewsSearchText() {
        return newsSearchText;
    }

    public long getTime() {
        return time;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
