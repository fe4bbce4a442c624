package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * One picture of the news banners, built from a promotion (TuiGuangBean). type 1 opens a micro-film
 * (weidianyingId), 2 the lottery page at jumpAddress, 3 a web page at jumpAddress.
 */
public class BannerNewDataBean {
    private String id;
    private String title;
    private String url;
    private String imgUrl;
    private int type;
    private String jumpAddress;
    private String weidianyingId;

    /**
     * type is the promotion's type as text ("1", "2", "3"); anything else gives 0, which opens
     * nothing.
     */
    public BannerNewDataBean(String id, String title, String url, String imgUrl, String type, String jumpAddress, String weidianyingId) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.imgUrl = imgUrl;
        try {
            this.type = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            this.type = 0;
        }
        this.jumpAddress = jumpAddress;
        this.weidianyingId = weidianyingId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getJumpAddress() {
        return jumpAddress;
    }

    public String getWeidianyingId() {
        return weidianyingId;
    }
}
