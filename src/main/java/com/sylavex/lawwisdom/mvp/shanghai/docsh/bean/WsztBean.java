package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * A dictionary of the documents: document kinds (value, sort sent as wslb) and measures.
 */
public class WsztBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private String sort;

        public String getValue() {
            return value;
        }

        public String getSort() {
            return sort;
        }
    }
}
