/*
 * Wraps the rule reply as a list of RuleBean entries, each holding a flow name.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 按案件与执行阶段推送的外勤规则
 */
public class TheGetRuleBean extends GetBaseBean {
    public ArrayList<RuleBean> data;
}
