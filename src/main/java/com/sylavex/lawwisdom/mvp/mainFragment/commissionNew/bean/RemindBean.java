package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The reminders (催办) of a task or commission, each with its reply.
 */
public class RemindBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /** state of the item when reminded */
        private String cblx;
        /** reminder text */
        private String cbnr;
        /** time */
        private String cbsj;
        /** reminded person */
        private String bcbrxm;
        /** sender */
        private String fqrxm;
        /** reply */
        private String hfnr;

        public String getId() {
            return id;
        }

        public String getCblx() {
            return cblx;
        }

        public String getCbnr() {
            return cbnr;
        }

        public String getCbsj() {
            return cbsj;
        }

        public String getBcbrxm() {
            return bcbrxm;
        }

        public String getFqrxm() {
            return fqrxm;
        }

        public String getHfnr() {
            return hfnr;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }
    }
}
