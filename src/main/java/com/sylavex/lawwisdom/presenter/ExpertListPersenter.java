/*
 * Requests the experts of one question category and passes them to the attached view as a list.
 * The reply is parsed into the nested ExpertListBean, and its data list goes to
 * getExpertListSuccess, or the error message to getExpertListFail. Both callbacks skip the view
 * when mvpView is null.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.ExpertListView;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个问题分类（id 为空时为全部）下的专家列表
 */
public class ExpertListPersenter extends BasePresenter<ExpertListView> {
    /** Not among the constants of the sources; path beside the question service assumed. */
    private static final String GET_EXPERT_LIST = "/admin/expert/getExpertList";

    public ExpertListPersenter(ExpertListView view, Context context) {
        attachView(view);
    }

    public void getRepertList(String classId) {
        // classId is appended as it is to the pkClassId query parameter; the path and host are
        // joined the same way as in the expert detail request.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.HOST + GET_EXPERT_LIST + "?pkClassId=" + classId, new BeanCallBack<ExpertListBean>() {
            @Override
            public void onSuccess(ExpertListBean bean) {
                if (mvpView != null) {
                    // A reply without data is turned into an empty list, so the view always
                    // receives a non-null list.
                    mvpView.getExpertListSuccess(bean.data == null ? new ArrayList<>() : bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.getExpertListFail(error.errorMessage);
                }
            }
        }, ExpertListBean.class);
    }

    /**
     * Reply shape for this request: the common ExecuteBaseBean fields plus the data list, filled
     * when the reply is parsed as ExpertListBean.class.
     */
    public static class ExpertListBean extends ExecuteBaseBean {
        List<ExpertBean> data;
    }
}
