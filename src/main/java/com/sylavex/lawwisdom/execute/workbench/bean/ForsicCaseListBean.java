/*
 * Models one page of case records: data holds the records and a page count. Each record has
 * anjianbiaoshi, anhao, and two lists of names, shenqingren and beizhixingren.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ForsicCaseListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * pages is a primitive int, so a missing value reads as 0.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private String anjianbiaoshi;
            private String anhao;
            /**
             * Both name lists stay null when absent, so join or iterate them only after a null
             * check. An empty list and a missing one are different cases.
             */
            private List<String> shenqingren;
            private List<String> beizhixingren;

            public String getAnjianbiaoshi() {
                return anjianbiaoshi;
            }

            public String getAnhao() {
                return anhao;
            }

            public List<String> getShenqingren() {
                return shenqingren;
            }

            public List<String> getBeizhixingren() {
                return beizhixingren;
            }
        }
    }
}
