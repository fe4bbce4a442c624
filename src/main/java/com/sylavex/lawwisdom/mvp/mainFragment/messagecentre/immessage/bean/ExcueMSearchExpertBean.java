/*
 * Parses one page of a name search across all courts. It gives the number of pages and that page's
 * records. A caller asks page by page until it reaches getPages().
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/addressListController/searchUserByName: one page of people found by name in all courts.
 */
public class ExcueMSearchExpertBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Adds no fields, so each record has the person fields and the four setters of
         * ExcueMFContactsBean.DataBean.
         */
        public static class RecordsBean extends ExcueMFContactsBean.DataBean {
        }
    }
}
