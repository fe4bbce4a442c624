/*
 * Holds one record with location text, vlat and vlng as Strings, a list of XgrsBean entries and
 * further text fields, all read through getters only. Each XgrsBean pairs a name with
 * dangshirenfalvdiwei and dangshirenfalvdiweitext.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class Qztt extends ExecuteBaseBean {
    /**
     * A single record, null until filled; callers must check getData before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String qiantuididian;
        /**
         * vlat and vlng are Strings, so a caller that needs numbers has to parse them first; null
         * or empty text makes that parse fail.
         */
        private String vlat;
        private String vlng;
        /**
         * Null rather than empty when absent, so a loop over getXgrs needs a null check.
         */
        private List<XgrsBean> xgrs;
        private String qiantuishijian;
        private String beiqiantuiren;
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

        public String getQiantuididian() {
            return qiantuididian;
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

        public String getQiantuishijian() {
            return qiantuishijian;
        }

        public String getBeiqiantuiren() {
            return beiqiantuiren;
        }

        public String getZhixingqingkuang() {
            return zhixingqingkuang;
        }

        public String getVpath() {
            return vpath;
        }

        /**
         * Has the same three fields as the nested XgrsBean classes in Xcdc and Xunwen but is a
         * separate type, so their lists cannot be assigned to one another.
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
