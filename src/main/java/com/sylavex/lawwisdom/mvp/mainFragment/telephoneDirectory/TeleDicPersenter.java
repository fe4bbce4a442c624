/*
 * Fetches the directory in two steps. getCourtData posts the signed-in user's court id and hands
 * the courts to the view. getJudgeData then posts one court's pk_corp and returns its judges,
 * tagged with the group position they belong to. Each call shows the loading dialog first and
 * hides it in both callbacks; replies that come after the view is detached are dropped.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the courts of the telephone directory and the judges of one court (legacy server).
 */
public class TeleDicPersenter extends BasePresenter<TeleDicView> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String GET_COURT_TELE = "/getCourtTeleList";
    private static final String GET_JUDGE_TELE = "/getJudgeTeleList";

    public TeleDicPersenter(TeleDicView view) {
        attachView(view);
    }

    public void getCourtData() {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Needs the user info, its court and the court id to be present before the request can be
        // built.
        params.put("courtId", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_COURT_TELE, params, new BeanCallBack<GetCourTeleBean>() {
            @Override
            public void onSuccess(GetCourTeleBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCourtData(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCourTeleBean.class);
    }

    /**
     * groupPosition is only passed back, so the view can store the judges at the index of the
     * court that was opened, even if replies for two courts arrive out of order.
     */
    public void getJudgeData(final int groupPosition, String pkCorp) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // A null key is sent as an empty string.
        params.put("pk_corp", pkCorp == null ? "" : pkCorp);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_JUDGE_TELE, params, new BeanCallBack<GetTeleDicBean>() {
            @Override
            public void onSuccess(GetTeleDicBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getJudgeData(groupPosition, bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetTeleDicBean.class);
    }
}
