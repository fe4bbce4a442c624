/*
 * Models one page of attachment records: data holds the records and the page count. Each record
 * has an id, ah, a creation time, a measure name, a position, an isVisible int and a blockChain
 * flag, with getters only.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ExecuteAttachmentListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * pages defaults to 0 when absent. There is no total field here, so callers can page only
         * by pages.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private String id;
            private String ah;
            private String createTime;
            private String measureName;
            private boolean blockChain;
            private String position;
            /**
             * isVisible is an int, so a missing value reads as 0.
             */
            private int isVisible;

            public String getId() {
                return id;
            }

            public String getAh() {
                return ah;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMeasureName() {
                return measureName;
            }

            public boolean isBlockChain() {
                return blockChain;
            }

            public String getPosition() {
                return position;
            }

            public int getIsVisible() {
                return isVisible;
            }
        }
    }
}
