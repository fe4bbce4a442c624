/*
 * Flat public-field bean extending GetBaseBean: String fields plus one nested
 * ShanghaiInvestJsonBean.ExCcdcZrrdc block, with no logic.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ShanghaiNaturalBean extends GetBaseBean {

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
    public String datamd5chain;
    public String dcnr;
    /**
     * The explicit null matches Java's default; the type is shared with ShanghaiInvestJsonBean, so
     * a null check must come before reading its fields.
     */
    public ShanghaiInvestJsonBean.ExCcdcZrrdc exCcdcZrrdc = null;
    public String surveyTypeTxt;
}
