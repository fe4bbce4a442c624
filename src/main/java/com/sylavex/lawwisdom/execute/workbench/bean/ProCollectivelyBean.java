/*
 * Carries one record with the same ten String fields, in the same order, as ProAntiqueBean and
 * ProJewelryBean; it provides getters only.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ProCollectivelyBean extends ExecuteBaseBean {
    /**
     * Stays null when no data object was filled, so callers must check getData before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String caiwusuoyouren;
        private String mingcheng;
        /**
         * shuliang and gujia are Strings, so nothing here checks that they hold numbers; callers
         * that compute with them must parse them first.
         */
        private String shuliang;
        private String jiliangdanwei;
        private String gujia;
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

        public String getMingcheng() {
            return mingcheng;
        }

        public String getShuliang() {
            return shuliang;
        }

        public String getJiliangdanwei() {
            return jiliangdanwei;
        }

        public String getGujia() {
            return gujia;
        }

        public String getQitaxinxi() {
            return qitaxinxi;
        }

        public String getFujian() {
            return fujian;
        }
    }
}
