package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The bounties of a court or a judge by state.
 */
public interface AllRewardContract {

    interface View extends DialogView {
        void getRewardList(GetAllRewardBean bean);

        void getRewaedListNew(GetAllRewardBean bean);
    }
}
