/*
 * Mirrors LeaveMessageBean1, but its lists hold LeaveMessageReplyWaitBean records, the type that
 * the reply fragment pages through. Both lists start null and are kept by reference. isShow is
 * read via isShow(), written via setShow(), and defaults to false.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

import java.util.List;

public class LeaveMessageBean2 {
    private List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> recordsHistory;
    private List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> records;
    private boolean  isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> getRecordsHistory() {
        return recordsHistory;
    }

    public void setRecordsHistory(List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> recordsHistory) {
        this.recordsHistory = recordsHistory;
    }

    public List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> records) {
        this.records = records;
    }
}
