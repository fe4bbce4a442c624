/*
 * Defines the two callbacks a case detail screen implements, one receiving an
 * ExecuteCaseDetailBean and one an ExecutionRecordBean, on top of DialogView.
 */
package com.sylavex.lawwisdom.execute.casedetail.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecutionRecordBean;

public interface CaseDetailView extends DialogView {

    void setCaseList(ExecuteCaseDetailBean zhiXingChengBaoLst);


    void setExecutionRecordListByAjbs(ExecutionRecordBean executionRecordBean);

}
