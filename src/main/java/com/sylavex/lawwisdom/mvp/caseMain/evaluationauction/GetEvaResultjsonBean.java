package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply with an evaluation result.
 */
public class GetEvaResultjsonBean extends GetBaseBean {
    public EvaluationResultBean data;
}
