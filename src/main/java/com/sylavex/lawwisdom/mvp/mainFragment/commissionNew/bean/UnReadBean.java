package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Unread commissions per list of one side (findEntrustNoReadWt / findEntrustNoReadSt).
 */
public class UnReadBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** to assign */
        private int dfp;
        /** to handle */
        private int dbl;
        /** done */
        private int ywc;

        public int getDfp() {
            return dfp;
        }

        public int getDbl() {
            return dbl;
        }

        public int getYwc() {
            return ywc;
        }
    }
}
