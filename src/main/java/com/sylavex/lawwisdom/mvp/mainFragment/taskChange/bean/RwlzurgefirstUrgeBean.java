package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * The first reminder (催办) of a task or commission (FIRSTURGE) and its reply.
 */
public class RwlzurgefirstUrgeBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /** state of the item when reminded */
        private String cblx;
        /** sender */
        private String fqrxm;
        /** time */
        private String cbsj;
        /** reminder text */
        private String cbnr;
        /** reply */
        private String hfnr;

        public String getId() {
            return id;
        }

        public String getCblx() {
            return cblx;
        }

        public String getFqrxm() {
            return fqrxm;
        }

        public String getCbsj() {
            return cbsj;
        }

        public String getCbnr() {
            return cbnr;
        }

        public String getHfnr() {
            return hfnr;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }
    }
}
