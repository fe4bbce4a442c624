/*
 * Has the same shape as ExecuteMessageDetailsNewBean but without the two selection flags: two
 * lists of ExecuteLeaveMessageBean comment records, recordsHistory and records, plus an isShow
 * flag read through isShow() and written through setShow(). The lists start null and are kept by
 * reference. The flag defaults to false.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

import java.util.List;

public class LeaveMessageBean1 {
    private List<ExecuteLeaveMessageBean.DataBean.CommentsBean> recordsHistory;
    private List<ExecuteLeaveMessageBean.DataBean.CommentsBean> records;
    private boolean  isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<ExecuteLeaveMessageBean.DataBean.CommentsBean> getRecordsHistory() {
        return recordsHistory;
    }

    public void setRecordsHistory(List<ExecuteLeaveMessageBean.DataBean.CommentsBean> recordsHistory) {
        this.recordsHistory = recordsHistory;
    }

    public List<ExecuteLeaveMessageBean.DataBean.CommentsBean> getRecords() {
        return records;
    }

    public void setRecords(List<ExecuteLeaveMessageBean.DataBean.CommentsBean> records) {
        this.records = records;
    }
}
