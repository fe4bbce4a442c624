/*
 * Sends the case-search network calls for a CaseUnEndView: a paged, filtered case list, the list
 * of case-number types, and the deletion of a manually added case. Each request shows the view's
 * dialog first. Its callback then hides the dialog and passes the parsed bean's data, or the
 * error, back to the view. Every view call is guarded by a null check on mvpView, so a response
 * that arrives with no view attached is dropped.
 */
package com.sylavex.lawwisdom.execute.casesearch.p;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casesearch.v.CaseUnEndView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.HashMap;

public class CaseUnEndPresent extends BasePresenter<CaseUnEndView> {
    public CaseUnEndPresent(CaseUnEndView view) {
        attachView(view);
    }
    /**
     * Builds a GET query from all the filters. Only caseNo and caseName go through Uri.encode, so
     * a keyword such as "a&b" becomes "a%26b" instead of splitting into another parameter; the
     * other values are appended as given.
     */
    public void getCaseList(String userId, int pageIndex, int pageSize, String caseType, String year, String caseNo, String caseName, String caseState){
        if (mvpView != null){
            mvpView.showDialog();
        }
        // Logs the same query string that the request below uses, so a change to one should be
        // made in the other as well.
        PLog.d( "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + caseType + "&year="
                + year + "&caseCode=" + Uri.encode(caseNo) + "&keyword=" + Uri.encode(caseName)+ "&userType=" + caseState+"&userId=" + userId);
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SEARCH_CASE_MANAGER_DATA+ "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + caseType + "&year="
                + year + "&caseCode=" + Uri.encode(caseNo) + "&keyword=" + Uri.encode(caseName)+ "&userType=" + caseState+"&userId=" + userId, new BeanCallBack<ExecuteCaseListBean>() {
            @Override
            public void onSuccess(ExecuteCaseListBean commenBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCaseList(commenBean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteCaseListBean.class);
    }

    /**
     * Posts an empty parameter map. When isNeedDialog is false no dialog is shown, yet both
     * callbacks still call disDialog.
     */
    public void getCaseNoTypeList(boolean isNeedDialog){
        if (mvpView != null && isNeedDialog) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST,  map,new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCaseNoTypeList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }

    //删除手工案件
    public void getDeteleManualCase(String ajbs, String mastUserId) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // On failure the error message is toasted even when no view is attached, and handleError
        // is not called. On success ajbs is passed back so the view knows which case the result
        // refers to.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DELETE_MANUAL_CASEBYAJBS + "?ajbs=" + ajbs + "&undertaker=" + mastUserId, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setDeteleManualCase(bean,ajbs);
                }
            }

            @Override
            public void onFail(Error error) {

                ToastUtils.showToast(error.errorMessage);
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, ExecuteBaseBean.class);
    }
}
