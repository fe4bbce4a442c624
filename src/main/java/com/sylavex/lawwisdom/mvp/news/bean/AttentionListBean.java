package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the courts the user follows.
 */
public class AttentionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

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

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A followed court.
         */
        public static class RecordsBean {
            private String courtId;
            private String courtName;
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
