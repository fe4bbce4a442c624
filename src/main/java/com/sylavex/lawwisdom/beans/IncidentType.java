/*
 * Holds one list entry of three strings and moves it through Parcel in the order label, value,
 * description. The public constructor sets label and value only, so description stays null unless
 * it is assigned directly or read from a Parcel.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a dictionary list (measures, duties, clue states): label is shown, value is sent.
 */
public class IncidentType implements Parcelable {

    public String label;
    public String value;
    public String description;

    public IncidentType(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Reads in the same order as writeToParcel; null strings come back as null.
     */
    protected IncidentType(Parcel in) {
        label = in.readString();
        value = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IncidentType> CREATOR = new Creator<IncidentType>() {
        @Override
        public IncidentType createFromParcel(Parcel in) {
            return new IncidentType(in);
        }

        @Override
        public IncidentType[] newArray(int size) {
            return new IncidentType[size];
        }
    };
}
