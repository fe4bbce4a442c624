/*
 * Response model for one detail record. data holds a single DataBean with ajbs and ah, a position
 * with lat and lng, the related persons in xgrs, and the text fields tianshu, didian, yuanyin,
 * zhixingqingkuang, weizhi, fujian and jine, plus creation and modification times. Every scalar is
 * a string, so any numeric or date use needs parsing by the caller.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class Detailsbean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newIcon;
        private String ajbs;
        private String ah;
        private String position;
        /**
         * lat and lng arrive as text. Convert and validate them before using them as coordinates,
         * because null or malformed strings are not rejected here.
         */
        private String lat;
        private String lng;
        /**
         * xgrs stays null unless the response populates it.
         */
        private List<XgrsBean> xgrs;
        /**
         * No format is enforced on any field, including tianshu and jine, so whoever reads them
         * decides how to parse them and what to do with empty or invalid text.
         */
        private String tianshu;
        private String didian;
        private String createTime;
        private String yuanyin;
        private String zhixingqingkuang;
        private String weizhi;
        private String fujian;
        private String modifyTime;
        private String jine;

        public String getNewIcon() {
            return newIcon;
        }

        public String getAjbs() {
            return ajbs;
        }

        public String getAh() {
            return ah;
        }

        public String getPosition() {
            return position;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<XgrsBean> getXgrs() {
            return xgrs;
        }

        public String getTianshu() {
            return tianshu;
        }

        public String getDidian() {
            return didian;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getYuanyin() {
            return yuanyin;
        }

        public String getZhixingqingkuang() {
            return zhixingqingkuang;
        }

        public String getWeizhi() {
            return weizhi;
        }

        public String getFujian() {
            return fujian;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getJine() {
            return jine;
        }

        /**
         * This has the same three fields as the related-person type in Chafen, but it is a
         * separate class, so instances of the two cannot be used in place of each other.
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
