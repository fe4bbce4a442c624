package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The pinned recommended news.
 */
public class NewsRecommendTopListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A pinned article.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String author;
        private String publishDate;
        private String readCount;
        private String isRead;
        private String isTopPosition;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getIsTopPosition() {
            return isTopPosition;
        }
    }
}
