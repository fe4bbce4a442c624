/*
 * Posts the user's id and court id once, showing a dialog for the duration of the request. It
 * passes the answer or the error to the view.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the units of the user's court with their overdue case counts.
 */
public class OverdueCaseUnitListPersenter extends BasePresenter<OverdueCaseUnitListView> {

    public OverdueCaseUnitListPersenter(OverdueCaseUnitListView view) {
        attachView(view);
    }

    /**
     * Needs the view attached and the user info loaded, because both are read before the request
     * is sent.
     */
    public void getLeaderMailBoxList() {
        mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The user id is sent as user_code and the court id as unit_code.
        params.put("user_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("unit_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        // The legacy server names its paths after the request, as Constants does.
        HttpWorkUtils.getInstance().post(Constants.HOST + "/getExtendedUnitList", params, new BeanCallBack<GetOverdueCaseUnitListBean>() {
            @Override
            public void onSuccess(GetOverdueCaseUnitListBean bean) {
                if (mvpView != null) {
                    // The dialog is closed on success and on failure alike, before the view gets
                    // the result.
                    mvpView.disDialog();
                    mvpView.getOverdueCaseUnitListView(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetOverdueCaseUnitListBean.class);
    }
}
