/*
 * Describes one page of the followed-courts list: DataBean holds the paging counters current,
 * pages and total plus that page's records. The flags of each record are text, so a test for a set
 * flag compares the string with "1" rather than reading a boolean.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of the courts the user follows; hasNew "1" marks a court with unread news, isDeletable "1" one
 * that may be unfollowed.
 */
public class AttentionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counters arrive as strings and must be parsed before any numeric comparison; for
         * example current "2" with pages "3" leaves one more page to load.
         */
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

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
            private String courtId;
            private String courtName;
            /**
             * Kept as strings: "1".equals(hasNew) is false for null or any other value, so a
             * missing flag reads as unset.
             */
            private String hasNew;
            private String isDeletable;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getHasNew() {
                return hasNew;
            }

            public String getIsDeletable() {
                return isDeletable;
            }
        }
    }
}
