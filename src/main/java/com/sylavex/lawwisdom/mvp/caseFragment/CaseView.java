package com.sylavex.lawwisdom.mvp.caseFragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;

/**
 * View of the user's case list with search, fed by CasePresenter.
 */
public interface CaseView extends DialogView {
    /** A page of the list; count is the page number. */
    void getCaseList(String code, GetCaseMainBean getCaseBean, int count);

    /** A page of search results; count is the page number. */
    void searchCase(GetCaseMainBean searchBean, int count);

    /** The detail of a picked case. */
    void caseDetail(ThegetCaseDetailBean bean);
}
