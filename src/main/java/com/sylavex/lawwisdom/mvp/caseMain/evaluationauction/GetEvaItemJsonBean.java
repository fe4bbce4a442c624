/*
 * Carries one pre-evaluation record in data, for the screens that show it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply with a pre-evaluation.
 */
public class GetEvaItemJsonBean extends GetBaseBean {
    public TransferEvaluationBean data;
}
