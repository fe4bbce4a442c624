/*
 * Holds the same nineteen fields as ReleaseMeasureBean, in the same order, and makes them
 * Parcelable so an instance can pass between Android components. writeToParcel streams each field
 * in declaration order. The protected constructor reads them back in that same order, and CREATOR
 * lets the platform invoke that constructor. The write list and the read list have to be edited
 * together.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {

    public String id;
    public boolean isNewRecord;
    public String createtime;
    public String yuetanren;
    public String beiyuetanren;
    public String type;
    public String yuetanshiyou;
    public String yuetanneirong;
    public String position;
    public String state;
    public String qixian;
    public String vpath;
    public String ajbs;
    public String vlng;
    public String vlat;
    public String fydm;
    public String ssfy;
    public String yuetanshijian;
    public String whynot;

    /**
     * Builds an empty instance in which every string is null and isNewRecord is false, ready to be
     * filled field by field.
     */
    public SearchBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the constructor; a mismatch
        // in count or order misaligns every field after it.
        dest.writeString(this.id);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        dest.writeString(this.yuetanren);
        dest.writeString(this.beiyuetanren);
        dest.writeString(this.type);
        dest.writeString(this.yuetanshiyou);
        dest.writeString(this.yuetanneirong);
        dest.writeString(this.position);
        dest.writeString(this.state);
        dest.writeString(this.qixian);
        dest.writeString(this.vpath);
        dest.writeString(this.ajbs);
        dest.writeString(this.vlng);
        dest.writeString(this.vlat);
        dest.writeString(this.fydm);
        dest.writeString(this.ssfy);
        dest.writeString(this.yuetanshijian);
        dest.writeString(this.whynot);
    }

    protected SearchBean(Parcel in) {
        this.id = in.readString();
        // Nonzero means true, which restores the flag written above.
        this.isNewRecord = in.readByte() != 0;
        this.createtime = in.readString();
        this.yuetanren = in.readString();
        this.beiyuetanren = in.readString();
        this.type = in.readString();
        this.yuetanshiyou = in.readString();
        this.yuetanneirong = in.readString();
        this.position = in.readString();
        this.state = in.readString();
        this.qixian = in.readString();
        this.vpath = in.readString();
        this.ajbs = in.readString();
        this.vlng = in.readString();
        this.vlat = in.readString();
        this.fydm = in.readString();
        this.ssfy = in.readString();
        this.yuetanshijian = in.readString();
        this.whynot = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
