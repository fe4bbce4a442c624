/*
 * Wraps ExecuteBaseBean with a list of entries, each holding two lists of party records named sqr
 * and bzxr. Each party record is a flat set of fields plus a selection flag. The flag is the only
 * field with a non-default starting value, so every party counts as selected until
 * setSelect(false) is called on it. Accessors read and write fields directly with no checks, so
 * lists stay null until set.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class DocUserBean extends ExecuteBaseBean  {
    /**
     * Null until setData is called; each entry holds its own pair of party lists.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sqr and bzxr share the UserBean type, so code that handles one list can handle the
         * other; either may be null if never set.
         */
        private List<UserBean> sqr;
        private List<UserBean> bzxr;

        public List<UserBean> getSqr() {
            return sqr;
        }

        public void setSqr(List<UserBean> sqr) {
            this.sqr = sqr;
        }

        public List<UserBean> getBzxr() {
            return bzxr;
        }

        public void setBzxr(List<UserBean> bzxr) {
            this.bzxr = bzxr;
        }

        /**
         * Static nested party record, so it can be created on its own without any outer instance.
         */
        public static class UserBean {

            /**
             * Starts true, unlike a plain boolean field, so new records begin selected; code that
             * counts selections should expect every party to be included by default.
             */
            private boolean isSelect = true;

            /**
             * The getter is isSelect and the setter is setSelect, so the bean property is "select"
             * even though the field is named isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Several fields here are typed Object and accept any value, so callers must check the
             * runtime type before casting or showing them.
             */
            private Object dangshiren;
            private String dangshirenfalvdiwei;
            private Object dangshirenfalvdiweiText;
            private String mingcheng;
            /**
             * shoujihaoma is Object while lianxidianhua is String, so the two number fields need
             * different handling when read.
             */
            private Object shoujihaoma;
            private String lianxidianhua;
            private String anjianbiaoshi;
            private Object identificationNumber;
            private String unifiedSocialCreditCode;
            private String partyType;
            /**
             * Primitive int, so a record that never had it set reads 0.
             */
            private int isDishonesty;
            private String address;
            /**
             * Kept as a plain String with no masking or checks, and returned exactly as stored.
             */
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

            public Object getDangshirenfalvdiweiText() {
                return dangshirenfalvdiweiText;
            }

            public void setDangshirenfalvdiweiText(Object dangshirenfalvdiweiText) {
                this.dangshirenfalvdiweiText = dangshirenfalvdiweiText;
            }

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public Object getShoujihaoma() {
                return shoujihaoma;
            }

            public void setShoujihaoma(Object shoujihaoma) {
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

            public Object getIdentificationNumber() {
                return identificationNumber;
            }

            public void setIdentificationNumber(Object identificationNumber) {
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
}
