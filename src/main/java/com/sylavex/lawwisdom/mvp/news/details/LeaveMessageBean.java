/*
 * Maps an article's comments from an older response type: DataBean wraps a plain list without
 * paging, and each ListBean carries the commenter's name and photo, the text, the like count as a
 * string and the like flag as an int.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Comments of an article (old API); flag 1 means the user liked the comment.
 */
public class LeaveMessageBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String userName;
            private String photo;
            private String content;
            private String likes;
            /**
             * flag is an int while likes is a string, so the count needs parsing before any
             * arithmetic.
             */
            private int flag;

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

            public int getFlag() {
                return flag;
            }
        }
    }
}
