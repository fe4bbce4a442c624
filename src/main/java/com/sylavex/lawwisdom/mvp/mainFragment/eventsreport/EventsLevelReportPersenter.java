/*
 * Posts the report's fields to the server and routes the reply back to the attached screen. A
 * loading dialog opens before the request and is closed in either callback. Success also raises a
 * toast, and failure goes to the screen's shared error handling.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.Map;

/**
 * Sends an incident report (level, case, judge, place) and hands the answer to the screen.
 */
public class EventsLevelReportPersenter extends BasePresenter<EventsLevelReportContract.View> implements EventsLevelReportContract.Presenter {

    public EventsLevelReportPersenter(EventsLevelReportContract.View view) {
        attachView(view);
    }

    @Override
    public void eventsLevelReport(Map<String, String> input) {
        mvpView.showDialog();
        // The legacy server names its paths after the request, as Constants does.
        HttpWorkUtils.getInstance().post(Constants.HOST + "/eventsLevelReport", input, new BeanCallBack<GetEventsLevelReportBean>() {
            @Override
            public void onSuccess(GetEventsLevelReportBean bean) {
                // If the view was detached while waiting, the reply is dropped.
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                // An iserror reply still reaches the screen below, so the screen must check
                // iserror before reading data.
                CustomToast.showToast(bean.iserror ? bean.message : "上报成功");
                mvpView.eventsLevelReport(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetEventsLevelReportBean.class);
    }
}
