/*
 * Data holder for a list of news items: the outer object wraps a list of DataBean entries on top
 * of whatever ExecuteBaseBean carries. Each entry exposes plain getters and setters with no logic
 * or validation.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class NewsListHotBean extends ExecuteBaseBean {

    /**
     * Stays null until set, so readers must check it before iterating; an empty list and a missing
     * list are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One news entry; int fields default to 0, and String or Object fields to null, whenever they
     * are never set.
     */
    public static class DataBean {
        private String author;
        private String frontCoverImage;
        /**
         * Kept as raw ints with no range checks, so any number given is stored unchanged.
         */
        private int top;
        private int isTopPosition;
        private String content;
        /**
         * Typed Object rather than a concrete type, so each Object field holds whatever runtime
         * value it is given, and callers must test its type before casting.
         */
        private Object publishUserName;
        private int readCount;
        private Object isShowContentImg;
        /**
         * Stored as text; no date parsing or format check happens in this class.
         */
        private String publishDate;
        private int isRead;
        private int type;
        private Object displayOrder;
        private Object prefix;
        private String title;
        /**
         * The id is a String, so comparisons must use equals rather than ==.
         */
        private String id;
        private int newsTab;
        /**
         * Unlike the int fields type and newsTab, this one is kept as a String.
         */
        private String otherInformationType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getFrontCoverImage() {
            return frontCoverImage;
        }

        public void setFrontCoverImage(String frontCoverImage) {
            this.frontCoverImage = frontCoverImage;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getIsTopPosition() {
            return isTopPosition;
        }

        public void setIsTopPosition(int isTopPosition) {
            this.isTopPosition = isTopPosition;
        }

        public Object getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(Object displayOrder) {
            this.displayOrder = displayOrder;
        }

        public Object getPrefix() {
            return prefix;
        }

        public void setPrefix(Object prefix) {
            this.prefix = prefix;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored Object as is; no conversion to a boolean happens here.
         */
        public Object getIsShowContentImg() {
            return isShowContentImg;
        }

        public void setIsShowContentImg(Object isShowContentImg) {
            this.isShowContentImg = isShowContentImg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getPublishUserName() {
            return publishUserName;
        }

        public void setPublishUserName(Object publishUserName) {
            this.publishUserName = publishUserName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getNewsTab() {
            return newsTab;
        }

        public void setNewsTab(int newsTab) {
            this.newsTab = newsTab;
        }

        public String getOtherInformationType() {
            return otherInformationType;
        }

        public void setOtherInformationType(String otherInformationType) {
            this.otherInformationType = otherInformationType;
        }
    }
}
