/*
 * Holds a set of string statistics inside a nested DataBean, which the outer class, extending
 * ExecuteBaseBean, exposes through getData and setData. Every value, including numeric-looking
 * ones, is kept as a String, so formatting or parsing is left to the code that fills and reads it.
 * Two fields start with a default and the rest start as null.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * @desc 质押保金月同比率,质押保金月环比率
 */

public class AnKuanDataBean extends ExecuteBaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Initialised to "1" at construction, so any code that never calls setDateType or
         * setAreaType reads "1" back rather than null; passing null to a setter does replace it.
         */
        private String dateType = "1";//时间维度  1-本年度 2-本季度 3-本月度 4-周度
        private String areaType = "1";//区域维度  1-全省 2-全市 3-全区
        /**
         * No default, so this and the fields below stay null until set, and code displaying them
         * must handle null.
         */
        private String tbbfb  ;//质押保金月同比
        private String hbbfb  ;//质押保金月环比
        private String ljdz   ;//累计到账
        private String ljff   ;//累计发放
        private String jrdz   ;//今日到账
        private String tbbfbqs ;//同比百分比趋势箭头图标
        private String hbbfbqs ;//环比百分比趋势箭头图标
        private String jrff;    //当前发放
        private String akye  ;//案款余额

        public String getDateType() {
            return dateType;
        }

        /**
         * Stores the value as given, without checking that it is one of the codes listed on the
         * field.
         */
        public void setDateType(String dateType) {
            this.dateType = dateType;
        }

        public String getAreaType() {
            return areaType;
        }

        public void setAreaType(String areaType) {
            this.areaType = areaType;
        }

        public String getTbbfb() {
            return tbbfb;
        }

        public void setTbbfb(String tbbfb) {
            this.tbbfb = tbbfb;
        }

        public String getHbbfb() {
            return hbbfb;
        }

        public void setHbbfb(String hbbfb) {
            this.hbbfb = hbbfb;
        }

        public String getLjdz() {
            return ljdz;
        }

        public void setLjdz(String ljdz) {
            this.ljdz = ljdz;
        }

        public String getLjff() {
            return ljff;
        }

        public void setLjff(String ljff) {
            this.ljff = ljff;
        }

        public String getJrdz() {
            return jrdz;
        }

        public void setJrdz(String jrdz) {
            this.jrdz = jrdz;
        }

        public String getTbbfbqs() {
            return tbbfbqs;
        }

        public void setTbbfbqs(String tbbfbqs) {
            this.tbbfbqs = tbbfbqs;
        }

        public String getHbbfbqs() {
            return hbbfbqs;
        }

        public void setHbbfbqs(String hbbfbqs) {
            this.hbbfbqs = hbbfbqs;
        }


        public String getJrff() {
            return jrff;
        }

        public void setJrff(String jrff) {
            this.jrff = jrff;
        }

        public String getAkye() {
            return akye;
        }

        public void setAkye(String akye) {
            this.akye = akye;
        }
    }
}
