/*
 * Maps the reply holding one page of a case's property surveys. The outer object wraps a DataBean
 * with its paging numbers and a list of ListBean rows, read top down through getData, then
 * getList. Only getters are shown, so nothing here changes the fields once they are filled.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_CTCK_DCLIST: one page of the property surveys of a case.
 */
public class InquiryDataBean extends GetBaseBean {
    /**
     * Stays null when the reply has no data object, so callers check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int last;
        private int pageIndex;
        /**
         * Null when the reply leaves the list out, which is not the same as an empty list.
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

        /**
         * A survey: when, whom, by whom, and its block-chain lock (blocklock "Y" chained, "N" not).
         */
        public static class ListBean {
            private String lsh;
            private String dcsj;
            private String bdcrxm;
            /** surveyor */
            private String jgdjrxm;
            private String blocklock;

            public String getLsh() {
                return lsh;
            }

            public String getDcsj() {
                return dcsj;
            }

            public String getBdcrxm() {
                return bdcrxm;
            }

            public String getJgdjrxm() {
                return jgdjrxm;
            }

            public String getBlocklock() {
                return blocklock;
            }
        }
    }
}
