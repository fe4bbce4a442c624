/*
 * Sends the user's case queries to the server and hands the replies to the attached CaseView.
 * Every call posts through HttpWorkUtils and, when the reply arrives, closes the view's dialog
 * before passing on either the bean or the error. The list and the search share one endpoint and
 * one parameter builder; the search only adds its two filters. The requested page number is echoed
 * back to the view with each page of results.
 */
package com.sylavex.lawwisdom.mvp.caseFragment;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the user's cases (GET_CASE_LIST) page by page, searches them by number or party within a
 * kind of case number, and fetches the detail of a picked case.
 */
public class CasePresenter extends BasePresenter<CaseView> {
    /**
     * Page size used by searches only; getCaseList takes its size from the caller.
     */
    private static final int PAGE_SIZE = 10;

    public CasePresenter(CaseView view) {
        attachView(view);
    }

    public void getCaseList(int page, int pageSize, String userId) {
        HashMap<String, String> params = params(page, pageSize, userId);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, new BeanCallBack<GetCaseMainBean>() {
            @Override
            public void onSuccess(GetCaseMainBean bean) {
                // The view may be null by the time the reply arrives; the reply is then dropped
                // without touching any UI.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Passes the server's errorCode on untouched, leaving the view to judge it,
                    // together with the page that was asked for.
                    mvpView.getCaseList(bean.errorCode, bean, page);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCaseMainBean.class);
    }

    /**
     * @param keyWord    case number or party
     * @param caseNoCode kind of case number, "" for all
     */
    public void searchCase(int page, String userId, String keyWord, String caseNoCode) {
        mvpView.showDialog();
        HashMap<String, String> params = params(page, PAGE_SIZE, userId);
        // Null filters go out as empty strings, so both keys are always present in the request.
        params.put("keyWorld", keyWord == null ? "" : keyWord);
        params.put("caseNoCode", caseNoCode == null ? "" : caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, new BeanCallBack<GetCaseMainBean>() {
            @Override
            public void onSuccess(GetCaseMainBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.searchCase(bean, page);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCaseMainBean.class);
    }

    public void getCaseDetail(String ajbs) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Only the case id is sent, with no user or paging parameters.
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.caseDetail(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Common body of list and search: renyuanbiaoshi carries the user id, and the paging numbers
     * are sent as decimal strings (page 2, size 10 gives "2" and "10"). type is always "1".
     */
    private static HashMap<String, String> params(int page, int pageSize, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("renyuanbiaoshi", userId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", "1");
        return params;
    }
}
