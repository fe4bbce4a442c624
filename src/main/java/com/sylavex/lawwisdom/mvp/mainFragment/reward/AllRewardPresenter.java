package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the bounties of a court (flags 0, cbfydm the court) or of a judge (flags 1, cbfydm the
 * judge) in a state (fabuzhuangtai 1 posted, 2 clue received, 3 ended), page by page.
 */
public class AllRewardPresenter extends BasePresenter<AllRewardContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_REWARD_LIST = "/getCooRewardList";

    public AllRewardPresenter(AllRewardContract.View view) {
        attachView(view);
    }

    public void getRewardListNew(int pageIndex, String pageSize, int flags, String cbfydm, int fabuzhuangtai, int urlType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", pageSize);
        params.put("flags", String.valueOf(flags));
        params.put("cbfydm", cbfydm == null ? "" : cbfydm);
        params.put("fabuzhuangtai", String.valueOf(fabuzhuangtai));
        params.put("type", String.valueOf(urlType));
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_REWARD_LIST, params, new BeanCallBack<GetAllRewardBean>() {
            @Override
            public void onSuccess(GetAllRewardBean bean) {
                if (mvpView != null && bean.data != null) {
                    mvpView.getRewaedListNew(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetAllRewardBean.class);
    }
}
