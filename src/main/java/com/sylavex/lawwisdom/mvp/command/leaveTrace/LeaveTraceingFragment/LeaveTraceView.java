/*
 * Callbacks of the trace recordings screen: one receives a page of recordings, which
 * LeaveTracePresenter passes as null on failure, and the other a video's block-chain record.
 */
package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

/**
 * View of the trace (留痕) and command-line recordings.
 */
public interface LeaveTraceView extends DialogView {
    void getHistoryCommandDataSuccess(GetLeaveTraceItemBean bean);

    void setBlockChainState(BlockChainDetailBean bean);
}
