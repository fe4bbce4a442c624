/*
 * Loads court and contact trees, paged court searches and the saving of a focus selection for the
 * add-notice screen, and hands every result to an AddNoticeView. Each method shows the view's
 * loading dialog, sends one HTTP request through HttpExcueWorkUtils or HttpWorkUtils, and
 * dismisses the dialog in the callback before passing non-null data to the matching view method.
 * Callbacks check mvpView again because it is read when the response arrives, not when the request
 * was sent. The node, isSelest and isNotice arguments are not sent to the server; they are carried
 * through the closures so the view knows where the loaded children belong.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.net.Uri;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFNewsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class AddNoticeSelsetPresent extends BasePresenter<AddNoticeView> {

    /**
     * The view is attached before any request can run, so mvpView is already set when the first
     * call shows its dialog.
     */
    public AddNoticeSelsetPresent(AddNoticeView addNoticeView) {
        attachView(addNoticeView);
    }

    /**
     * Fetches one level of the user tree with a GET whose query string is built by concatenation;
     * type and court are appended as given, without the encoding that getSearch applies to
     * courtName.
     */
    public void getList(String court, final STreeNode node, final String type, final boolean isNotice, final String isSelest) {
        if (mvpView != null) mvpView.showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP + "?type=" + type + "&court=" + court, new BeanCallBack<ExcueMFContactsBean>() {
            @Override
            public void onSuccess(ExcueMFContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // When data is null the dialog is already gone but the view gets no list, so
                    // the tree node simply stays unexpanded.
                    if (bean.getData() != null) {
                        // setLists declares its third parameter as courtId, so the view receives
                        // the isSelest value in that slot.
                        mvpView.setLists(bean.getData(), node, isSelest, isNotice);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, ExcueMFContactsBean.class);
    }

    public void getListAttention(String userId, String court, final STreeNode node, final String type, final boolean isNotice, final String isSelest) {
        if (mvpView != null) mvpView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("court", court);
        map.put("type", type);
        map.put("userId", userId);
        map.put("isPublic", "0");
        // The court value is appended directly onto FOCUS_TREE as the end of the path rather than
        // sent as a query parameter.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FOCUS_TREE + court, new BeanCallBack<MFNewsBean>() {
            @Override
            public void onSuccess(MFNewsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setNewList(bean.getData(), node, isSelest, isNotice);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MFNewsBean.class);
    }


    public void getFirst(String userId, String court, final STreeNode node, final String type, final boolean isNotice, final String isSelest) {
        if (mvpView != null) mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
        map.put("type", type);
        map.put("userId", userId);
        map.put("isPublic", "0");
        // Unlike the other loaders, this one posts a form through HttpWorkUtils with court, type,
        // userId and isPublic set to "0". The result is root-level data, so the node and flags are
        // not forwarded to setFirstList.
        HttpWorkUtils.getInstance().post(Constants.GET_EXNEWSFOCUS_TREEBYIDFORAPP, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setFirstList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MFContactsBean.class);
    }

    /**
     * 最新请求树
     *
     * @param userId
     * @param court
     * @param node
     * @param type
     * @param isNotice
     * @param isSelest
     */
    public void getAttentionFirst(String userId, String court, final STreeNode node, final String type, final boolean isNotice, final String isSelest) {
        if (mvpView != null) mvpView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("court", court);
        map.put("type", type);
        map.put("userId", userId);
        map.put("isPublic", "0");
        // The fixed segment "0" is appended in place of the court argument, so the request is the
        // same whatever court the caller passes.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FOCUS_TREE + "0", new BeanCallBack<MFNewsBean>() {
            @Override
            public void onSuccess(MFNewsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {

                        mvpView.setNewFirstList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MFNewsBean.class);
    }

    public void getSearch(String courtName, int pageIndex, int pageSize) {
        if (mvpView != null) mvpView.showDialog();
        // courtName goes through Uri.encode so spaces, Chinese characters and '&' cannot break the
        // query string; pageIndex and pageSize are sent as given.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCOURTLISTPAGE + "?courtName=" + Uri.encode(courtName) + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize, new BeanCallBack<ExeueMessageSearchDataBean>() {
            @Override
            public void onSuccess(ExeueMessageSearchDataBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearchs(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                // On failure the dialog is dismissed but handleError is not called, so a failed
                // search leaves the previous results on screen with no message.
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, ExeueMessageSearchDataBean.class);
    }

    public void getSearchAttention(String userId, String courtName, int current, int size) {
        if (mvpView != null) mvpView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("courtName", courtName);
        map.put("current", current + "");
        map.put("size", size + "");
        String url = ExecuteConstants.SEARCH_COURT_TREEBYNAME;
        // Gson serialises the all-string map, so paging numbers travel as JSON strings, e.g.
        // current 1 and size 20 become {"courtName":"x","current":"1","size":"20"} in some key
        // order.
        HttpExcueWorkUtils.getInstance().postJson(url, new Gson().toJson(map), new BeanCallBack<MessageSearchDataBean>() {
            @Override
            public void onSuccess(MessageSearchDataBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, MessageSearchDataBean.class);
    }

    /**
     * 对当前法院进行保存关注
     */
    public void doSaveNewsFocusForApp(String hotWords) {
        if (mvpView != null) mvpView.showDialog();
        String url = ExecuteConstants.DOSAVE_NEWSFOCUS_FORAPP;
        // hotWords is posted as the request body exactly as received, so the caller must pass
        // already-serialised JSON.
        HttpExcueWorkUtils.getInstance().postJson(url, hotWords, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Success is taken from the callback alone; the bean's contents are not
                    // inspected before the view is told and the toast appears.
                    mvpView.setAttention();
                    CustomToast.showToastMultipleClicks("关注成功");
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, ExecuteBaseBean.class);
    }
}
