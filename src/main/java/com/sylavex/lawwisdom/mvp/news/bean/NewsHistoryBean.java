package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * A news search text kept in the search history; show is local state: true while the delete
 * buttons show.
 */
public class NewsHistoryBean {
    private String newsSearchText;
    private long time;
    private boolean show;

    public NewsHistoryBean(String newsSearchText) {
        this.newsSearchText = newsSearchText;
    }

    public NewsHistoryBean(String newsSearchText, long time) {
        this.newsSearchText = newsSearchText;
        this.time = time;
    }

    /** When it was searched, in milliseconds. */
    public long getTime() {
        return time;
    }

    public String getNewsSearchText() {
        return newsSearchText;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
