/*
 * Runs the network calls behind the news detail screen and reports their results to a
 * NewsDetailsView. Each method builds either a GET URL with query parameters or a Gson-serialised
 * JSON body from a string map, sends it through the shared HttpExcueWorkUtils instance, and names
 * the bean class the reply is turned into. Every callback checks mvpView for null before touching
 * it. Most callbacks close the loading dialog, then pass the bean or an Error to the view. The
 * forward-count lookup ignores failures.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailsPresent extends BasePresenter<NewsDetailsView> {

    /**
     * Attaches the view at construction; this class has no separate attach step, so the view is
     * reachable from the first request.
     */
    public NewsDetailsPresent(NewsDetailsView mvpView) {
        attachView(mvpView);
    }


    //获取点赞 转发、收藏数 浏览数
    public void getNewsPublicityCount(String newsId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("newsId", newsId);
        // The user id is read from the user info held by ContextApplicationLike, and read again
        // when the URL is built.
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());

        // Values are concatenated without URL encoding, so the ids have to be query-safe as given.
        String url = ExecuteConstants.GET_NEWS_PUBLICITY_COUNT + "?newsId=" + newsId + "&userId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NewsCountsStateBean>() {
            @Override
            public void onSuccess(NewsCountsStateBean bean) {
                if (mvpView != null) {
                    // disDialog runs before delivery on both paths so a loading indicator closes
                    // whatever the outcome, although this method does not open one.
                    mvpView.disDialog();
                    mvpView.setNewsPublicityCount(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewsCountsStateBean.class);
    }

    /**
     * Fetches one page of messages; current is the page number and size the page length. For
     * example, current 2 and size 10 end the URL with &appType=0&current=2&size=10.
     */
    public void getNewsMessageList(String newsId, int current, int size) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("newsId", newsId);
        params.put("pageIndex", "" + current);
        params.put("pageSize", "" + size);
        params.put("appType", "0");

        // The URL sends current and size, while the map above carries the page under other keys;
        // only the URL reaches the server.
        String url = ExecuteConstants.GET_NEWSMESSAGE_LIST + "?newsId=" + newsId + "&userId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "&appType=0&current=" + current + "&size=" + size;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NewsDetailMessageListBean>() {
            @Override
            public void onSuccess(NewsDetailMessageListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsMessageList(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewsDetailMessageListBean.class);
    }

    //点赞
    public void doNewsLikerForApp(String newsId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        // Type 1 marks a like on the news item itself; the same endpoint receives type 2 from
        // newsMessageLike for a like on a single message.
        params.put("type", "1");
        String json = new Gson().toJson(params);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWS_LIKER_FORAPP, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only success is reported; the reply bean is not passed on, so the view must
                    // update or re-query the counts itself.
                    mvpView.setdoNewsLikerForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

    //收藏
    public void doNewsCollectorForApp(String newsId, String collectUserId) {
        // Sends just the news id and the collecting user's id; unlike the like calls, there is no
        // type field.
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("collectUserId", collectUserId);
        String json = new Gson().toJson(params);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWS_COLLECTOR_FORAPP, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsCollectorForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }


    //留言
    public void newsMessage(String newsId, String userId, String content) {
        // Only this request opens the loading dialog itself, and both callback paths close it.
        if (mvpView != null)
            mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        params.put("content", content);
        params.put("type", "0");
        // appType 0 matches the value sent with the message list query.
        params.put("appType", "0");
        String json = new Gson().toJson(params);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.NEWS_MESSAGE, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The success toast is shown only while a view is attached, before the view
                    // refreshes.
                    CustomToast.showToastMultipleClicks("留言成功");
                    mvpView.setNewsMessage();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }


    //查询转发条数
    public void getNewsForwarderForApp(String newsId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("newsId", newsId);
        String url = ExecuteConstants.GET_NEWSFORWARDER_FORAPP + "?newsId=" + newsId;
        // The reply bean goes straight to setDetailsBean without touching the dialog.
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DetalisBean>() {
            @Override
            public void onSuccess(DetalisBean bean) {
                if (mvpView != null) {
                    mvpView.setDetailsBean(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                // failures are ignored here
            }
        }, DetalisBean.class);
    }


    /**
     * position is captured by the callback and returned unchanged, so the view can update the row
     * that was tapped. This call and doSaveNewsForwarderForApp neither show nor close a dialog.
     */
    public void newsMessageLike(String newsId, String messageId, int position, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        params.put("messageId", messageId);
        params.put("type", "2");
        String json = new Gson().toJson(params);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWS_LIKER_FORAPP, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.setNewsMessageLike(position);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

    public void doSaveNewsForwarderForApp(String newsId, String userId, String forwardType) {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        // forwardType is sent as given; its accepted values come from the caller.
        params.put("forwardType", forwardType);
        String json = new Gson().toJson(params);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DO_SAVENEWS_FORWARDER_FORAPP, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.setSaveNewsForwarderForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

}
