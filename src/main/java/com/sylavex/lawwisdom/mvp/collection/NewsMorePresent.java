/*
 * Sends one paged, filtered request for followed-court news and passes the reply to the attached
 * view. getList shows the view's loading dialog, packs all six arguments as strings into a JSON
 * body and posts it. Either callback dismisses the dialog before handing on the parsed list or the
 * error.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class NewsMorePresent extends BasePresenter<NewsMoreView> {
    public NewsMorePresent(NewsMoreView mvpView) {
        attachView(mvpView);
    }

    public void getList(int page, int size, String keyword, String courtId, String sortType, String sortOrder) {
        if (mvpView != null)
            mvpView.showDialog();
        // Each value is joined with an empty string, so a null keyword, courtId or sort argument
        // is sent as the text "null".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("current", page + "");
        hashMap.put("size", size + "");
        hashMap.put("courtId", courtId + "");
        hashMap.put("keyWord", keyword + "");
        hashMap.put("sortType", sortType + "");
        hashMap.put("sortOrder", sortOrder + "");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FOCUS_COURT_NEWS, new Gson().toJson(hashMap), new BeanCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean response) {
                // The view is checked again because it may have been detached while the request
                // was in flight.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAttentionList(response);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, NewsListBean.class);
    }
}
