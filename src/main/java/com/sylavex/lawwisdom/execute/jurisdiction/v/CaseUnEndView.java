/*
 * Screen contract used by CaseUnEndPresent. Besides what DialogView supplies, it receives the
 * case-list page data, the case-type list and the result of deleting a manual case.
 */
package com.sylavex.lawwisdom.execute.jurisdiction.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;

import java.util.List;

public interface CaseUnEndView extends DialogView {
    void setCaseList(ExecuteCaseListBean.DataBean bean);

    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> bean);

    void setDeteleManualCase(ExecuteBaseBean s);
}
