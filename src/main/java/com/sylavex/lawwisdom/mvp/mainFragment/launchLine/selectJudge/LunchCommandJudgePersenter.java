package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the departments and persons of a department (none: the user's court) with their online
 * state, for picking who joins a command line.
 */
public class LunchCommandJudgePersenter extends BasePresenter<LunchCommandJudgeView> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_ONLINE_USER_TREE = "/getOnlineUserTree";

    public LunchCommandJudgePersenter(LunchCommandJudgeView view) {
        attachView(view);
    }

    public void getJudgeData(String id) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id == null ? "" : id);
        params.put("unit_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_ONLINE_USER_TREE, params, new BeanCallBack<GetJudgeListBean>() {
            @Override
            public void onSuccess(GetJudgeListBean bean) {
                if (mvpView != null) {
                    mvpView.getJudgeData(true, bean.message, bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getJudgeData(false, error.errorMessage, null);
                }
            }
        }, GetJudgeListBean.class);
    }

    /** Reply with the rows of a department. */
    public static class GetJudgeListBean extends GetBaseBean {
        public List<LunchCommandJudgeBean> data;
    }
}
