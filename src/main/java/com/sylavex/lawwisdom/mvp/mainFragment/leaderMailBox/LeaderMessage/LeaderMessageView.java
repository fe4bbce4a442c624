package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * View of the messages of a case in the leader mailbox.
 */
public interface LeaderMessageView extends DialogView {
    void getLeaderMessageDataSuccess(GetLeaderMessageBean leaderMessageBeanGetBase);

    void replySuccess();
}
