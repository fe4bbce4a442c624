/*
 * Plain public-field holder that, unlike the beans beside it, extends nothing; all fields are
 * Strings except isNewRecord.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

public class ShanghaiSurveyBean {

    public String id;
    public String ajbs;
    public String sbhm;
    public String surveyType;
    public String surveyedUser;
    public String position;
    public String surveyTime;
    public String lng;
    public String lat;
    public String dr;
    public String ah;
    public String createUser;
    public String createUserName;
    public String createTime;
    public String vpath;
    public String wspath;
    public String blockchain;
    /**
     * Java's default of false applies until it is assigned.
     */
    public boolean isNewRecord;
    public String  surveyTypeTxt;
}
