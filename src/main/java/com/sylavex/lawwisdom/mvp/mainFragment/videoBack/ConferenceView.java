/*
 * Receives pages of recorded meetings, where null stands for a failed page that ends the refresh,
 * and the block-chain record of one video.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.videoBack;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

/**
 * View of the recorded meetings (会议回看).
 */
public interface ConferenceView extends DialogView {
    void getConferenceViewDataSuccess(GetHistoryCommandItemBean data);

    void setBlockChainState(BlockChainDetailBean blockChainDetail);
}
