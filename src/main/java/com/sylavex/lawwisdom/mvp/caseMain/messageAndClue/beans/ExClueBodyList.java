/*
 * Carries one clue attachment between screens through a Parcel. The protected constructor must
 * read the fields in the order writeToParcel writes them (vpath, then blocklock), or the values
 * land in the wrong fields.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment of a clue; blocklock "Y" when it is on the block chain.
 */
public class ExClueBodyList implements Parcelable {
    public String vpath;
    public String blocklock;

    /**
     * Creates an instance whose fields are set afterwards.
     */
    public ExClueBodyList() {
    }

    protected ExClueBodyList(Parcel in) {
        vpath = in.readString();
        blocklock = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vpath);
        dest.writeString(blocklock);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel.createTypedArrayList rebuild lists of attachments, as PerformCluesBean does.
     */
    public static final Creator<ExClueBodyList> CREATOR = new Creator<ExClueBodyList>() {
        @Override
        public ExClueBodyList createFromParcel(Parcel in) {
            return new ExClueBodyList(in);
        }

        @Override
        public ExClueBodyList[] newArray(int size) {
            return new ExClueBodyList[size];
        }
    };
}
