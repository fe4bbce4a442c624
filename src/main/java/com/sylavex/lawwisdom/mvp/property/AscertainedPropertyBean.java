/*
 * Holds the parsed response for the list screen: a data list of DataBean records, each with four
 * strings named bzxr, cclx, ccmc and ah, plus whatever GetBaseBean supplies.
 */
package com.sylavex.lawwisdom.mvp.property;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * 已查明财产
 */
public class AscertainedPropertyBean extends GetBaseBean {


    /**
     * May be null when the response carries no data; AscertainedPropertyListActivity checks for
     * that before reading it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bzxr;
        private String cclx;
        private String ccmc;
        /**
         * Kept with the record but never read by AscertainedPropertyAdapter.
         */
        private String ah;

        public String getBzxr() {
            return bzxr;
        }

        public void setBzxr(String bzxr) {
            this.bzxr = bzxr;
        }

        public String getCclx() {
            return cclx;
        }

        public void setCclx(String cclx) {
            this.cclx = cclx;
        }

        public String getCcmc() {
            return ccmc;
        }

        public void setCcmc(String ccmc) {
            this.ccmc = ccmc;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }
    }
}
