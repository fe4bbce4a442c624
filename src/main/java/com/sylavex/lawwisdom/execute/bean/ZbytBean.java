/*
 * Holds one interview node of a case. Its data follows the delivery and search nodes but uses ajbs
 * and position where those carry anjianbiaoshi and songdadidian or souchadidian, and adds type,
 * state, qixian and the pair yuetanshijian and jieshushijian. All fields but xgrs are strings.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the interview (约谈) node of a case.
 */
public class ZbytBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newIcon;
        private String ajbs;
        private String anhao;
        private String position;
        /**
         * Coordinates are strings; parsing and null handling fall to the caller.
         */
        private String vlat;
        private String vlng;
        private List<XgrsBean> xgrs;
        /**
         * Start and end times are separate strings; nothing here checks that jieshushijian comes
         * after yuetanshijian.
         */
        private String yuetanshijian;
        private String jieshushijian;
        /**
         * type and state are free strings here, not enums, so any value the reply sends passes
         * through.
         */
        private String type;
        private String yuetanneirong;
        private String state;
        private String qixian;
        private String vpath;

        public String getNewIcon() {
            return newIcon;
        }

        public String getAjbs() {
            return ajbs;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getPosition() {
            return position;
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

        public String getYuetanshijian() {
            return yuetanshijian;
        }

        public String getJieshushijian() {
            return jieshushijian;
        }

        public String getType() {
            return type;
        }

        public String getYuetanneirong() {
            return yuetanneirong;
        }

        public String getState() {
            return state;
        }

        public String getQixian() {
            return qixian;
        }

        public String getVpath() {
            return vpath;
        }

        /**
         * A party of the node.
         */
        public static class XgrsBean {

            private String name;
            /**
             * Kept apart from the text variant below; nothing here keeps them consistent.
             */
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
