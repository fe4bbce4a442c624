/*
 * Holds one record with diaochadidian, vlat and vlng as Strings, an XgrsBean list and further
 * fields, all read through getters only. Unlike Qztt and Xunwen, it carries modifyTime and an int
 * diaochajieguo.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class Xcdc extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String diaochadidian;
        private String vlat;
        private String vlng;
        /**
         * Null rather than empty when absent, so callers iterating getXgrs need a null check.
         */
        private List<XgrsBean> xgrs;
        private String modifyTime;
        /**
         * The only int in this record, so an absent value reads as 0 and cannot be told apart from
         * a real 0.
         */
        private int diaochajieguo;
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

        public String getDiaochadidian() {
            return diaochadidian;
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

        public String getModifyTime() {
            return modifyTime;
        }

        public int getDiaochajieguo() {
            return diaochajieguo;
        }

        public String getZhixingqingkuang() {
            return zhixingqingkuang;
        }

        public String getVpath() {
            return vpath;
        }

        /**
         * A separate type from the XgrsBean classes in Qztt and Xunwen despite having the same
         * three fields, so code that handles all three records needs separate handling for each.
         */
        public static class XgrsBean {
            private String name;
            private String dangshirenfalvdiwei;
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
