/*
 * Presenter that fetches case data for a CaseNewView and hands the results back through it.
 * getCaseList and getSearch both post to GET_CASE_LIST with type "1", paging values and the person
 * id. getSearch adds keyWorld and caseNoCode and delivers its result to setSearchList instead of
 * setCaseList. getCaseNoTypeList posts an empty map to a different endpoint through a separate
 * HTTP helper. Every step checks mvpView first, so results that arrive while it is null are
 * dropped. The two list requests show a loading dialog and dismiss it on both success and failure.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseNewPresent extends BasePresenter<CaseNewView> {
    /**
     * The view is attached at construction, so callbacks can reach it from the first request
     * onward.
     */
    public CaseNewPresent(CaseNewView interactiveView) {
        attachView(interactiveView);
    }


    /**
     * 案件列表
     *
     * @param PageIndex
     * @param PageSize
     */
    public void getCaseList(int PageIndex, int PageSize, String renyuanbiehao) {
        // Paging values are sent as strings, so PageIndex 2 and PageSize 20 become "2" and "20".
        // The person id goes out under the key renyuanbiaoshi.
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> parames = new HashMap<>();
        parames.put("renyuanbiaoshi", renyuanbiehao);
        parames.put("pageIndex", PageIndex + "");
        parames.put("pageSize", PageSize + "");
        parames.put("type", "1");
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, parames, new BeanCallBack<CaseListBean>() {
            @Override
            public void onSuccess(CaseListBean result) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.setCaseList(result.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, CaseListBean.class);
    }

    /**
     * 获取案号类型
     */
    void getCaseNoTypeList(){
        // No dialog is shown and no parameters are sent. The method is package-private, so only
        // classes in this package can call it.
        HashMap<String, String> parames = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST, parames, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean result) {
                if (mvpView!=null) {
                    mvpView.setCaseNoTypeList((result.getData()));
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.handleError(error);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }

    public void getSearch(int PageIndex, int PageSize, String renyuanbiehao, String keyWorld,String caseNoCode) {
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> parames = new HashMap<>();
        parames.put("renyuanbiaoshi", renyuanbiehao);
        parames.put("pageIndex", PageIndex + "");
        parames.put("pageSize", PageSize + "");
        parames.put("type", "1");
        // HashMap accepts null values, so a null keyword or case-number code is put as null. How
        // it is then sent depends on HttpWorkUtils.
        parames.put("keyWorld", keyWorld);
        parames.put("caseNoCode", caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, parames, new BeanCallBack<CaseListBean>() {
            @Override
            public void onSuccess(CaseListBean result) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    // Search results go to setSearchList, which keeps them apart from the plain
                    // list that getCaseList delivers.
                    mvpView.setSearchList(result.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, CaseListBean.class);
    }


}
