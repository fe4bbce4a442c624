package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * A banner page of the news home: its picture and what a tap opens (type 1 a news article by id, 2 a web page at jumpAddress, 3 a micro-film weidianyingId).
 */
public class BannerNewDataBean {
    private String id;
    private String title;
    private String jumpAddress;
    private String imgUrl;
    private int type;
    private String url;
    private String weidianyingId;

    public BannerNewDataBean(String id, String title, String jumpAddress, String imgUrl, int type, String url, String weidianyingId) {
        this.id = id;
        this.title = title;
        this.jumpAddress = jumpAddress;
        this.imgUrl = imgUrl;
        this.type = type;
        this.url = url;
        this.weidianyingId = weidianyingId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpAddress() {
        return jumpAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWeidianyingId() {
        return weidianyingId;
    }
}
