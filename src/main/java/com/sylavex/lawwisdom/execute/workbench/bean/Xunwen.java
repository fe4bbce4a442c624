/*
 * Holds one record with xunwendidian, vlat and vlng as Strings, an XgrsBean list, xunwenshijian,
 * xunwenjieguo, zhixingqingkuang and vpath, all read-only. Its layout matches Qztt with these
 * fields in place of the qiantui ones, and unlike Xcdc, every scalar field here is a String.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class Xunwen extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String xunwendidian;
        private String vlat;
        private String vlng;
        /**
         * Null rather than empty when absent, so loops over getXgrs need a null check.
         */
        private List<XgrsBean> xgrs;
        private String xunwenshijian;
        /**
         * A String here, while Xcdc keeps diaochajieguo as an int, so code shared between the two
         * records cannot compare them directly.
         */
        private String xunwenjieguo;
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

        public String getXunwendidian() {
            return xunwendidian;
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

        public String getXunwenshijian() {
            return xunwenshijian;
        }

        public String getXunwenjieguo() {
            return xunwenjieguo;
        }

        public String getZhixingqingkuang() {
            return zhixingqingkuang;
        }

        public String getVpath() {
            return vpath;
        }

        /**
         * A separate nested type from Qztt's and Xcdc's XgrsBean, so lists of them are not
         * interchangeable even though the fields match.
         */
        public static class XgrsBean {
            private String dangshirenfalvdiwei;
            private String name;
            private String dangshirenfalvdiweitext;

            public String getDangshirenfalvdiwei() {
                return dangshirenfalvdiwei;
            }

            public String getName() {
                return name;
            }

            public String getDangshirenfalvdiweitext() {
                return dangshirenfalvdiweitext;
            }
        }
    }
}
