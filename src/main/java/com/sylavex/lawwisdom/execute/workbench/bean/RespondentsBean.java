/*
 * Holds a list of DataBean entries above ExecuteBaseBean, with the same field layout and parcel
 * order as RespondentBean.DataBean. The difference is that isSelected starts true. Each entry is a
 * mutable record reached through getters and setters. The entry implements Parcelable:
 * writeToParcel writes the fields in a fixed sequence, and CREATOR rebuilds an entry through the
 * Parcel constructor, which reads them in that sequence. The wrapper class itself is not
 * Parcelable.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class RespondentsBean extends ExecuteBaseBean {

    /**
     * Null until setData runs. The getter hands back the stored reference, not a copy, so edits to
     * the returned list change this bean's data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Instances from the no-argument constructor count as selected. Every reference field starts
     * null and isDishonesty starts at 0.
     */
    public static class DataBean implements Parcelable {

        /**
         * Each Object field can hold anything, including null. Callers must test the runtime type
         * before casting.
         */
        private Object dangshiren;
        private String dangshirenfalvdiwei;
        private String dangshirenfalvdiweiText;
        private String mingcheng;
        private Object shoujihaoma;
        private Object lianxidianhua;
        private String anjianbiaoshi;
        private Object identificationNumber;
        private Object unifiedSocialCreditCode;
        private String partyType;
        /**
         * Kept as an int, so values other than 0 and 1 are stored and parcelled as they are.
         */
        private int isDishonesty;
        private Object address;
        private Object enquiryPasswordPartyCase;
        private Object vpath;
        private Object shiXinBeiZhiXingRen;
        /**
         * The initializer also runs before the Parcel constructor body. The byte read at the end
         * then replaces it, so an unparcelled copy keeps the sender's value rather than this
         * default.
         */
        private boolean isSelected = true;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        public Object getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(Object shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public Object getLianxidianhua() {
            return lianxidianhua;
        }

        public void setLianxidianhua(Object lianxidianhua) {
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

        public Object getUnifiedSocialCreditCode() {
            return unifiedSocialCreditCode;
        }

        public void setUnifiedSocialCreditCode(Object unifiedSocialCreditCode) {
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

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getEnquiryPasswordPartyCase() {
            return enquiryPasswordPartyCase;
        }

        public void setEnquiryPasswordPartyCase(Object enquiryPasswordPartyCase) {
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

        @Override
        public int describeContents() {
            // Returns 0: no file descriptors or other special objects are flagged in the flattened
            // data.
            return 0;
        }

        /**
         * Any change to the field list must be made here and in the Parcel constructor in the same
         * position. Otherwise each later field is read from the slot of another.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Object fields are written with writeValue, so each must be null or a type that
            // Parcel.writeValue supports, such as String, a number, a Map or a Parcelable.
            dest.writeValue(this.dangshiren);
            // writeString allows null, and readString gives null back, so an unset String field
            // round-trips as null.
            dest.writeString(this.dangshirenfalvdiwei);
            dest.writeString(this.dangshirenfalvdiweiText);
            dest.writeString(this.mingcheng);
            dest.writeValue(this.shoujihaoma);
            dest.writeValue(this.lianxidianhua);
            dest.writeString(this.anjianbiaoshi);
            dest.writeValue(this.identificationNumber);
            dest.writeValue(this.unifiedSocialCreditCode);
            dest.writeString(this.partyType);
            // A full int is written, so isDishonesty keeps its exact value across the Parcel.
            dest.writeInt(this.isDishonesty);
            dest.writeValue(this.address);
            dest.writeValue(this.enquiryPasswordPartyCase);
            dest.writeValue(this.vpath);
            dest.writeValue(this.shiXinBeiZhiXingRen);
            // Encodes the flag as a single byte: true as 1, false as 0. On reading, any nonzero
            // byte becomes true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel field for field. A null Object slot is read back as null.
         */
        protected DataBean(Parcel in) {
            this.dangshiren = in.readValue(Object.class.getClassLoader());
            this.dangshirenfalvdiwei = in.readString();
            this.dangshirenfalvdiweiText = in.readString();
            this.mingcheng = in.readString();
            this.shoujihaoma = in.readValue(Object.class.getClassLoader());
            this.lianxidianhua = in.readValue(Object.class.getClassLoader());
            this.anjianbiaoshi = in.readString();
            this.identificationNumber = in.readValue(Object.class.getClassLoader());
            this.unifiedSocialCreditCode = in.readValue(Object.class.getClassLoader());
            this.partyType = in.readString();
            this.isDishonesty = in.readInt();
            this.address = in.readValue(Object.class.getClassLoader());
            this.enquiryPasswordPartyCase = in.readValue(Object.class.getClassLoader());
            this.vpath = in.readValue(Object.class.getClassLoader());
            this.shiXinBeiZhiXingRen = in.readValue(Object.class.getClassLoader());
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android finds this field by the name CREATOR when it unparcels a DataBean, so it must
         * stay public, static, final and named exactly so.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Hands the Parcel to the protected constructor, which reads fields in the order
                // they were written.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The new array has the requested length with every element null; the caller fills
                // it.
                return new DataBean[size];
            }
        };
    }
}
