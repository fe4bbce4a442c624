/*
 * Carries a target's recorded step dates, which bound the step date pickers.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of GETPGPMDATEBYID.
 */
public class GetPgpmDataBean extends GetBaseBean {
    public PgpmDateBean data;
}
