/*
 * Maps the response of the all-tabs request onto a list of DataBean entries, each kept as three
 * strings; the fields have no setters, so nothing in this code changes them once they are filled.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Every news tab (GETALLTABSJUDGE): id, tab code (tabId) and name.
 */
public class AllNewsChannel extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String tabId;
        private String tabName;

        public String getId() {
            return id;
        }

        public String getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }
    }
}
