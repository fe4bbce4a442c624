/*
 * Wraps a list of tab entries, each holding tabName, tabId and id as Strings that can only be
 * read.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class UpdateNewsFunBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tabName;
        private String tabId;
        /**
         * A second id beside tabId; nothing here links the two, so they must not be swapped when
         * matching entries.
         */
        private String id;

        public String getTabName() {
            return tabName;
        }

        public String getTabId() {
            return tabId;
        }

        public String getId() {
            return id;
        }
    }
}
