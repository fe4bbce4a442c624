/*
 * Holds an immutable path and duration that can be sent through a Parcel. writeToParcel writes the
 * string and then the long, and the Parcel constructor reads them back in the same order. CREATOR
 * is the hook Android uses to rebuild instances and arrays.
 */
package com.sylavex.lawwisdom.mediaselector.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 按日期分组后的一项媒体：本地路径与时长（毫秒）
 */
public class MediaTetails implements Parcelable {
    private final String path;
    private final long duration;

    public MediaTetails(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * Reads must keep the write order, string then long, or the fields come back mixed up.
     */
    protected MediaTetails(Parcel in) {
        path = in.readString();
        duration = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
    }

    /**
     * Parcelable needs a public static CREATOR to rebuild objects from a Parcel.
     */
    public static final Creator<MediaTetails> CREATOR = new Creator<MediaTetails>() {
        @Override
        public MediaTetails createFromParcel(Parcel in) {
            return new MediaTetails(in);
        }

        @Override
        public MediaTetails[] newArray(int size) {
            return new MediaTetails[size];
        }
    };
}
