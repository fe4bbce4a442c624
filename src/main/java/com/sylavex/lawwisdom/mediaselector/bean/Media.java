/*
 * Parcelable holder pairing a date string with a list of MediaTetails, so the group can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.sylavex.lawwisdom.mediaselector.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Media implements Parcelable {
    private String date;

    private List<MediaTetails> mediaLists;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MediaTetails> getMediaLists() {
        return mediaLists;
    }

    public void setMediaLists(List<MediaTetails> mediaLists) {
        this.mediaLists = mediaLists;
    }


    public Media() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written date first, then the list; the Parcel constructor reads them back in
        // exactly this order, so reordering one side breaks unparceling.
        dest.writeString(this.date);
        dest.writeList(this.mediaLists);
    }

    protected Media(Parcel in) {
        this.date = in.readString();
        // readList appends into the list it is given, so a fresh ArrayList must exist first; its
        // elements are loaded with the MediaTetails class loader.
        this.mediaLists = new ArrayList<MediaTetails>();
        in.readList(this.mediaLists, MediaTetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
