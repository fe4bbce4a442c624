/*
 * View contract the case-list presenter calls: DialogView's dialog methods plus setCaseList for
 * one page.
 */
package com.sylavex.lawwisdom.execute.caserelated.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.caserelated.bean.CaseRelatedListBean;

public interface CaseRelatedView extends DialogView {

    void setCaseList(CaseRelatedListBean.DataBean bean);
}
