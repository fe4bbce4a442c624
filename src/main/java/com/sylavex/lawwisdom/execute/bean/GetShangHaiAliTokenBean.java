/*
 * Holds the verification token reply: the base code and message plus a data object of five
 * strings, bizId, xingming, shenfenzhenghaoma, shoujihaoma and token, each null until filled from
 * outside since there are no setters.
 */
package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the real-name verification token.
 */
public class GetShangHaiAliTokenBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bizId;
        private String xingming;
        private String shenfenzhenghaoma;
        private String shoujihaoma;
        private String token;

        public String getBizId() {
            return bizId;
        }

        public String getXingming() {
            return xingming;
        }

        public String getShenfenzhenghaoma() {
            return shenfenzhenghaoma;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public String getToken() {
            return token;
        }
    }
}
