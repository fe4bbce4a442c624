/*
 * Holds one deadline warning of a case in a single data object. The preservation fields sit beside
 * the general ones, and every value arrives as a string.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * A deadline warning (期限预警) of a case, for preservation measures too.
 */
public class DeadlineWarningDetailBean extends ExecuteBaseBean {
    /**
     * Stays null unless the response fills it, so check it before calling the getters below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String topicType;
        private String anhao;
        private String userName;
        private String recordTime;
        private String content;
        private String systemTime;
        /**
         * The four preservation fields can only be expected when the warning concerns a
         * preservation measure; treat them as possibly null otherwise.
         */
        private String preservationType;
        /**
         * The amount is text, so parse it before doing any arithmetic. Start and end are text too,
         * so parse them before comparing dates.
         */
        private String preservationAmount;
        private String preservationStart;
        private String preservationEnd;

        public String getTopicType() {
            return topicType;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getUserName() {
            return userName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getContent() {
            return content;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public String getPreservationType() {
            return preservationType;
        }

        public String getPreservationAmount() {
            return preservationAmount;
        }

        public String getPreservationStart() {
            return preservationStart;
        }

        public String getPreservationEnd() {
            return preservationEnd;
        }
    }
}
