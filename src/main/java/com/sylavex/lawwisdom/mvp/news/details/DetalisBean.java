/*
 * Maps the detail of one news article: DataBean holds its text fields and several flags, all kept
 * as strings. The flags isWeChat, isLeaveMsg, deleted and status are not interpreted here, so
 * their meaning is decided by the code that reads them.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * An article of the news (NEWS detail): title, cover, introduction and whether comments are open.
 */
public class DetalisBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String introduction;
        /**
         * The cover address is stored exactly as sent; no host is added to it here.
         */
        private String frontCoverImage;
        private String creatorName;
        private String publishDate;
        private String isWeChat;
        /**
         * Text, so a check for open comments compares strings rather than reading a boolean.
         */
        private String isLeaveMsg;
        private String deleted;
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getFrontCoverImage() {
            return frontCoverImage;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getIsWeChat() {
            return isWeChat;
        }

        public String getIsLeaveMsg() {
            return isLeaveMsg;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getStatus() {
            return status;
        }
    }
}
