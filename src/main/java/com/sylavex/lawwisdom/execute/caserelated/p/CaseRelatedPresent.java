/*
 * Fetches one page of case records for a view. getCaseList shows the view's loading dialog and
 * builds a GET query on ExecuteConstants.SEARCH_CASE_MANAGER_DATA from its nine arguments. It then
 * passes HttpExcueWorkUtils a callback that parses the response as CaseRelatedListBean. The
 * callback closes the dialog and hands either the data or the error back to the view. The view is
 * attached in the constructor, and every view call checks mvpView for null first, so a response
 * that arrives while mvpView is null is dropped.
 */
package com.sylavex.lawwisdom.execute.caserelated.p;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.caserelated.bean.CaseRelatedListBean;
import com.sylavex.lawwisdom.execute.caserelated.v.CaseRelatedView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

public class CaseRelatedPresent extends BasePresenter<CaseRelatedView> {

    public CaseRelatedPresent(CaseRelatedView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * Only keyword goes through Uri.encode; the other values are concatenated as given, so a null
     * String argument appears in the query as the text null. For example, pageIndex 1, pageSize 10
     * and keyword "a b" give ?pageIndex=1&pageSize=10&...&keyword=a%20b.
     */
    public void getCaseList(String userId, int pageIndex, int pageSize, String type, String year,
                            String caseCode, String keyword, String userType, String glaj) {
        if (mvpView != null) {
            mvpView.showDialog();
        }

        // Logs the raw parameters before encoding; this logged string is built separately and is
        // not the URL that is requested below.
        PLog.d("?pageIndex=" + pageIndex +
                "&pageSize=" + pageSize +
                "&type=" + type +
                "&year=" + year +
                "&caseCode=" + caseCode +
                "&keyword=" + keyword +
                "&userType=" + userType +
                "&userId" + userId +
                "&ajgl" + glaj);
        //获取分页数据
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SEARCH_CASE_MANAGER_DATA +
                "?pageIndex=" + pageIndex +
                "&pageSize=" + pageSize +
                "&type=" + type +
                "&year=" + year +
                "&caseCode=" + caseCode +
                "&keyword=" + Uri.encode(keyword) +
                "&userType=" + userType +
                "&userId=" + userId +
                "&glaj=" + glaj, new BeanCallBack<CaseRelatedListBean>() {
            @Override
            public void onSuccess(CaseRelatedListBean bean) {
                if (mvpView != null) {
                    // The dialog closes before the list is handed over. On failure the dialog also
                    // closes and the error goes to the view, but the list is left as it was.
                    mvpView.disDialog();
                    mvpView.setCaseList(bean.getData());
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, CaseRelatedListBean.class);
    }
}
