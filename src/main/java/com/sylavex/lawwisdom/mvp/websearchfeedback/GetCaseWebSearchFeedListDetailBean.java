package com.sylavex.lawwisdom.mvp.websearchfeedback;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * The feedback of one case, per kind of property (fl) with its number of useful items.
 */
public class GetCaseWebSearchFeedListDetailBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fl;
        private String yxxxs;

        public String getFl() {
            return fl;
        }

        public String getYxxxs() {
            return yxxxs;
        }
    }
}
