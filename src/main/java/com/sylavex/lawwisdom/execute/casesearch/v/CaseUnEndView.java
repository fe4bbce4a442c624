/*
 * View fed by CaseUnEndPresent: it receives one page of the case list, the case-number type list,
 * and a delete result together with the ajbs of the deleted case.
 */
package com.sylavex.lawwisdom.execute.casesearch.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;

import java.util.List;

public interface CaseUnEndView extends DialogView {
    void setCaseList(ExecuteCaseListBean.DataBean dataBean);
    void setDeteleManualCase(ExecuteBaseBean executeBaseBean, String ajbs);
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> beanList);
}
