/*
 * Carries a forwarded news item inside an IM message as seven strings with getters and setters.
 * ExecutePushContentProvider reads its title for push text, and SessionHelper maps it to its own
 * view holder.
 */
package com.sylavex.lawwisdom.execute.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 聊天里转发的新闻：标题、摘要、题图、链接、发布者、新闻 id；isPromote 为 "2" 时是培训视频
 */
public class NewsAttachment implements MsgAttachment {
    private String newsId;
    private String newsTitle;
    private String contents;
    private String headPic;
    private String newsUrl;
    private String publisher;
    private String isPromote;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(String isPromote) {
        this.isPromote = isPromote;
    }

    /**
     * Leaves out contents, headPic and newsUrl, so the output identifies the item and its
     * isPromote value but shows no body text or links.
     */
    @Override
    public String toString() {
        return "NewsAttachment{newsId=" + newsId + ", newsTitle=" + newsTitle + ", publisher=" + publisher + ", isPromote=" + isPromote + "}";
    }
}
