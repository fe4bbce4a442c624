/*
 * Holds one page of records plus a pages count. Each record has five String fields and an int num,
 * and all of them are read through getters only. No field in any of the nested classes has a
 * setter.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class NodeDetailsBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when never assigned, so callers looping over getRecords need a
         * null check.
         */
        private List<RecordsBean> records;
        /**
         * A primitive int, so it reads 0 if never assigned; a missing count and a real 0 look the
         * same.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private String jiedianmingcheng;
            private String sourceid;
            private String jiedianleixing;
            private String caijishijian;
            /**
             * The only int in the record, so an absent value reads as 0 rather than null, unlike
             * the String fields next to it.
             */
            private int num;
            private String vpath;

            public String getJiedianmingcheng() {
                return jiedianmingcheng;
            }

            public String getSourceid() {
                return sourceid;
            }

            public String getJiedianleixing() {
                return jiedianleixing;
            }

            public String getCaijishijian() {
                return caijishijian;
            }

            public int getNum() {
                return num;
            }

            public String getVpath() {
                return vpath;
            }
        }
    }
}
