package com.sylavex.lawwisdom.mvp.caseMain.survey;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Answer of Constants.GET_INVEST_PERSON: the parties of a case.
 */
public class GetRespondentBean extends GetBaseBean {
    public ArrayList<GetRespondentDetailBean> data;
}
