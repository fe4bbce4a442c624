/*
 * A GetBaseBean subclass with no methods: twenty public string fields plus one
 * ShanghaiInvestJsonBean.ExCcdcLcbxgx reference, all read and set directly.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ShanghaiFinanBean extends GetBaseBean {
    public String position;
    public String dr;
    public String datamd5chain;
    public String tjrName;
    public String addtime;
    public String sftg;
    public String sbhm;

    public String id;
    public String createUserName;//调查人名
    public String createTime;
    public String createUser;
    public String surveyType;
    public String surveyTypeTxt;
    public String ah;
    public String dcnr;
    public String lng;
    public String lat;
    public String surveyedUser;
    public String ajbs;
    public String surveyTime;

    /**
     * The explicit null is the same as the default value, so code that reads this field has to
     * check for null before dereferencing it.
     */
    public ShanghaiInvestJsonBean.ExCcdcLcbxgx exCcdcLcbxgx=null;

}
