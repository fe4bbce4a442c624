package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

import java.util.List;

/**
 * A bounty (悬赏) posted for a case: the person subject to enforcement, the rewards (contents), validity, the posting court and judge, its state (fabuzhuangtai 1 posted, 2 clue received, 3 ended) and attachments (fujian, comma separated). Travels to the edit and detail screens as a Parcelable.
 */
public class CooReward implements Parcelable {
    public String id;
    public String ajbs;
    public String anhao;
    /** person subject to enforcement */
    public String bzxr;
    /** the person's ID number */
    public String bzxrsfz;
    /** the person's address */
    public String bzxrzz;
    /** amount to enforce */
    public String xsbd;
    /** who posted it */
    public String fbrid;
    public String fbrxm;
    /** posted on */
    public String fabushijian;
    public String fabuzhuangtai;
    /** valid until */
    public String youxiaoqixian;
    public String cbrid;
    public String cbrxm;
    /** court */
    public String cbfydm;
    public String cbfymc;
    public String updatetime;
    /** "1" has clues */
    public String isclue;
    public String fujian;
    public List<CooRewardContent> contents;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<CooReward> CREATOR = new Creator<CooReward>() {
        @Override
        public CooReward createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CooReward.class);
        }
        @Override
        public CooReward[] newArray(int size) {
            return new CooReward[size];
        }
    };
}
