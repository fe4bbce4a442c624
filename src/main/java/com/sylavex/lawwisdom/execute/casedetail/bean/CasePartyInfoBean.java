/*
 * Holds a server response whose payload is a list of party records, one DataBean per entry, on top
 * of whatever ExecuteBaseBean declares. Every member here only stores or returns a value: no field
 * is checked, converted or derived from another, and no setter copies its argument, so a list or
 * object passed in stays shared with the caller.
 */
package com.sylavex.lawwisdom.execute.casedetail.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class CasePartyInfoBean extends ExecuteBaseBean {

    /**
     * Null until setData is called; getData hands back the same list object, so adding to or
     * removing from it changes this bean's payload.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an entry can be created with new CasePartyInfoBean.DataBean()
     * without an outer instance.
     */
    public static class DataBean {

        /**
         * dangshiren, vpath and shiXinBeiZhiXingRen are typed Object, so they accept any value;
         * code reading them must check the runtime type before casting, or the cast can fail with
         * ClassCastException.
         */
        private Object dangshiren;
        private String dangshirenfalvdiwei;
        /**
         * Stored separately from dangshirenfalvdiwei; setting one never updates the other, so a
         * caller that changes one must set both to keep them in step.
         */
        private String dangshirenfalvdiweiText;
        private String mingcheng;
        private String shoujihaoma;
        private String lianxidianhua;
        private String anjianbiaoshi;
        private String identificationNumber;
        private String unifiedSocialCreditCode;
        private String partyType;
        /**
         * An int, not a boolean, so an entry that never had it set reads as 0, and nothing here
         * restricts it to 0 and 1.
         */
        private int isDishonesty;
        private String address;
        private String enquiryPasswordPartyCase;
        private Object vpath;
        private Object shiXinBeiZhiXingRen;

        public Object getDangshiren() {
            return dangshiren;
        }

        public void setDangshiren(Object dangshiren) {
            this.dangshiren = dangshiren;
        }

        public String getDangshirenfalvdiwei() {
            return dangshirenfalvdiwei;
        }

        public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
            this.dangshirenfalvdiwei = dangshirenfalvdiwei;
        }

        public String getDangshirenfalvdiweiText() {
            return dangshirenfalvdiweiText;
        }

        public void setDangshirenfalvdiweiText(String dangshirenfalvdiweiText) {
            this.dangshirenfalvdiweiText = dangshirenfalvdiweiText;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(String shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public String getLianxidianhua() {
            return lianxidianhua;
        }

        public void setLianxidianhua(String lianxidianhua) {
            this.lianxidianhua = lianxidianhua;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public String getUnifiedSocialCreditCode() {
            return unifiedSocialCreditCode;
        }

        public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
            this.unifiedSocialCreditCode = unifiedSocialCreditCode;
        }

        public String getPartyType() {
            return partyType;
        }

        public void setPartyType(String partyType) {
            this.partyType = partyType;
        }

        public int getIsDishonesty() {
            return isDishonesty;
        }

        public void setIsDishonesty(int isDishonesty) {
            this.isDishonesty = isDishonesty;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEnquiryPasswordPartyCase() {
            return enquiryPasswordPartyCase;
        }

        public void setEnquiryPasswordPartyCase(String enquiryPasswordPartyCase) {
            this.enquiryPasswordPartyCase = enquiryPasswordPartyCase;
        }

        public Object getVpath() {
            return vpath;
        }

        public void setVpath(Object vpath) {
            this.vpath = vpath;
        }

        public Object getShiXinBeiZhiXingRen() {
            return shiXinBeiZhiXingRen;
        }

        public void setShiXinBeiZhiXingRen(Object shiXinBeiZhiXingRen) {
            this.shiXinBeiZhiXingRen = shiXinBeiZhiXingRen;
        }
    }
}
