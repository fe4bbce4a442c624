package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /cm/exwrit/MergeUrls: the merged PDF of the picked documents.
 */
public class DocPrintBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
