/*
 * Wraps one read-only record of nine String fields, among them typeName, quantity and danjia.
 * Unlike the Antique, Collectively and Jewelry records, it has no mingcheng, shuliang,
 * jiliangdanwei or gujia.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ProBondsBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String caiwusuoyouren;
        private String typeName;
        /**
         * Kept as a String, not a number, so a caller that computes with it must parse it and
         * handle empty or non-numeric text.
         */
        private String quantity;
        private String danjia;
        private String qitaxinxi;
        private String fujian;

        public String getNewIcon() {
            return newIcon;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getCaiwusuoyouren() {
            return caiwusuoyouren;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getDanjia() {
            return danjia;
        }

        public String getQitaxinxi() {
            return qitaxinxi;
        }

        public String getFujian() {
            return fujian;
        }
    }
}
