/*
 * Holds one pushed rule as a single public field that callers read directly.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 智能推送的一条外勤规则：流程名称
 */
public class RuleBean {
    public String flowName;
}
