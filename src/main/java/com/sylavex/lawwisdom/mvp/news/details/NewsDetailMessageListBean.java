/*
 * Maps one page of an article's comments: DataBean gives the page count and the records. Unlike
 * LeaveMessageBean, each record has an id and setters for likes and flag, so the like state of a
 * row can be changed in place on the loaded record.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the comments of an article; flag 1 means the user liked the comment.
 */
public class NewsDetailMessageListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the total page count is kept; a caller that loads more must track its own current
         * page and stop once it reaches this number, e.g. after page 3 when pages is "3".
         */
        private String pages;
        private List<RecordsBean> records;

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String userName;
            private String photo;
            private String content;
            private String likes;
            private int flag;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhoto() {
                return photo;
            }

            public String getContent() {
                return content;
            }

            public String getLikes() {
                return likes;
            }

            /**
             * likes is text, so changing it locally means parsing, adding or taking away one and
             * writing back, e.g. "12" to "13", while setFlag updates the liked mark to match.
             */
            public void setLikes(String likes) {
                this.likes = likes;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }
        }
    }
}
