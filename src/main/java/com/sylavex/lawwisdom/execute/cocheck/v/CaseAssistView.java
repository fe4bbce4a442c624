/*
 * Callbacks that CaseAssistPresent uses to deliver a case page, an application's details and its
 * attachment list. The dialog and error methods it also calls come from DialogView.
 */
package com.sylavex.lawwisdom.execute.cocheck.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;

/**
 * 协查（支付宝协查）案件的视图
 */
public interface CaseAssistView extends DialogView {

    void setCaseList(CocheckCaseListBean.DataBean data);

    void setCaseDetail(ApplyInfoBean data);

    void setExecutionRecordListByAjbs(FileListRecordBean data);
}
