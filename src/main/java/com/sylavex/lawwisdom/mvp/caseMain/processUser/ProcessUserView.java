package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.List;

/**
 * View of ProcessUserPresenter: the candidates arrived, or the case's assistant executors were
 * saved.
 */
public interface ProcessUserView extends DialogView {
    void takeCase();

    void getPrpcessUsers(List<ProcessUserBean> caseBean, int totalPage);
}
