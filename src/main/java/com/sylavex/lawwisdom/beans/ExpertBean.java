/*
 * Holds one person as five strings and moves them through Parcel. The four-argument constructor
 * sets every field except type, which stays null; the empty constructor leaves all five null.
 * writeToParcel and the Parcel constructor handle id, name, type, courtcode and loginName in that
 * exact order.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person picked for a meeting or a contact list: id, name, court code ("0" = court staff of the top court) and login name.
 */
public class ExpertBean implements Parcelable {

    public String id;
    public String name;
    /**
     * Neither constructor sets type; it gets a value only by direct assignment or when restored
     * from a Parcel.
     */
    public String type;
    public String courtcode;
    public String loginName;

    public ExpertBean(String id, String name, String courtcode, String loginName) {
        this.id = id;
        this.name = name;
        this.courtcode = courtcode;
        this.loginName = loginName;
    }

    public ExpertBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; a Parcel has no field names, so a swap puts
     * values into the wrong fields.
     */
    protected ExpertBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        courtcode = in.readString();
        loginName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(courtcode);
        dest.writeString(loginName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel in) {
            return new ExpertBean(in);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };
}
