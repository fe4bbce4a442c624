/*
 * Flat public-field bean extending GetBaseBean; every value is a String except exCcdcGjj, which
 * reuses the nested ShanghaiInvestJsonBean.ExCcdcGjj type.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ShanghaiHouseFoundBean extends GetBaseBean {

    public String id;
    public String ajbs;
    public String sbhm;
    public String surveyType;
    public String surveyedUser;
    public String position;
    public String surveyTime;
    public String lng;
    public String lat;
    public String sftg;
    public String createUser;
    public String createUserName;
    public String createTime;
    public String dr;
    public String ah;
    public String addtime;
    public String datamd5chain;
    /**
     * Shares its type with ShanghaiInvestJsonBean, so a change to that nested class changes this
     * bean's shape too; null until assigned.
     */
    public ShanghaiInvestJsonBean.ExCcdcGjj exCcdcGjj;
    public String surveyTypeTxt;
}
