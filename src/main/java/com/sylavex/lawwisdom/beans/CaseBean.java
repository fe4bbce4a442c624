package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A case of a case list: number (ah), key (ajbs) and its flags (1 = set), handed on to the case
 * screen as int extras. The case list's ExecuteCaseListBean.DataBean.RecordsBean is one too, so
 * the measure pickers read the case of either list as "caseBean".
 */
public class CaseBean implements Parcelable {

    public String ah;
    public String ajbs;
    /** unread messages of the parties */
    public int isMessage;
    /** unchecked clues */
    public int isClue;
    public int isCcck;
    public int isSingle;
    public int isReward;

    public CaseBean(String ah, String ajbs) {
        this.ah = ah;
        this.ajbs = ajbs;
    }

    /** the case key, as the measure pickers read it */
    public String getId() {
        return ajbs;
    }

    protected CaseBean(Parcel in) {
        ah = in.readString();
        ajbs = in.readString();
        isMessage = in.readInt();
        isClue = in.readInt();
        isCcck = in.readInt();
        isSingle = in.readInt();
        isReward = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ah);
        dest.writeString(ajbs);
        dest.writeInt(isMessage);
        dest.writeInt(isClue);
        dest.writeInt(isCcck);
        dest.writeInt(isSingle);
        dest.writeInt(isReward);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaseBean> CREATOR = new Creator<CaseBean>() {
        @Override
        public CaseBean createFromParcel(Parcel in) {
            return new CaseBean(in);
        }

        @Override
        public CaseBean[] newArray(int size) {
            return new CaseBean[size];
        }
    };
}
