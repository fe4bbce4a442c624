package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * View of one tab of the old leader mailbox.
 */
public interface LeaderMailBoxView extends DialogView {
    void getLeaderMailBoxDataSuccess(GetLeaderMailBoxCaseBean getLeaderMailBoxCaseBean);
}
