package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.commandLineCase;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.TheGetCaseListBean;

/**
 * View of the case picker of a command line, fed by CommandLineCasePersenter.
 */
public interface CommandLineCaseView extends DialogView {
    void getCaseListSuccess(boolean isSearch, TheGetCaseListBean bean);
}
