package com.sylavex.lawwisdom.mvp.caseNewFragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

/**
 * View of the user's case list, fed by CaseNewPresent.
 */
public interface CaseNewView extends DialogView {
    void setCaseList(CaseListBean.DataBean dataBean);

    void setSearchList(CaseListBean.DataBean dataBean);

    /** Kinds of case numbers to filter by. */
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data);
}
