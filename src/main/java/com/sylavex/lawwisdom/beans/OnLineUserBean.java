/*
 * Holds a user id and name and moves them through Parcel, id first then name, in both
 * writeToParcel and the Parcel constructor; CREATOR lets Android rebuild it from an Intent.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The other side of a conversation.
 */
public class OnLineUserBean implements Parcelable {

    public String cuserid;
    public String userName;

    /**
     * Leaves both fields null; callers set cuserid and userName directly.
     */
    public OnLineUserBean() {
    }

    protected OnLineUserBean(Parcel in) {
        cuserid = in.readString();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cuserid);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnLineUserBean> CREATOR = new Creator<OnLineUserBean>() {
        @Override
        public OnLineUserBean createFromParcel(Parcel in) {
            return new OnLineUserBean(in);
        }

        @Override
        public OnLineUserBean[] newArray(int size) {
            return new OnLineUserBean[size];
        }
    };
}
