package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the cases of one mailbox tab: type is the read state of their messages
 * (LeaderMessageBoxActivity.READED / UNREAD), sent as isread with the user's court.
 */
public class LeaderMailFragmentPersenter extends BasePresenter<LeaderMailBoxView> {

    public LeaderMailFragmentPersenter(LeaderMailBoxView view) {
        attachView(view);
    }

    public void getLeaderMailBoxList(int type) {
        mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("isread", type + "");
        params.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        // The legacy server names its paths after the request, as Constants does.
        HttpWorkUtils.getInstance().post(Constants.HOST + "/getLeaderMailBoxList", params, new BeanCallBack<GetLeaderMailBoxCaseBean>() {
            @Override
            public void onSuccess(GetLeaderMailBoxCaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getLeaderMailBoxDataSuccess(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetLeaderMailBoxCaseBean.class);
    }
}
