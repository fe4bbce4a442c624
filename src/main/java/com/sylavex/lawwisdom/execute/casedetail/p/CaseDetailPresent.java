/*
 * Sends GET requests for a case's details and for a paged list of its execution records, then
 * passes each parsed result or error to the CaseDetailView given to the constructor. Each call
 * shows a dialog before the request and dismisses it in whichever callback runs. mvpView is
 * checked before every use, so with no view the request still goes out but its result is dropped.
 */
package com.sylavex.lawwisdom.execute.casedetail.p;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecutionRecordBean;
import com.sylavex.lawwisdom.execute.casedetail.v.CaseDetailView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

public class CaseDetailPresent extends BasePresenter<CaseDetailView> {

    /**
     * The view is attached here, so no separate attach call is needed before the first request.
     */
    public CaseDetailPresent(CaseDetailView caseDetailView) {
        attachView(caseDetailView);
    }

    /**
     * 获取案件详情
     *
     * @param ajbs 案件标识
     */
    public void getCaseDetail(String ajbs) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // ajbs is appended as-is with no encoding, so "A1" yields GET_CASE_DETAIL_BY_AJBS +
        // "?ajbs=A1" and a null ajbs yields "?ajbs=null"; callers must pass a value that is
        // already valid in a URL.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + ajbs, new BeanCallBack<ExecuteCaseDetailBean>() {
            @Override
            public void onSuccess(ExecuteCaseDetailBean caseDetailBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The dialog is closed before the view gets the bean, and the whole response
                    // bean is passed, not just getData().
                    mvpView.setCaseList(caseDetailBean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteCaseDetailBean.class);
    }

    /**
     * The query order differs from the parameter order, and size goes before current. For example,
     * ("A1", "desc", "1", "10") produces ?ajbs=A1&sort=desc&size=10&current=1.
     */
    public void getExecutionRecordListByAjbs(String ajbs,String sort,String current, String size) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Each argument is concatenated as-is, so a null size, for example, is sent as size=null.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_EXECUTION_RECORDLIST_BY_AJBS + "?ajbs=" + ajbs + "&sort=" +sort +"&size=" +size+"&current=" + current, new BeanCallBack<ExecutionRecordBean>() {
            @Override
            public void onSuccess(ExecutionRecordBean executionRecordBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setExecutionRecordListByAjbs(executionRecordBean);
                }
            }

            // On failure the dialog is dismissed and the view receives the error, but no record
            // list.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecutionRecordBean.class);
    }


}
