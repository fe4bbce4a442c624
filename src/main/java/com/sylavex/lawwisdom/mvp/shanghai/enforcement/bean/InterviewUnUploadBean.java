/*
 * Plain holder of fourteen public string fields that all start null; it extends no base class and
 * is not Parcelable, so it has no parcel round trip.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

public class InterviewUnUploadBean {

    public String ah;
    public String sbhm;
    public String ajbs;
    public String position;
    public String vpath;
    public String vlng;
    public String vlat;
    public String state;
    public String beiyuetanren;
    public String type;
    public String qixian;
    public String yuetanshijian;
    public String whynot;
    public String zxqk;
}
