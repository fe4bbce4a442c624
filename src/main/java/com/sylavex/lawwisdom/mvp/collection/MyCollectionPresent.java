/*
 * Presenter for the collection list, in which each method sends one request and routes the parsed
 * bean or the Error to the attached MyCollectionView. getList fetches a page of collected news
 * with a GET request built as a query string. delete, doNewsCollectorForApp and
 * doSaveNewsForwarderForApp post parameter maps instead. Every callback checks mvpView before use,
 * so a result that arrives with no view attached is dropped.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class MyCollectionPresent extends BasePresenter<MyCollectionView> {

    /**
     * Attaches the view at construction, so callbacks can reach it from the first request onward.
     */
    public MyCollectionPresent(MyCollectionView attachView) {
        attachView(attachView);
    }

    public void getList(int current, int size, String queryMap) {
        if (mvpView != null) {
            // The dialog opened here is closed in whichever callback runs, so it does not stay up
            // after a reply or a failure.
            mvpView.showDialog();
        }

        HashMap<String, String> params1 = new HashMap<>();
        params1.put("current", current + "");
        params1.put("size", size + "");
        params1.put("userId", queryMap + "");
        // Values are appended without URL encoding. For example, getList(1, 10, "u7") requests the
        // base path plus ?current=1&size=10&userId=u7, and a null userId is sent as the text null.
        String Url = ExecuteConstants.GET_NEWS_COLLECT_DATA_FOR_APP + "?current=" + current + "&size=" + size + "&userId=" + queryMap;
        HttpExcueWorkUtils.getInstance().get(Url, new BeanCallBack<MyCollectionListBean>() {
            @Override
            public void onSuccess(MyCollectionListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setList(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MyCollectionListBean.class);

    }

    /**
     * Only newsId is posted. On failure the dialog is dismissed and the error is passed to the
     * view.
     */
    public void delete(String newsId, String ids) {
        HashMap<String, String> paor = new HashMap<>();
        paor.put("newsId", newsId);
        // Uses HttpWorkUtils, a different client from the one getList uses, with the map as its
        // parameters and NewsDeleteBean as the parse target.
        HttpWorkUtils.getInstance().post(Constants.DELETENEWS, paor, new BeanCallBack<NewsDeleteBean>() {
            @Override
            public void onSuccess(NewsDeleteBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setDelete(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, NewsDeleteBean.class);
    }

    public void getNewsForwarderForApp(String id) {

    }

    /**
     * Posts the news id and the collecting user; the success callback passes nothing from the
     * response to the view.
     */
    public void doNewsCollectorForApp(String newsId, String collectUserId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("newsId", newsId);
        param.put("collectUserId", collectUserId);
        HttpWorkUtils.getInstance().post(Constants.DONEWS_COLLECTOR_FORAPP, param, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean success) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsCollectorForApp();
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, GetBaseBean.class);
    }

    /**
     * Unlike the other calls, this one never touches the dialog, and the forwarderType argument is
     * sent under the key forwardType.
     */
    public void doSaveNewsForwarderForApp(String newsId, String userId, String forwarderType) {
        HashMap<String, String> param = new HashMap<>();
        param.put("newsId", newsId);
        param.put("userId", userId);
        param.put("forwardType", forwarderType);
        HttpWorkUtils.getInstance().post(Constants.DO_SAVENEWS_FORWARDER_FORAPP, param, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean success) {
                if (mvpView != null) {
                    mvpView.setSaveNewsForwarderForApp();
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.handleError(e);
                }
            }
        }, GetBaseBean.class);
    }


}
