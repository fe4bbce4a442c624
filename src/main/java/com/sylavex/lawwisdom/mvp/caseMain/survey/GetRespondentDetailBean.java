package com.sylavex.lawwisdom.mvp.caseMain.survey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A party of a case (name, role fldw such as 申请人/被执行人/案外人, id number); isChecked marks the one picked in a list.
 * Travels to the person pickers as a Parcelable.
 */
public class GetRespondentDetailBean implements Parcelable {
    public String xingming;
    public String fldw;
    public String haoma;
    public String dizhi;
    public String xuhao;
    public boolean isChecked;

    public GetRespondentDetailBean() {
    }

    protected GetRespondentDetailBean(Parcel in) {
        xingming = in.readString();
        fldw = in.readString();
        haoma = in.readString();
        dizhi = in.readString();
        xuhao = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xingming);
        dest.writeString(fldw);
        dest.writeString(haoma);
        dest.writeString(dizhi);
        dest.writeString(xuhao);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetRespondentDetailBean> CREATOR = new Creator<GetRespondentDetailBean>() {
        @Override
        public GetRespondentDetailBean createFromParcel(Parcel in) {
            return new GetRespondentDetailBean(in);
        }

        @Override
        public GetRespondentDetailBean[] newArray(int size) {
            return new GetRespondentDetailBean[size];
        }
    };
}
