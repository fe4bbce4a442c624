package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of PGPM_PGPMDETAIL: a target with all its steps.
 */
public class GetEvationDetailBean extends GetBaseBean {
    public EvationDetailBean data;
}
