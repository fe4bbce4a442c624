/*
 * Holds one search node of a case in the same shape as the delivery node, but every data field is
 * a string or the xgrs list, with souchadidian, souchashijan and nisouchabiaodiwu in place of the
 * delivery fields and no int field. XgrsBean is again its own nested class.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the search (搜查) node of a case.
 */
public class Soucha extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String souchadidian;
        /**
         * Coordinates stay strings, so converting them and handling null or bad text falls to the
         * caller.
         */
        private String vlat;
        private String vlng;
        /**
         * Null rather than empty when no parties were set.
         */
        private List<XgrsBean> xgrs;
        /**
         * Time kept as text as received; no parsing here.
         */
        private String souchashijan;
        private String nisouchabiaodiwu;
        private String zhixingqingkuang;
        private String vpath;

        public String getNewIcon() {
            return newIcon;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getSouchadidian() {
            return souchadidian;
        }

        public String getVlat() {
            return vlat;
        }

        public String getVlng() {
            return vlng;
        }

        public List<XgrsBean> getXgrs() {
            return xgrs;
        }

        public String getSouchashijan() {
            return souchashijan;
        }

        public String getNisouchabiaodiwu() {
            return nisouchabiaodiwu;
        }

        public String getZhixingqingkuang() {
            return zhixingqingkuang;
        }

        public String getVpath() {
            return vpath;
        }

        /**
         * A party of the node.
         */
        public static class XgrsBean {

            private String name;
            private String dangshirenfalvdiwei;
            /**
             * Separate from dangshirenfalvdiwei; nothing ties the two together.
             */
            private String dangshirenfalvdiweitext;

            public String getName() {
                return name;
            }

            public String getDangshirenfalvdiwei() {
                return dangshirenfalvdiwei;
            }

            public String getDangshirenfalvdiweitext() {
                return dangshirenfalvdiweitext;
            }
        }
    }
}
