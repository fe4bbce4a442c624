/*
 * Parses a name search result that does not extend ExecuteBaseBean. It has no page count, only a
 * list of person records.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import java.util.List;

/**
 * People found by name (old API).
 */
public class MSearchExpertBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Empty subclass so each list entry parses into the shared tree node fields.
         */
        public static class ListBean extends ExcueMFContactsBean.DataBean {
        }
    }
}
