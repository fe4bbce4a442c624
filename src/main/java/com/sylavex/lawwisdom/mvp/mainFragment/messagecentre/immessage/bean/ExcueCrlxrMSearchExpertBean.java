/*
 * Holds the parsed reply of a paged people search. It has no setters, so every field gets its
 * value only when the reply is read into it. Callers read the page count and total for paging, and
 * the records for the rows.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Reply of ExecuteConstants.GETCOMMONUSERVAGUE: a page of the people whose name holds the search
 * text (top-contacts search), and the number of pages.
 */
public class ExcueCrlxrMSearchExpertBean extends ExecuteBaseBean {
    /**
     * Stays null when the reply carries no data object, so it must be checked before pages or
     * records are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The number of pages the server can return; a caller compares it with the page it asked
         * for to know when to stop.
         */
        private int pages;
        private int total;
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
            private String userId;
            private String userName;
            private String companyName;
            private String officeName;
            /**
             * A primitive, so it reads false when the reply leaves the flag out.
             */
            private boolean online;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getOfficeName() {
                return officeName;
            }

            public boolean isOnline() {
                return online;
            }
        }
    }
}
