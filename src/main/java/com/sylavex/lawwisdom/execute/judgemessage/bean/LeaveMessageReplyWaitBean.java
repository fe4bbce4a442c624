/*
 * Read-only model of the waiting-for-reply list response: ExecuteBaseBean's fields plus a page
 * count, a total and a list of records. Each record carries the strings anjianbiaoshi and anhao,
 * the author's id and name, a timestamp string, the content, and the ints n and m.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class LeaveMessageReplyWaitBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private int total;
        /**
         * Has no default and stays null until assigned, so callers check it before iterating.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String anjianbiaoshi;
            private String id;
            private String creatorId;
            /**
             * n and m are primitive ints, so when unset they read as 0, never null.
             */
            private int n;
            private int m;
            private String ts;
            private String content;
            private String anhao;
            private String creator;

            public String getAnjianbiaoshi() {
                return anjianbiaoshi;
            }

            public String getId() {
                return id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public int getN() {
                return n;
            }

            public int getM() {
                return m;
            }

            public String getTs() {
                return ts;
            }

            public String getContent() {
                return content;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getCreator() {
                return creator;
            }
        }
    }
}
