/*
 * Flat public-field bean extending GetBaseBean: String fields plus one nested
 * ShanghaiInvestJsonBean.ExCcdcFrOrQtzz block, with no logic.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ShanghaiLegalPersonBean extends GetBaseBean {

    public String id;
    public String ajbs;
    public String sbhm;
    public String surveyTime;
    public String position;
    public String surveyType;
    public String surveyedUser;
    public String lng;
    public String lat;
    public String sftg;
    public String createUser;
    public String createUserName;
    public String createTime;
    public String dr;
    public String ah;
    public String addtime;
    /**
     * The explicit null matches Java's default; the block type is shared with
     * ShanghaiInvestJsonBean, so check for null before reading it.
     */
    public ShanghaiInvestJsonBean.ExCcdcFrOrQtzz exCcdcFrOrQtzz = null;
    public String surveyTypeTxt;
    public String dcnr;
    public String datamd5chain;
}
