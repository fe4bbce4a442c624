package com.sylavex.lawwisdom.mvp.caseMain.beExcuter;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * A person subject to enforcement (被执行人) of a case: name, ID number, address and phone. Travels to the assistance screens as a Parcelable.
 */
public class BeExcuteBean implements Parcelable {
    /** name */
    private String mingcheng;
    /** ID number */
    private String zhengjianhaoma;
    /** address */
    private String dizhi;
    /** phone */
    public String shoujihaoma;
    /** case id */
    public String anjianbiaoshi;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<BeExcuteBean> CREATOR = new Creator<BeExcuteBean>() {
        @Override
        public BeExcuteBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), BeExcuteBean.class);
        }
        @Override
        public BeExcuteBean[] newArray(int size) {
            return new BeExcuteBean[size];
        }
    };

    public String getMingcheng() {
        return mingcheng;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public String getDizhi() {
        return dizhi;
    }
}
