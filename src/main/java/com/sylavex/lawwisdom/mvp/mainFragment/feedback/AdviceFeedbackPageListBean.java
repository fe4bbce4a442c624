/*
 * Parsed page of the feedback list: current and pages give the position among all pages, and
 * records holds the entries, each with an id, a time, its text and a reply flag.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /customer/feedback/page: one page of the user's own feedback.
 */
public class AdviceFeedbackPageListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String createTime;
            /**
             * The text arrives as an object, hence the Content wrapper; read it with
             * getContent().getContent().
             */
            private Content content;
            /**
             * Same reply flag as in AdviceFeedbackDetailBean, where 0 means nobody has answered
             * yet.
             */
            private int isReplied;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Content getContent() {
                return content;
            }

            public int getIsReplied() {
                return isReplied;
            }
        }
    }
}
