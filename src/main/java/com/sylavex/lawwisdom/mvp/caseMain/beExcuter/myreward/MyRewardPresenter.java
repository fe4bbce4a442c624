/*
 * Posts the case id and ID number as form fields to the reward endpoint, showing the view's dialog
 * while the call runs and closing it in either callback. On success the inner list of the reply
 * goes to the view; on failure the error goes to handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.mainFragment.reward.GetAllRewardBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the bounties posted for a case, or for one person of it (zjhm, the ID number).
 */
public class MyRewardPresenter extends BasePresenter<MyRewardContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_CASE_REWARD_LIST = "/getCooRewardByCase";

    public MyRewardPresenter(MyRewardContract.View view) {
        attachView(view);
    }

    public void getRewardList(String ajbs, String zjhm) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Null arguments are sent as empty strings, so the map never carries a null value.
        params.put("ajbs", ajbs == null ? "" : ajbs);
        params.put("zjhm", zjhm == null ? "" : zjhm);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_CASE_REWARD_LIST, params, new BeanCallBack<GetAllRewardBean>() {
            @Override
            public void onSuccess(GetAllRewardBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A reply without data hands the view null rather than an empty list, so
                    // getRewardList must accept null.
                    mvpView.getRewardList(bean.data == null ? null : bean.data.list);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetAllRewardBean.class);
    }
}
