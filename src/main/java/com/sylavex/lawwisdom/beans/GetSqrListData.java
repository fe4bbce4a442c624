/*
 * Reply listing applicants, each a DataBean with a name and a selected flag. DataBean is
 * Parcelable so the list can travel in an Intent: the name is written as a string and selected as
 * one byte, and the Parcel constructor reads both back in that order. The selected flag is changed
 * through setSelected.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * Reply of the applicants of a case.
 */
public class GetSqrListData extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** Parcelable: the list is handed to the interviewee picker in an Intent. */
    public static class DataBean implements Parcelable {

        private String mingcheng;
        /**
         * Starts false and is carried through the Parcel, so a copy keeps the choice as it stood
         * when written.
         */
        private boolean selected;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            mingcheng = in.readString();
            // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mingcheng);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static final field by the name CREATOR to rebuild the items
         * and their arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
