/*
 * Carries nineteen fields, eighteen strings and one boolean, and moves them across an Android
 * Parcel. writeToParcel and the protected Parcel constructor form a matched pair. The constructor
 * reads values back in exactly the order they were written, and CREATOR is the hook the platform
 * uses to call that constructor when rebuilding an instance. Its field list and parcel order are
 * the same as SearchBean's.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseMeasureBean implements Parcelable {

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
     * The no-argument constructor builds an empty instance to fill field by field, and every
     * string starts null. The protected constructor is used only for parcel reads.
     */
    public ReleaseMeasureBean() {
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a positional contract with the constructor below. Inserting, removing
        // or reordering one write shifts every later read, which silently assigns values to the
        // wrong fields.
        dest.writeString(this.id);
        // The boolean travels as one byte, 1 for true and 0 for false.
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

    protected ReleaseMeasureBean(Parcel in) {
        this.id = in.readString();
        // Any nonzero byte decodes to true, so the 1/0 encoding above round-trips exactly.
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
     * The platform calls createFromParcel to rebuild an instance and newArray to allocate a typed
     * array whose slots all start null.
     */
    public static final Parcelable.Creator<ReleaseMeasureBean> CREATOR = new Parcelable.Creator<ReleaseMeasureBean>() {
        @Override
        public ReleaseMeasureBean createFromParcel(Parcel source) {
            return new ReleaseMeasureBean(source);
        }

        @Override
        public ReleaseMeasureBean[] newArray(int size) {
            return new ReleaseMeasureBean[size];
        }
    };
}
