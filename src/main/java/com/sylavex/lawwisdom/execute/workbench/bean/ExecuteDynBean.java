/*
 * Models one page of records: data carries pages, total and the RecordsBean list for the current
 * page. Each record holds cuibanqingkuang, ah, cbfymc, clrmc, cbrmc, content, time, type, yuqi,
 * shangcicuibanren and shangcicuibanshijian, all as strings with getters only.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ExecuteDynBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total are primitive ints, so omitted values read as 0, and a pager that stops
         * at pages then loads nothing further.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String cuibanqingkuang;
            private String ah;
            private String cbfymc;
            private String clrmc;
            private String cbrmc;
            private String content;
            private String time;
            /**
             * type is a string here, unlike the int type in DynamicBean, so callers compare it as
             * text.
             */
            private String type;
            /**
             * yuqi is plain text as well. This class enforces no numeric or boolean form, so any
             * comparison must parse it first.
             */
            private String yuqi;
            private String shangcicuibanren;
            private String shangcicuibanshijian;

            public String getCuibanqingkuang() {
                return cuibanqingkuang;
            }

            public String getAh() {
                return ah;
            }

            public String getCbfymc() {
                return cbfymc;
            }

            public String getClrmc() {
                return clrmc;
            }

            public String getCbrmc() {
                return cbrmc;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getYuqi() {
                return yuqi;
            }

            public String getShangcicuibanren() {
                return shangcicuibanren;
            }

            public String getShangcicuibanshijian() {
                return shangcicuibanshijian;
            }
        }
    }
}
