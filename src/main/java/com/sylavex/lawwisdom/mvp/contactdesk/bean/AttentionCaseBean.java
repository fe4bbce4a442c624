/*
 * Holds one page of supervised cases as parsed from a reply, together with ExecuteBaseBean's
 * fields. Every field is private and has only a getter, so values arrive only through something
 * that writes fields directly, such as a reflection-based JSON parser. Nothing here checks them.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of cases under NPC-deputy supervision (关注案件).
 */
public class AttentionCaseBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * records holds this page's rows. current, pages and total are the paging numbers as sent and
     * are not cross-checked against the row count.
     */
    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the list as parsed, which is null when the reply leaves it out.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A supervised case: number, parties, court and handler, how many deputies supervise it.
         */
        public static class RecordsBean {
            private String id;
            private String ajbs;
            private String ah;
            /** applicant */
            private String sqr;
            /** person subject to enforcement */
            private String bzxr;
            private String awr;
            private String courtName;
            private String cbrName;
            private String undertakeCourt;
            private String undertaker;
            /**
             * Kept as the String that was sent, so it has to be parsed before any arithmetic.
             */
            private String supervisorNumber;

            public String getId() {
                return id;
            }

            public String getAjbs() {
                return ajbs;
            }

            public String getAh() {
                return ah;
            }

            public String getSqr() {
                return sqr;
            }

            public String getBzxr() {
                return bzxr;
            }

            public String getAwr() {
                return awr;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getCbrName() {
                return cbrName;
            }

            public String getUndertakeCourt() {
                return undertakeCourt;
            }

            public String getUndertaker() {
                return undertaker;
            }

            public String getSupervisorNumber() {
                return supervisorNumber;
            }
        }
    }
}
