package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the conversation history request: one page of messages.
 */
public class GetChartListBean extends GetBaseBean {

    public PageBean<ChatRecordBean> data;
}
