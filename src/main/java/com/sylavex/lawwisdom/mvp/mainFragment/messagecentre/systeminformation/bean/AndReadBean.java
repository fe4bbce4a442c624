/*
 * Holds the answer to a reminder lookup as one data object. Its fields have only getters, so they
 * are filled only from the response, and callers read getData() before any field.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /clue/remind/getAndRead: a reminder that a case's messages, clues or suggestions (type 0, 1, other) are overdue.
 */
public class AndReadBean extends ExecuteBaseBean {
    /**
     * Stays null unless the response fills it, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so the kinds 0 and 1 must be compared as text, for example
         * "0".equals(getType()).
         */
        private String type;
        private String anhao;
        private String createTime;
        private String remindDeadline;
        private String courtName;
        private String judgeName;
        private String isRead;

        public String getType() {
            return type;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemindDeadline() {
            return remindDeadline;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getJudgeName() {
            return judgeName;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
