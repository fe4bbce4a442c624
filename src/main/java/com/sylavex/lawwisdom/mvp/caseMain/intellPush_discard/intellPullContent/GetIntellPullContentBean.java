package com.sylavex.lawwisdom.mvp.caseMain.intellPush_discard.intellPullContent;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_INTELL_PULL_STEPS_ITEM_CONTENT: the content items of one step.
 */
public class GetIntellPullContentBean extends GetBaseBean {
    public List<IntellPullContentBean> data;
}
