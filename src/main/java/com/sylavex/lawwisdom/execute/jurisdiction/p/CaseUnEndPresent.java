/*
 * Runs the network requests behind the jurisdiction case list screen and reports the results
 * through CaseUnEndView. Each request may show the loading dialog and calls the shared
 * HttpExcueWorkUtils client. In the callback it hides the dialog before handing the data or the
 * error to the view. Every view call is guarded by a null check on mvpView, so a callback that
 * arrives with no view attached skips all view calls.
 */
package com.sylavex.lawwisdom.execute.jurisdiction.p;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.jurisdiction.v.CaseUnEndView;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.HashMap;

public class CaseUnEndPresent  extends BasePresenter<CaseUnEndView> {

    /**
     * Attaching here sets mvpView before any request method can run.
     */
    public CaseUnEndPresent(CaseUnEndView mvpView) {
        attachView(mvpView);
    }

    /**
     * userId is sent as the courtId parameter, not as userId. The keyword is URL-encoded; the other
     * arguments go into the query exactly as given.
     */
    public void getCaseList(final String userId, int pageIndex, int pagesize, String type, String year, String askede, String caseKeyword, String userType){
        if(mvpView != null){
            mvpView.showDialog();
        }
        // The log labels the id as userId, while the request below sends it as courtId.
        PLog.d("?pageIndex="+pageIndex+"&pageSize="+pagesize+"&type="+type+"&year="+year+"&caseCode="+askede+"&keyword="+caseKeyword+"&userType="+userType+"&userId="+userId);
        HttpExcueWorkUtils insatance = HttpExcueWorkUtils.getInstance();
        // With pageIndex 1 and pagesize 20 the query begins "?pageIndex=1&pageSize=20". A null
        // type or year is concatenated as the text "null".
        insatance.get(ExecuteConstants.SERACH_JURIS_DICTION_CASEMANAGER_DATA + "?pageIndex="+pageIndex+"&pageSize="+pagesize+"&type="+type+"&year="+year+"&caseCode="+askede+"&keyword="+Uri.encode(caseKeyword)+"&userType="+userType+"&courtId="+userId, new BeanCallBack<ExecuteCaseListBean>() {
            @Override
            public void onSuccess(ExecuteCaseListBean s) {
                if(mvpView!=null){
                    mvpView.disDialog();
                    // Only the data part of the response reaches the view.
                    mvpView.setCaseList(s.getData());
                }
            }

            @Override
            public void onFail(Error e) {
                if(mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, ExecuteCaseListBean.class);
    }

    /**
     * 获取案件类型列表
     */
    public void getCaseNoTypeList(boolean flag) {
        // flag only decides whether the dialog is shown; both callbacks still call disDialog.
        if(mvpView!=null && flag){
            mvpView.showDialog();
        }
        HashMap<String, String> mParams = new HashMap<>();
        // The POST carries an empty parameter map.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST, mParams, new BeanCallBack<GetCaseNoTyleListBean>() {

            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCaseNoTypeList(bean.getData());
                }
            }

            @Override
            public void onFail(Error reason) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(reason);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }

    public void getDeteleManualCase(final String ajbs,final String undertaker){
        if(mvpView != null){
            mvpView.showDialog();
        }
        HttpExcueWorkUtils insatance = HttpExcueWorkUtils.getInstance();
        // ajbs and undertaker are placed into the query as given, without encoding.
        insatance.get(ExecuteConstants.DELETE_MANUAL_CASEBYAJBS + "?ajbs="+ajbs+"&undertaker="+undertaker, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean s) {
                if(mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setDeteleManualCase(s);
                }
            }

            @Override
            public void onFail(Error e) {
                // Here a failure is toasted even when no view is attached, instead of going
                // through handleError. The view only has its dialog dismissed.
                ToastUtils.showToast(e.errorMessage);
                if(mvpView!=null){
                    mvpView.disDialog();
                }
            }
        }, ExecuteBaseBean.class);
    }
}
