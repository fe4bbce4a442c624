/*
 * Holds one page of leader-mailbox reports: the page count, the total and the records. Each record
 * lists its replies, and a reply carries only its text.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /clue/exreport/getlist: one page of reports sent to the leader's mailbox, with their replies.
 */
public class CaseReportListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total are strings here, unlike the int paging fields of SystemMessageListBean,
         * so parse them before any comparison.
         */
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String anhao;
            private String createTime;
            private String reportDetails;
            /**
             * Can be null or empty for a report that has no reply yet, so check it before
             * iterating.
             */
            private List<ReportReplyListBean> reportReplyList;

            public String getId() {
                return id;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReportDetails() {
                return reportDetails;
            }

            public List<ReportReplyListBean> getReportReplyList() {
                return reportReplyList;
            }

            public static class ReportReplyListBean {
                private String replyDetails;

                public String getReplyDetails() {
                    return replyDetails;
                }
            }
        }
    }
}
