/*
 * Parcelable holder for a like flag and count, a hot flag and count, a position string and a
 * message-count string, so it can be written to and rebuilt from a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: a flag byte and an int twice,
 * then the two strings. Changing one order without the other makes every later field read the
 * wrong bytes. The only constructor is the protected Parcel one, so outside code gets instances
 * through CREATOR.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeAreaDetailCount implements Parcelable {
    private boolean isLike;
    private int likeNum;
    private boolean isActHot;
    private int hotNum;
    //index
    private String positon;
    private String msgNum;

    protected ExchangeAreaDetailCount(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isLike = in.readByte() != 0;
        likeNum = in.readInt();
        isActHot = in.readByte() != 0;
        hotNum = in.readInt();
        positon = in.readString();
        msgNum = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ExchangeAreaDetailCount> CREATOR = new Creator<ExchangeAreaDetailCount>() {
        @Override
        public ExchangeAreaDetailCount createFromParcel(Parcel in) {
            return new ExchangeAreaDetailCount(in);
        }

        @Override
        public ExchangeAreaDetailCount[] newArray(int size) {
            return new ExchangeAreaDetailCount[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isLike ? 1 : 0));
        parcel.writeInt(likeNum);
        parcel.writeByte((byte) (isActHot ? 1 : 0));
        parcel.writeInt(hotNum);
        // writeString accepts null, and the matching readString then returns null.
        parcel.writeString(positon);
        parcel.writeString(msgNum);
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public String getPositon() {
        return positon;
    }

    public void setPositon(String positon) {
        this.positon = positon;
    }

    /**
     * Boolean getters use the isIs prefix, as in isIsLike and isIsActHot.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isIsActHot() {
        return isActHot;
    }

    public void setIsActHot(boolean isActHot) {
        this.isActHot = isActHot;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }
}
