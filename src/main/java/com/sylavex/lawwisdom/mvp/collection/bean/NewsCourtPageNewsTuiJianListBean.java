/*
 * Response model for a page of recommended news. current, pages and total arrive as strings. The
 * rows subclass the general news row without adding fields, so they bind with the same row code.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of recommended news.
 */
public class NewsCourtPageNewsTuiJianListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These numbers arrive as strings, so parse them before comparing current with pages.
         */
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A news row, as in NewsListBean.
         */
        public static class RecordsBean extends NewsListBean.DataBean.RecordsBean {
        }
    }
}
