/*
 * Carries a list of people entries beneath the GetBaseBean base type. Each DataBean is a set of
 * string fields behind plain getters and setters that store and return values unchanged. Unlike
 * the detail beans in this package, an entry has no id, position or vpath field of its own.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

//文书签收人确认中，获取名单
public class DocSignPeopleBean extends GetBaseBean {

    /**
     * Null until set, so callers must check for null as well as for an empty list before showing
     * entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each entry can be created without an outer bean.
     */
    public static class DataBean {

        /**
         * All fields are Strings with no defaults, so unset values read back as null.
         */
        private String anjianbiaoshi;
        private String xuhaoZhixingzhutixinxi;
        /**
         * dangshirenfalvdiwei and dangshirenfalvdiweiTxt are stored independently, and nothing
         * here keeps one in step with the other when either is set.
         */
        private String dangshirenfalvdiwei;
        private String dangshirenfalvdiweiTxt;
        private String mingcheng;
        private String zhengjianleixing;
        /**
         * Held as Strings, so any leading zeros or non-digit characters are kept exactly.
         */
        private String zhengjianhaoma;
        private String shoujihaoma;
        private String dizhi;

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getXuhaoZhixingzhutixinxi() {
            return xuhaoZhixingzhutixinxi;
        }

        public void setXuhaoZhixingzhutixinxi(String xuhaoZhixingzhutixinxi) {
            this.xuhaoZhixingzhutixinxi = xuhaoZhixingzhutixinxi;
        }

        public String getDangshirenfalvdiwei() {
            return dangshirenfalvdiwei;
        }

        public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
            this.dangshirenfalvdiwei = dangshirenfalvdiwei;
        }

        public String getDangshirenfalvdiweiTxt() {
            return dangshirenfalvdiweiTxt;
        }

        public void setDangshirenfalvdiweiTxt(String dangshirenfalvdiweiTxt) {
            this.dangshirenfalvdiweiTxt = dangshirenfalvdiweiTxt;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getZhengjianleixing() {
            return zhengjianleixing;
        }

        public void setZhengjianleixing(String zhengjianleixing) {
            this.zhengjianleixing = zhengjianleixing;
        }

        public String getZhengjianhaoma() {
            return zhengjianhaoma;
        }

        public void setZhengjianhaoma(String zhengjianhaoma) {
            this.zhengjianhaoma = zhengjianhaoma;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(String shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }
    }
}
