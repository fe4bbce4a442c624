/*
 * Gives one page of proposals along with ExecuteBaseBean's fields. Each proposal has a number, a
 * title, the receipt date as text, a handling unit and a year. The layout follows the current,
 * pages, total and records shape of this package's other list beans.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of deputy proposals (代表建议 / 委员提案).
 */
public class TiAnCaseListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The paging numbers are read as sent and are not checked against the size of records.
     */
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

        /**
         * Null when the reply leaves records out.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Every field, year included, is a String, so sorting or filtering by year or date
         * compares text unless the value is parsed first.
         */
        public static class RecordsBean {
            private String id;
            /** proposal number */
            private String tianhao;
            /** title */
            private String laiwentimu;
            /** date received */
            private String laiwenriqiTxt;
            /** handling unit */
            private String chengbandanwei;
            /** year */
            private String niandu;

            public String getId() {
                return id;
            }

            public String getTianhao() {
                return tianhao;
            }

            public String getLaiwentimu() {
                return laiwentimu;
            }

            public String getLaiwenriqiTxt() {
                return laiwenriqiTxt;
            }

            public String getChengbandanwei() {
                return chengbandanwei;
            }

            public String getNiandu() {
                return niandu;
            }
        }
    }
}
