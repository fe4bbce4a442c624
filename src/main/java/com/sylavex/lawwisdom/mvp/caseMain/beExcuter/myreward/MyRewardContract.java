package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

import java.util.List;

/**
 * The bounties of a case (or of one person of it).
 */
public interface MyRewardContract {

    interface View extends DialogView {
        void getRewardList(List<CooReward> cooRewards);
    }
}
