/*
 * Holds one page of status-list rows. Each row carries an id, a title, a rank, text, a province, a
 * court name, a status and a start time, all read-only once parsed.
 */
package net.melvono.yq.bean;

import java.util.List;

/**
 * A page of items of a status list.
 */
public class YQListBean {
    public static class DataBean {
        /**
         * Null when the reply has no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String title;
            /**
             * A missing rank reads as 0.
             */
            private int rankNo;
            private String yuqinginfo;
            private String province;
            /**
             * Only a name; the row carries no court id beside it.
             */
            private String currentCourtName;
            /**
             * Status as text; nothing here maps it to a label.
             */
            private String yqStatus;
            private String starttime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getRankNo() {
                return rankNo;
            }

            public String getYuqinginfo() {
                return yuqinginfo;
            }

            public String getProvince() {
                return province;
            }

            public String getCurrentCourtName() {
                return currentCourtName;
            }

            public String getYqStatus() {
                return yqStatus;
            }

            public String getStarttime() {
                return starttime;
            }
        }
    }
}
