/*
 * Pairs two lists of ExecuteLeaveMessageBean comment records, recordsHistory and records, with
 * three display flags. Both lists start null, and the setters store the given reference without
 * copying, so later changes to a list show up here. The boolean fields follow bean naming:
 * isSelect is read with isSelect() and written with setSelect(), and isShow and isShowSelect work
 * the same way. All three flags default to false.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

import java.util.List;

public class ExecuteMessageDetailsNewBean {
    private boolean isSelect; //所有追问留言
    private List<ExecuteLeaveMessageBean.DataBean.CommentsBean> recordsHistory;
    private List<ExecuteLeaveMessageBean.DataBean.CommentsBean> records;
    private boolean  isShow;//新追问留言
    private boolean  isShowSelect;//选中新追问留言

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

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
