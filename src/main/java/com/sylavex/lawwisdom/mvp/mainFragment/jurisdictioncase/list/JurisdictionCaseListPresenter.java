/*
 * Presenter for the jurisdiction case list screen: it asks its model for one page of cases and
 * hands the result to the attached view, and it fetches the case number type list directly over
 * HTTP. Both list requests open the view's progress dialog first and close it in either callback,
 * while the type list request shows no dialog. Every callback checks mvpView for null, because the
 * view may be detached before the network answer arrives.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class JurisdictionCaseListPresenter extends BasePresenter<JurisdictionCaseListView.View> {
    private JurisdictionCaseListView.Model mModel;
    public JurisdictionCaseListPresenter(JurisdictionCaseListView.View view) {
        attachView(view);
        mModel = new JurisdictionCaseListModel();
    }

    /**
     * Loads a page of cases filtered by type, status and case number; a success goes to
     * getJurisdictionCaseList on the view and a failure to handleError, and the dialog is
     * dismissed in both cases.
     */
    public void getJurisdictionCase(String type_string, String status, int page, int rows, String caseno) {
        mvpView.showDialog();
        mModel.getJurisdictionCaseList(type_string, status, page, rows, caseno, new BeanCallBack<GetJurisdictionListBean>() {
            @Override
            public void onSuccess(GetJurisdictionListBean result) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.getJurisdictionCaseList(result);
                }
            }
            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    /**
     * Sends exactly the same model request as getJurisdictionCase; the only difference is that the
     * result goes to the view's searchJurisdictionCaseList, so the view can treat search results
     * apart from normal loads.
     */
    public void searchJurisdictionCaseList(String type_string, String status, int page, int rows, String caseno) {
        mvpView.showDialog();
        mModel.getJurisdictionCaseList(type_string, status, page, rows, caseno, new BeanCallBack<GetJurisdictionListBean>() {
            @Override
            public void onSuccess(GetJurisdictionListBean result) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.searchJurisdictionCaseList(result);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    //获取所有的案号类型
    void getCaseNoTypeList() {
        // The request is posted with an empty parameter map, so the server gets no filters for
        // this list.
        HashMap<String, String> map = new HashMap<>();
        // No dialog is shown for this call, which is why neither callback calls disDialog.
        HttpExcueWorkUtils.getInstance().post(
                ExecuteConstants.GET_CASE_NO_TYPE_LIST, map, new BeanCallBack<GetCaseNoTyleListBean>() {
                    @Override
                    public void onSuccess(GetCaseNoTyleListBean result) {
                        if (mvpView != null) {
                            // Only the data part of the response reaches the view; the rest of the
                            // bean is dropped here.
                            mvpView.setCaseNoTypeList(result.getData());
                        }
                    }
                    @Override
                    public void onFail(Error e) {
                        if (mvpView != null) {
                            mvpView.handleError(e);
                        }
                    }
                }, GetCaseNoTyleListBean.class);
    }
}
