package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

/**
 * EventBus message: a bounty changed; with getMyRewardList the bounty lists reload.
 */
public class GetMyRewardListEvent {
    public boolean getMyRewardList;
}
