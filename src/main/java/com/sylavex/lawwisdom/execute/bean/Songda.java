/*
 * Holds one delivery node of a case: data mixes strings such as anjianbiaoshi, anhao, songdadidian
 * and vpath, coordinates vlat and vlng, a party list xgrs and one int, juqian. XgrsBean has the
 * same three fields as the party types of Soucha and ZbytBean but is its own nested class, so the
 * lists cannot be shared between those replies.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the delivery (送达) node of a case.
 */
public class Songda extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newIcon;
        private String anjianbiaoshi;
        private String anhao;
        private String songdadidian;
        /**
         * Coordinates are strings; nothing here parses or range-checks them, so callers convert
         * them and handle null or bad text.
         */
        private String vlat;
        private String vlng;
        private List<XgrsBean> xgrs;
        private String songdawenshumingcheng;
        private String songdashijian;
        private String songdafangshi;
        /**
         * The only int field; when the reply lacks it, it stays 0 and cannot be told from a real
         * 0.
         */
        private int juqian;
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

        public String getSongdadidian() {
            return songdadidian;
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

        public String getSongdawenshumingcheng() {
            return songdawenshumingcheng;
        }

        public String getSongdashijian() {
            return songdashijian;
        }

        public String getSongdafangshi() {
            return songdafangshi;
        }

        public int getJuqian() {
            return juqian;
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
             * Held apart from dangshirenfalvdiwei; nothing here keeps the two in step.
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
