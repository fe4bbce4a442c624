/*
 * Maps one page of a leader's news, DataBean holding the paging counters and the records, where
 * each record is an id, a title and a publish date, all kept as strings.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of a leader's news (LEADER_NEWS_LIST).
 */
public class NewHistorytopsBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counters are text; once current equals pages, for example both "4", there is no
         * further page to load.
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
            private String id;
            private String title;
            /**
             * Shown as received; it is never parsed into a date here.
             */
            private String publishDate;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishDate() {
                return publishDate;
            }
        }
    }
}
