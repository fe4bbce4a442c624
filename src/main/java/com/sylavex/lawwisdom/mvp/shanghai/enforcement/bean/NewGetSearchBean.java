/*
 * Holds one parsed page of a case's records, built on GetBaseBean. data carries the paging numbers
 * and a list of records. Each record has an id, a time (addtime), two file paths (vpath and
 * wspath) and the blockchain flag. There are no setters, so every value comes from parsing.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * One page of the searches (搜查) of a case; blockchain "1" when the record's files are on the block chain.
 */
public class NewGetSearchBean extends GetBaseBean {
    /**
     * This stays null unless the reply sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are ints, so a value missing from the reply reads as 0.
         */
        private int count;
        private int last;
        private int pageIndex;
        /**
         * This may be null or empty when the page has no records.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getLast() {
            return last;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * The time field is named addtime, unlike the createtime of the delivery and transfer
             * records.
             */
            private String addtime;
            private String vpath;
            private String wspath;
            /**
             * blockchain is a string, so compare it with "1"; null means it is not set.
             */
            private String blockchain;

            public String getId() {
                return id;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getVpath() {
                return vpath;
            }

            public String getWspath() {
                return wspath;
            }

            public String getBlockchain() {
                return blockchain;
            }
        }
    }
}
