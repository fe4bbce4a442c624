/*
 * Fetches one expert's details by key and hands the parsed ExpertDetailBean, or only the error
 * message, to the attached view. The constructor attaches the view, and getExpterDetial sends an
 * asynchronous GET whose callback reports back.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.ExperDetailView;
import com.sylavex.lawwisdom.beans.ExpertDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

/**
 * 专家详情
 */
public class ExperDetialPersenter extends BasePresenter<ExperDetailView> {
    /** Not among the constants of the sources; path beside the question service assumed. */
    private static final String GET_EXPERT_DETAIL = "/admin/expert/getExpertById";

    public ExperDetialPersenter(ExperDetailView view, Context context) {
        attachView(view);
    }

    public void getExpterDetial(String pkExpert) {
        // The address is ExecuteConstants.HOST plus the path, with pkExpert appended as a query
        // parameter, and the reply is parsed as ExpertDetailBean.class.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.HOST + GET_EXPERT_DETAIL + "?pkExpert=" + pkExpert, new BeanCallBack<ExpertDetailBean>() {
            @Override
            public void onSuccess(ExpertDetailBean bean) {
                // The reply arrives later, so each callback checks that mvpView is still set
                // before touching it.
                if (mvpView != null) {
                    mvpView.getDetailSuccess(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    // Only the message text of the error reaches the view.
                    mvpView.getDetailFail(error.errorMessage);
                }
            }
        }, ExpertDetailBean.class);
    }
}
