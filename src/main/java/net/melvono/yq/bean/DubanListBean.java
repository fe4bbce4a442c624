/*
 * Holds one page of list rows. Each row joins an item's title, text and place with its court,
 * history and supervision fields. Only pointStatus has a setter, so it is the one field a screen
 * can change on a row already loaded.
 */
package net.melvono.yq.bean;

import java.util.List;

/**
 * A page of items of the search, supervision and focus lists.
 */
public class DubanListBean {
    public static class DataBean {
        /**
         * Null when the reply carries no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String title;
            /**
             * A primitive, so a missing rank reads as 0.
             */
            private int rankNo;
            private String yuqinginfo;
            private String province;
            private String court;
            private String courtId;
            private String historyCourtName;
            private String historyOperateType;
            /**
             * A time kept as text; it is not parsed here.
             */
            private String starttime;
            private String pointStatus;
            /**
             * Ids of the supervision and of the item it concerns.
             */
            private String superviseId;
            private String yqId;
            private String yqStatus;
            /**
             * A second court id, kept apart from courtId.
             */
            private String sponsorCourtId;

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

            public String getCourt() {
                return court;
            }

            public String getCourtId() {
                return courtId;
            }

            public String getHistoryCourtName() {
                return historyCourtName;
            }

            public String getHistoryOperateType() {
                return historyOperateType;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getPointStatus() {
                return pointStatus;
            }

            /**
             * Lets a loaded row's point status be changed in place without reloading the page.
             */
            public void setPointStatus(String pointStatus) {
                this.pointStatus = pointStatus;
            }

            public String getSuperviseId() {
                return superviseId;
            }

            public String getYqId() {
                return yqId;
            }

            public String getYqStatus() {
                return yqStatus;
            }

            public String getSponsorCourtId() {
                return sponsorCourtId;
            }
        }
    }
}
