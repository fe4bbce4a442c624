/*
 * Reply whose data holds six switch values of the user's court, read through getters only. Each
 * value is a String, not a boolean, so it is compared as a string, and a switch missing from data
 * reads as null.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the function switches of the user's court ("1" = on).
 */
public class FunctionControlBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Six private strings without setters; only the getters expose them.
     */
    public static class DataBean {

        private String gongAn;
        private String wanggeSc;
        private String wanggeTb;
        private String qkl;
        private String xinhuayuqing;
        private String huayupeixun;

        public String getGongAn() {
            return gongAn;
        }

        public String getWanggeSc() {
            return wanggeSc;
        }

        public String getWanggeTb() {
            return wanggeTb;
        }

        public String getQkl() {
            return qkl;
        }

        public String getXinhuayuqing() {
            return xinhuayuqing;
        }

        public String getHuayupeixun() {
            return huayupeixun;
        }
    }
}
