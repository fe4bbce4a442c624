/*
 * Holds a list of nested DataBean records, each a set of string fields plus a checked flag, and
 * makes each record Parcelable so it can be passed between Android components. writeToParcel
 * writes the eight strings and then the flag in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must change together. CREATOR is the entry point
 * Android uses to rebuild single records and arrays of them from a Parcel.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * @desc 案件申请人/权利人
 */

public class ApplicantBean extends ExecuteBaseBean{
    /**
     * Null until setData is called; the list is stored and returned as the same reference, not
     * copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String mingcheng;
        private String falvdiwei;
        private String falvdiweiText;
        private String leixing;
        private String leixingText;
        private String zhengjianhaoma;
        private String lianxidianhua;
        private String ajbs;
        //只用于序列化的时候，被选中。
        private boolean checked;

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getFalvdiwei() {
            return falvdiwei;
        }

        public void setFalvdiwei(String falvdiwei) {
            this.falvdiwei = falvdiwei;
        }

        public String getFalvdiweiText() {
            return falvdiweiText;
        }

        public void setFalvdiweiText(String falvdiweiText) {
            this.falvdiweiText = falvdiweiText;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getLeixingText() {
            return leixingText;
        }

        public void setLeixingText(String leixingText) {
            this.leixingText = leixingText;
        }

        public String getZhengjianhaoma() {
            return zhengjianhaoma;
        }

        public void setZhengjianhaoma(String zhengjianhaoma) {
            this.zhengjianhaoma = zhengjianhaoma;
        }

        public String getLianxidianhua() {
            return lianxidianhua;
        }

        public void setLianxidianhua(String lianxidianhua) {
            this.lianxidianhua = lianxidianhua;
        }


        /**
         * Android looks up this public static field by name to unparcel DataBean; createFromParcel
         * delegates to the protected constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * The no-argument constructor sits alongside the Parcel one, so a record can also be built
         * empty and filled through setters.
         */
        public DataBean() {
        }

        /**
         * Reads fields in the same sequence writeToParcel writes them; reordering either side, or
         * adding a field to only one of them, shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            mingcheng = in.readString();
            falvdiwei = in.readString();
            falvdiweiText = in.readString();
            leixing = in.readString();
            leixingText = in.readString();
            zhengjianhaoma = in.readString();
            lianxidianhua = in.readString();
            ajbs = in.readString();
            // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
            checked = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mingcheng);
            dest.writeString(this.falvdiwei);
            dest.writeString(this.falvdiweiText);
            dest.writeString(this.leixing);
            dest.writeString(this.leixingText);
            dest.writeString(this.zhengjianhaoma);
            dest.writeString(this.lianxidianhua);
            dest.writeString(this.ajbs);
            dest.writeByte(checked ? (byte) 1 : 0);
        }
    }
}
