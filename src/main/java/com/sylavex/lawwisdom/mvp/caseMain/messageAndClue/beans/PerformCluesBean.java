/*
 * Flattened into a Parcel field by field and rebuilt through CREATOR by the protected constructor.
 * Reads and writes follow the same order: eleven strings, pkcluehead through origin, then the
 * attachment list. A new field must be added at the same spot in both methods, or every later
 * value shifts. Attachments are nested through ExClueBodyList's own CREATOR.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A clue about a respondent's property reported for a case (执行线索), with its state and
 * attachments; travels to the clue screen as extra "clues".
 */
public class PerformCluesBean implements Parcelable {
    public String pkcluehead;
    public String ajbs;
    public String vcaseno;
    public String clueDetails;
    public String cluemessage;
    public String cluestatecode;
    public String cluestatename;
    public String ccreatorname;
    public String ccreatetime;
    public String blocklock;
    public String origin;
    /**
     * Starts empty, so a bean built with the no-arg constructor never has a null list; reading
     * from a parcel replaces it.
     */
    public ArrayList<ExClueBodyList> exClueBodyList = new ArrayList<>();

    public PerformCluesBean() {
    }

    protected PerformCluesBean(Parcel in) {
        pkcluehead = in.readString();
        ajbs = in.readString();
        vcaseno = in.readString();
        clueDetails = in.readString();
        cluemessage = in.readString();
        cluestatecode = in.readString();
        cluestatename = in.readString();
        ccreatorname = in.readString();
        ccreatetime = in.readString();
        blocklock = in.readString();
        origin = in.readString();
        // If a null list was written, createTypedArrayList returns null here, so a null list stays
        // null rather than becoming empty.
        exClueBodyList = in.createTypedArrayList(ExClueBodyList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkcluehead);
        dest.writeString(ajbs);
        dest.writeString(vcaseno);
        dest.writeString(clueDetails);
        dest.writeString(cluemessage);
        dest.writeString(cluestatecode);
        dest.writeString(cluestatename);
        dest.writeString(ccreatorname);
        dest.writeString(ccreatetime);
        dest.writeString(blocklock);
        dest.writeString(origin);
        // Writes the element count, then each element through its writeToParcel, matching the read
        // in the constructor.
        dest.writeTypedList(exClueBodyList);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<PerformCluesBean> CREATOR = new Creator<PerformCluesBean>() {
        @Override
        public PerformCluesBean createFromParcel(Parcel in) {
            return new PerformCluesBean(in);
        }

        @Override
        public PerformCluesBean[] newArray(int size) {
            return new PerformCluesBean[size];
        }
    };
}
