/*
 * Response bean that adds one DataBean of six int counts to what ExecuteBaseBean holds. The field
 * names match the keys in the sample in the comment below.
 */
package com.sylavex.lawwisdom.Base;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class GetCaseListNumberBean extends ExecuteBaseBean {

    /**
     * data : {"total":5,"zaisu":2,"pochan":1,"shizongsiwang":1,"zaizhi":0,"zhongben":1}
     */

    private DataBean data;

    /**
     * Returns null until setData is called or the bean is filled, so callers must check it before
     * reading counts.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no logic; an int field that is never set reads as 0, the same as a real
     * zero count.
     */
    public static class DataBean {
        /**
         * total : 5
         * zaisu : 2
         * pochan : 1
         * shizongsiwang : 1
         * zaizhi : 0
         * zhongben : 1
         */

        private int total;
        /**
         * In the sample, 2 + 1 + 1 + 0 + 1 gives 5, the same as total, but nothing here computes
         * total or checks it against the other counts.
         */
        private int zaisu;
        private int pochan;
        private int shizongsiwang;
        private int zaizhi;
        private int zhongben;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getZaisu() {
            return zaisu;
        }

        public void setZaisu(int zaisu) {
            this.zaisu = zaisu;
        }

        public int getPochan() {
            return pochan;
        }

        public void setPochan(int pochan) {
            this.pochan = pochan;
        }

        public int getShizongsiwang() {
            return shizongsiwang;
        }

        public void setShizongsiwang(int shizongsiwang) {
            this.shizongsiwang = shizongsiwang;
        }

        public int getZaizhi() {
            return zaizhi;
        }

        public void setZaizhi(int zaizhi) {
            this.zaizhi = zaizhi;
        }

        public int getZhongben() {
            return zhongben;
        }

        public void setZhongben(int zhongben) {
            this.zhongben = zhongben;
        }
    }
}
