/*
 * Read-only model of a leave-message list response: ExecuteBaseBean's fields plus a data object
 * with a page count, the ints n and m, and the comments. Each entry of comments is itself a list
 * of CommentsBean, so callers walk two levels to reach single comments.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ExecuteLeaveMessageBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private int n;
        private int m;
        /**
         * Has no default, so it stays null until something assigns it; callers check it and each
         * inner list before iterating.
         */
        private List<List<CommentsBean>> comments;

        public int getPages() {
            return pages;
        }

        public int getN() {
            return n;
        }

        public int getM() {
            return m;
        }

        public List<List<CommentsBean>> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private String id;
            private String creatorId;
            private String creator;
            private String ts;
            private String content;
            /**
             * isBack and type are kept as strings, not booleans or numbers, so tests on them must
             * be string comparisons.
             */
            private String isBack;
            private String type;

            public String getId() {
                return id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getCreator() {
                return creator;
            }

            public String getTs() {
                return ts;
            }

            public String getContent() {
                return content;
            }

            public String getIsBack() {
                return isBack;
            }

            public String getType() {
                return type;
            }
        }
    }
}
