/*
 * Carries a list of DataBean entries on top of whatever ExecuteBaseBean holds. Each DataBean is a
 * flat record of String, int, boolean and loosely typed Object fields, read and changed only
 * through plain getters and setters. DataBean implements Parcelable so a single entry can cross
 * between Android components. writeToParcel flattens the fields in a fixed order. CREATOR calls
 * the Parcel constructor, which reads them back in that same order. The outer RespondentBean does
 * not implement Parcelable, so only the DataBean entries, not the wrapper, can be written to a
 * Parcel.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class RespondentBean extends ExecuteBaseBean {


    /**
     * Null until setData is called. getData returns the same list reference that was set, with no
     * copy, so a change made through either side is seen by both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A new DataBean() starts with every reference field null, isDishonesty at 0 and isSelected
     * false.
     */
    public static class DataBean implements Parcelable {

        /**
         * The Object fields take any value, so each getter returns whatever was stored, possibly
         * null, and callers must check the runtime type before casting.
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
         * An int, not a boolean, so it can hold any value and stays 0 until setIsDishonesty is
         * called.
         */
        private int isDishonesty;
        private Object address;
        private Object enquiryPasswordPartyCase;
        private Object vpath;
        private Object shiXinBeiZhiXingRen;
        /**
         * Accessed as isSelected()/setSelected rather than by get/set names built from the field
         * name. The Parcel constructor overwrites it with the value that writeToParcel sent.
         */
        private boolean isSelected;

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
            // Returns 0, declaring that the flattened form holds no special objects such as file
            // descriptors.
            return 0;
        }

        /**
         * Adding, removing or reordering a field here needs the same change in the Parcel
         * constructor. A mismatch shifts every later read onto the wrong slot and corrupts or
         * fails the unparcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every Object field is written with writeValue, so it may hold null or any value
            // type that Parcel supports, such as a String, a number or a Parcelable.
            dest.writeValue(this.dangshiren);
            // writeString accepts null and readString returns null for it, so unset String fields
            // survive the round trip.
            dest.writeString(this.dangshirenfalvdiwei);
            dest.writeString(this.dangshirenfalvdiweiText);
            dest.writeString(this.mingcheng);
            dest.writeValue(this.shoujihaoma);
            dest.writeValue(this.lianxidianhua);
            dest.writeString(this.anjianbiaoshi);
            dest.writeValue(this.identificationNumber);
            dest.writeValue(this.unifiedSocialCreditCode);
            dest.writeString(this.partyType);
            // Written as a full int, so any value, not only 0 or 1, comes back unchanged.
            dest.writeInt(this.isDishonesty);
            dest.writeValue(this.address);
            dest.writeValue(this.enquiryPasswordPartyCase);
            dest.writeValue(this.vpath);
            dest.writeValue(this.shiXinBeiZhiXingRen);
            // The boolean goes out as one byte, 1 for true and 0 for false. The reader maps any
            // nonzero byte back to true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A null passed to writeValue comes
         * back as null from readValue.
         */
        protected DataBean(Parcel in) {
            // For every Object slot, the class loader handed to readValue is DataBean's own. It is
            // used to resolve any Parcelable or Serializable class stored there.
            this.dangshiren = in.readValue(DataBean.class.getClassLoader());
            this.dangshirenfalvdiwei = in.readString();
            this.dangshirenfalvdiweiText = in.readString();
            this.mingcheng = in.readString();
            this.shoujihaoma = in.readValue(DataBean.class.getClassLoader());
            this.lianxidianhua = in.readValue(DataBean.class.getClassLoader());
            this.anjianbiaoshi = in.readString();
            this.identificationNumber = in.readValue(DataBean.class.getClassLoader());
            this.unifiedSocialCreditCode = in.readValue(DataBean.class.getClassLoader());
            this.partyType = in.readString();
            this.isDishonesty = in.readInt();
            this.address = in.readValue(DataBean.class.getClassLoader());
            this.enquiryPasswordPartyCase = in.readValue(DataBean.class.getClassLoader());
            this.vpath = in.readValue(DataBean.class.getClassLoader());
            this.shiXinBeiZhiXingRen = in.readValue(DataBean.class.getClassLoader());
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android looks up a public static final field named exactly CREATOR when rebuilding a
         * DataBean, so renaming or removing it breaks reading entries back from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the fields in write
                // order.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, ready for the
                // Parcel to fill.
                return new DataBean[size];
            }
        };
    }
}
