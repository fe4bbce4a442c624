package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of the notices of the last days.
 */
public class MessageNoticeListAllBean extends ExecuteBaseBean {
    private List<MessageNoticeListBean.DataBean.ListBean> data;

    public List<MessageNoticeListBean.DataBean.ListBean> getData() {
        return data;
    }
}
