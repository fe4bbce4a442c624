/*
 * Holds one case's details as twenty string fields and two int counters, and moves them between
 * Android components through Parcel. writeToParcel writes every field in declaration order, and
 * the protected Parcel constructor reads them back in that same order. CREATOR is the entry
 * Android uses to rebuild single instances and, through newArray, typed arrays. The no-argument
 * constructor leaves every string null and both ints 0, so screens fill the public fields
 * directly.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of one case as the case screens show and hand on (ah = case number, ajbs = case key,
 * bzxr/sqr = parties, cbr/cbrbs = judge in charge and his id, fymc/fayuandaima = court).
 */
public class CaseDetailBean implements Parcelable {

    public String ah;
    public String ajbs;
    public String ajlx;
    public String laay;
    public String zxyj;
    public String zxjd;
    public String jdbs;
    public String je;
    public String sqr;
    public String bzxr;
    public String bzxrsfz;
    public String bzxrdz;
    public String cbr;
    public String cbrbs;
    public String cbrdh;
    public String shijichengbanren;
    public String shijichengbanrenbiaoshi;
    public String fymc;
    public String fayuandaima;
    public String sfja;
    /**
     * The two int fields are written after all twenty strings; an unset value parcels as 0.
     */
    public int weihechaxiansuo;
    public int weiduliuyan;

    public CaseDetailBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A Parcel is positional with no field
     * names, so swapping two readString calls silently shifts values into the wrong fields, and
     * reading an int where a string was written misaligns everything after it.
     */
    protected CaseDetailBean(Parcel in) {
        ah = in.readString();
        ajbs = in.readString();
        ajlx = in.readString();
        laay = in.readString();
        zxyj = in.readString();
        zxjd = in.readString();
        jdbs = in.readString();
        je = in.readString();
        sqr = in.readString();
        bzxr = in.readString();
        bzxrsfz = in.readString();
        bzxrdz = in.readString();
        cbr = in.readString();
        cbrbs = in.readString();
        cbrdh = in.readString();
        shijichengbanren = in.readString();
        shijichengbanrenbiaoshi = in.readString();
        fymc = in.readString();
        fayuandaima = in.readString();
        sfja = in.readString();
        weihechaxiansuo = in.readInt();
        weiduliuyan = in.readInt();
    }

    /**
     * Strings may be null: Parcel.writeString records null and readString returns it, so unset
     * fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ah);
        dest.writeString(ajbs);
        dest.writeString(ajlx);
        dest.writeString(laay);
        dest.writeString(zxyj);
        dest.writeString(zxjd);
        dest.writeString(jdbs);
        dest.writeString(je);
        dest.writeString(sqr);
        dest.writeString(bzxr);
        dest.writeString(bzxrsfz);
        dest.writeString(bzxrdz);
        dest.writeString(cbr);
        dest.writeString(cbrbs);
        dest.writeString(cbrdh);
        dest.writeString(shijichengbanren);
        dest.writeString(shijichengbanrenbiaoshi);
        dest.writeString(fymc);
        dest.writeString(fayuandaima);
        dest.writeString(sfja);
        dest.writeInt(weihechaxiansuo);
        dest.writeInt(weiduliuyan);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the written fields.
        return 0;
    }

    public static final Creator<CaseDetailBean> CREATOR = new Creator<CaseDetailBean>() {
        @Override
        public CaseDetailBean createFromParcel(Parcel in) {
            return new CaseDetailBean(in);
        }

        @Override
        public CaseDetailBean[] newArray(int size) {
            return new CaseDetailBean[size];
        }
    };
}
