package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of the position request of a site command: where each judge on it is.
 */
public class TheGetAllJudgePositionBean extends GetBaseBean {

    public ArrayList<AllJudgePositionBean> data;
}
