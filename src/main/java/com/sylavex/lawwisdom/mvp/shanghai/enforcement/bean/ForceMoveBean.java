/*
 * Moves a record of string fields and one flag between Android components through a Parcel.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in that same order. That order is the only thing tying each value to its field. CREATOR is how
 * Android rebuilds the object or an array of it.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ForceMoveBean implements Parcelable {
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
     * Leaves every String null and isNewRecord false.
     */
    public ForceMoveBean() {
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a write here must be mirrored in the Parcel constructor,
        // or every later field is read into the wrong place.
        dest.writeString(this.id);
        // The flag is written as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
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

    /**
     * Protected so that unmarshalling normally goes through CREATOR.
     */
    protected ForceMoveBean(Parcel in) {
        this.id = in.readString();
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
     * Android requires a public static final field named CREATOR on every Parcelable.
     */
    public static final Creator<ForceMoveBean> CREATOR = new Creator<ForceMoveBean>() {
        @Override
        public ForceMoveBean createFromParcel(Parcel source) {
            return new ForceMoveBean(source);
        }

        @Override
        public ForceMoveBean[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new ForceMoveBean[size];
        }
    };
}
