/*
 * Response wrapper adding a SurveyListBean payload, data, to GetBaseBean.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyListBean;

public class GetSurveyBean extends GetBaseBean {
    public SurveyListBean data;
}
