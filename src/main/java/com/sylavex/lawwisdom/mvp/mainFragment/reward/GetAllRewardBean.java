/*
 * On top of GetBaseBean, data holds the page index, a total count, a last value and the CooReward
 * items of that page.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

import java.util.List;

/**
 * Reply with one page of bounties.
 */
public class GetAllRewardBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<CooReward> list;
    }
}
