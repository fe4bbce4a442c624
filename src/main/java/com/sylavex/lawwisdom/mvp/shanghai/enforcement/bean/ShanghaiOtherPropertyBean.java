/*
 * Flat public-field bean extending GetBaseBean: String fields plus one nested block whose type
 * comes from the caseMain.survey InvestJsonBean.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.InvestJsonBean;

public class ShanghaiOtherPropertyBean extends GetBaseBean {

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
    public String surveyTypeTxt;
    public String datamd5chain;
    /**
     * This ExCcdcQtcc comes from InvestJsonBean, not ShanghaiInvestJsonBean, so a
     * ShanghaiInvestJsonBean.ExCcdcQtcc cannot be assigned here; null by default.
     */
    public InvestJsonBean.ExCcdcQtcc exCcdcQtcc = null;
}
