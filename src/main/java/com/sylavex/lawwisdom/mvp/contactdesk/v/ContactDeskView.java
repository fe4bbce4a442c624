package com.sylavex.lawwisdom.mvp.contactdesk.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

/**
 * Screen callbacks of ContactDeskPresent: the case-number types.
 */
public interface ContactDeskView extends DialogView {
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list);
}
