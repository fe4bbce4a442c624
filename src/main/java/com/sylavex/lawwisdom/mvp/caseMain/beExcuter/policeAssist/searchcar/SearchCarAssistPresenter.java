/*
 * Posts a vehicle-search request to the host in Constants and reports back through the view. The
 * caller has already serialised the request to JSON. The wait dialog is shown before the call and
 * dismissed in both callbacks. Success passes the server's message, or "发送成功" when it has none, to
 * addSearchCarAssist; failure goes to handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchcar;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

/**
 * Sends a police-assistance request, 协助车辆查询 (vehicle search), as JSON to the legacy server.
 */
public class SearchCarAssistPresenter extends BasePresenter<SearchCarAssistContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String URL = "/addSearchCar";
    private final Context mContext;

    public SearchCarAssistPresenter(Context context, SearchCarAssistContract.View view) {
        mContext = context;
        attachView(view);
    }

    /**
     * json goes out as the body unchanged, so the caller decides the fields the server receives.
     */
    public void addSearchCarAssist(String json) {
        mvpView.showDialog();
        HttpWorkUtils.getInstance().postJson(Constants.HOST + URL, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addSearchCarAssist(bean.message == null ? "发送成功" : bean.message);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }
}
