package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply with an auction announcement.
 */
public class GetEvaAnnouncementJsonBean extends GetBaseBean {
    public EvaluationAnnouncementBean data;
}
