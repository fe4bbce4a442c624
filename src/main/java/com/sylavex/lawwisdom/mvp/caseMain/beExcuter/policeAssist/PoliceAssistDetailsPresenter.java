/*
 * Posts the request id and the optional notice id as form fields, keeping the view's dialog up
 * until either callback closes it. A reply is passed to setDetail only when it carries data;
 * errors go to the view's handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads one police-assistance request by id; a pushed notice id marks its notice read.
 */
public class PoliceAssistDetailsPresenter extends BasePresenter<PoliceAssistDetailsContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_POLICE_ASSIST_DETAIL = "/getPoliceAssistDetail";

    public PoliceAssistDetailsPresenter(PoliceAssistDetailsContract.View view) {
        attachView(view);
    }

    public void getDetail(String id, String noticeid) {
        // The constructor attaches the view, so it is present at this call; only the callbacks
        // check mvpView for null.
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Null ids go out as empty strings, so a screen opened without a notice sends noticeid as
        // "".
        params.put("id", id == null ? "" : id);
        params.put("noticeid", noticeid == null ? "" : noticeid);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_POLICE_ASSIST_DETAIL, params, new BeanCallBack<PoliceAssistDetailBean>() {
            @Override
            public void onSuccess(PoliceAssistDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Without data the dialog still closes, but setDetail is not called, so the
                    // screen keeps its empty layout.
                    if (bean.data != null) {
                        mvpView.setDetail(bean.data);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, PoliceAssistDetailBean.class);
    }
}
