package com.sylavex.lawwisdom.mvp.caseNewFragment.area;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of GET_AREA_CASE_COUNT: the number of cases of the courts of an area.
 */
public class GetJurisdictionCountBean extends GetBaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
