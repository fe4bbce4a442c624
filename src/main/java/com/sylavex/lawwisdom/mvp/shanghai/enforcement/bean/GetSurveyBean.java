/*
 * Adds a single public SurveyListBean field, data, to what GetBaseBean carries; it starts null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyListBean;

public class GetSurveyBean extends GetBaseBean {
    public SurveyListBean data;
}
