/*
 * Holds one file entry of a forensic record, eight strings and three ints, and moves it through
 * Parcel. writeToParcel writes pk through datachain, then progress, position and state, and the
 * Parcel constructor reads them back in that exact order. CREATOR rebuilds single items and
 * arrays. progress, position and state are plain ints set directly by whoever holds the object.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of an on-site forensic record: its path (vpath), its record key (pk), its block-chain proof, and the download progress posted while it is fetched.
 */
public class OnsiteForensicRecordBodyBean implements Parcelable {

    public String pk;
    public String vpath;
    public String blockChain;
    public String ccreatorname;
    public String sbhm;
    public String sftg;
    public String tcreatetime;
    public String datachain;
    /**
     * The three ints default to 0; they are parceled too, so a copy carries the progress as it
     * stood when written.
     */
    public int progress;
    public int position;
    public int state;

    public OnsiteForensicRecordBodyBean() {
    }

    /**
     * A Parcel has no field names: one call out of order here would put values into the wrong
     * fields and misalign every value after it.
     */
    protected OnsiteForensicRecordBodyBean(Parcel in) {
        pk = in.readString();
        vpath = in.readString();
        blockChain = in.readString();
        ccreatorname = in.readString();
        sbhm = in.readString();
        sftg = in.readString();
        tcreatetime = in.readString();
        datachain = in.readString();
        progress = in.readInt();
        position = in.readInt();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(vpath);
        dest.writeString(blockChain);
        dest.writeString(ccreatorname);
        dest.writeString(sbhm);
        dest.writeString(sftg);
        dest.writeString(tcreatetime);
        dest.writeString(datachain);
        dest.writeInt(progress);
        dest.writeInt(position);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnsiteForensicRecordBodyBean> CREATOR = new Creator<OnsiteForensicRecordBodyBean>() {
        @Override
        public OnsiteForensicRecordBodyBean createFromParcel(Parcel in) {
            return new OnsiteForensicRecordBodyBean(in);
        }

        @Override
        public OnsiteForensicRecordBodyBean[] newArray(int size) {
            return new OnsiteForensicRecordBodyBean[size];
        }
    };
}
