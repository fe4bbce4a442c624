/*
 * Callbacks for the history of calls: one delivers the list of past calls, the other a recording's
 * blockchain record.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

/**
 * 历史连线接口
 */
public interface HistoryMainLineView extends DialogView {
    /**
     * An implementation must handle a null bean, since that is how a failed load arrives.
     */
    void getHistoryCommandDataSuccess(GetHistoryCommandItemBean bean);//历史连线（失败时为 null）

    void setBlockChainState(BlockChainDetailBean bean);//录像的区块链存证
}
