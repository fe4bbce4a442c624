/*
 * Presenter that fetches the paged list of followed items, fetches a second limited list, and
 * removes a single follow, passing each result to the attached AttentionView. Each request goes
 * through the HttpExcueWorkUtils singleton with a BeanCallBack whose type matches the bean class
 * passed last, and every callback checks mvpView for null before using it. The paged load and the
 * delete show a dialog before sending and dismiss it in both callbacks. On failure the two loads
 * pass null to their setters, so the view must accept a null bean.
 */
package com.sylavex.lawwisdom.mvp.news.attention;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class AttentionPresent extends BasePresenter<AttentionView> {

    public AttentionPresent(AttentionView mvpView) {
        this.attachView(mvpView);
    }

    /**
     * Sends page and rows as strings under the keys "current" and "size" in a JSON body; for
     * example page 2 and rows 10 become the values "2" and "10".
     */
    public void getNewsFocusForApp(String courtCode,int page, int rows) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("current", page + "");
        params.put("size", rows + "");
        String json = new Gson().toJson(params);
        HttpExcueWorkUtils.getInstance().
                postJson(ExecuteConstants.GETNEWS_FOCUS_FORAPP, json, new BeanCallBack<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean bean) {
                        if (mvpView != null) {
                            // The list is handed over before the dialog is dismissed.
                            mvpView.setAttention(bean);
                            mvpView.disDialog();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            // A null bean is how the view learns that the load failed.
                            mvpView.setAttention(null);
                        }
                    }
                }, AttentionListBean.class);
    }

    /**
     * No dialog is shown here, and the request is a plain GET with no parameters.
     */
    public void getRownumNewsFocusForApp(String courtCode) {
        HttpExcueWorkUtils.getInstance().
                get(ExecuteConstants.FOCUS_COURT_LISTLIMIT,new BeanCallBack<AttentionRownumListBean>() {
                    @Override
                    public void onSuccess(AttentionRownumListBean bean) {
                        if (mvpView != null) {
                            mvpView.setRownumAttention(bean);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.setRownumAttention(null);
                        }
                    }
                }, AttentionRownumListBean.class);
    }

    /**
     * The id is appended directly to the URL, and position is captured by the callback so that on
     * success the view is told which row to remove.
     */
    public void doDelNewsFocusForApp(String courtCode, int position) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("focusId", courtCode);
        String url = ExecuteConstants.DODEL_NEWSFOCUS_FORAPP + courtCode;
        HttpExcueWorkUtils.getInstance().
                get(url, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.doDelNewsFocusForApp(position);
                            CustomToast.showToastMultipleClicks("取消关注成功");
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            // Failure goes to handleError instead of a setter, so the list is left
                            // as it was.
                            mvpView.handleError(error);
                        }
                    }
                }, ExecuteBaseBean.class);
    }


}
