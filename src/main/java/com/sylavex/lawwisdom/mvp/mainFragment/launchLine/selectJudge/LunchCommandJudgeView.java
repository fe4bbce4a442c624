package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.List;

/**
 * View of the person picker of a command line, fed by LunchCommandJudgePersenter.
 */
public interface LunchCommandJudgeView extends DialogView {
    /** The members of a department; msg explains a failure. */
    void getJudgeData(boolean isSuccess, String msg, List<LunchCommandJudgeBean> list);
}
