package com.sylavex.lawwisdom.mvp.caseMain.measure;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of MUASURES_GET: one coercive measure.
 */
public class CoerciveDetailBean extends GetBaseBean {
    public CoerciveMeasureBean data;
}
