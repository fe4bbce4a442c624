/*
 * Reply whose data is a single String, null unless set.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 用户所在法院的级别
 */
public class GetCourtGradeBean extends GetBaseBean {
    public String data;
}
