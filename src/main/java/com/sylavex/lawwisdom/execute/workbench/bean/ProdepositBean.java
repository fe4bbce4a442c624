/*
 * Holds one record of ten String fields, with yinhangmingcheng, kaihuzhanghao, yue and bizhong
 * between caiwusuoyouren and qitaxinxi; bizhong also appears in ProCashBean. None of the fields
 * has a setter.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ProdepositBean extends ExecuteBaseBean {
    /**
     * A single record, null until filled, so callers check getData before reading any field.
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
        private String yinhangmingcheng;
        private String kaihuzhanghao;
        /**
         * Kept as a String, so arithmetic on it needs parsing, which fails on empty or non-numeric
         * text.
         */
        private String yue;
        private String bizhong;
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

        public String getYinhangmingcheng() {
            return yinhangmingcheng;
        }

        public String getKaihuzhanghao() {
            return kaihuzhanghao;
        }

        public String getYue() {
            return yue;
        }

        public String getBizhong() {
            return bizhong;
        }

        public String getQitaxinxi() {
            return qitaxinxi;
        }

        public String getFujian() {
            return fujian;
        }
    }
}
