/*
 * Wraps one record of eight String fields with getters only, so the code shown never assigns any
 * of them.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ProCashBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String caiwusuoyouren;
        private String bizhong;
        /**
         * Held as text; arithmetic on it needs parsing first, and Integer or Double parsing throws
         * NumberFormatException on an empty or malformed string.
         */
        private String jine;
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

        public String getBizhong() {
            return bizhong;
        }

        public String getJine() {
            return jine;
        }

        public String getQitaxinxi() {
            return qitaxinxi;
        }

        public String getFujian() {
            return fujian;
        }
    }
}
