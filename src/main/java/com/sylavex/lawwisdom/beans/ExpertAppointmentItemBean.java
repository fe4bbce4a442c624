/*
 * Three public string fields set directly, all null until assigned.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 专家约见列表的一行（页面只放空行占位）：专家、约见时间、事由
 */
public class ExpertAppointmentItemBean {
    public String expertName;
    public String time;
    public String content;
}
