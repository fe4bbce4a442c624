package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Leaders and their speeches (领导讲话).
 */
public class NewsTopMoreBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A leader and the articles about them.
     */
    public static class DataBean {
        private String leaderId;
        private String leaderName;
        private List<NewsListBean> newsList;

        public String getLeaderId() {
            return leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private String id;
            private String title;
            private String author;
            private String frontCoverImage;
            private String publishDate;
            private String readCount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getFrontCoverImage() {
                return frontCoverImage;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getReadCount() {
                return readCount;
            }
        }
    }
}
