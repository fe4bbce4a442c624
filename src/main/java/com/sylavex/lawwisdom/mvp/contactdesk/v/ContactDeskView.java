package com.sylavex.lawwisdom.mvp.contactdesk.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

/**
 * View of the NPC-deputy liaison case lists, fed by ContactDeskPresent.
 */
public interface ContactDeskView extends DialogView {
    /** Kinds of case numbers to filter by. */
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list);
}
