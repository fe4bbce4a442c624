/*
 * A picked receiver that can be put into an Intent as a Parcelable: three strings are written to a
 * Parcel and read back in the same order through CREATOR.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A court or department picked as receiver of a notice (court is its code, type its level); travels as extra "selectCourtBeanList".
 */
public class SelectCourtBean implements Parcelable {
    private String court;
    private String courtName;
    private String type;

    public SelectCourtBean() {
    }
    /**
     * Reads court, courtName and type in exactly the order writeToParcel wrote them; Parcel fields
     * have no names, so changing one order without the other mixes the values up.
     */
    protected SelectCourtBean(Parcel in) {
        court = in.readString();
        courtName = in.readString();
        type = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(court);
        dest.writeString(courtName);
        dest.writeString(type);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android needs this static field to rebuild the bean, and arrays of it, from a Parcel.
     */
    public static final Creator<SelectCourtBean> CREATOR = new Creator<SelectCourtBean>() {
        @Override
        public SelectCourtBean createFromParcel(Parcel in) {
            return new SelectCourtBean(in);
        }
        @Override
        public SelectCourtBean[] newArray(int size) {
            return new SelectCourtBean[size];
        }
    };

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
