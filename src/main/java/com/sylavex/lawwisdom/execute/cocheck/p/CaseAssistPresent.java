/*
 * Fetches assist-check case data and passes it to a CaseAssistView. The paged case list is sent as
 * a JSON POST, while an application's details and its attachment list are GET requests keyed by
 * ajbs and bh. HttpExcueWorkUtils parses each response into its bean, which goes to the matching
 * view method, and each failure goes to handleError. Every callback checks mvpView first, so a
 * response that arrives while no view is attached is dropped. Only getApplyInfo shows and hides
 * the progress dialog.
 */
package com.sylavex.lawwisdom.execute.cocheck.p;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.execute.cocheck.v.CaseAssistView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.Arrays;

/**
 * 协查案件：按状态（investigationCaseType）、年份、类型、关键字分页查案件，查申请详情与附件
 */
public class CaseAssistPresent extends BasePresenter<CaseAssistView> {

    /**
     * The context argument is not kept; only the view is attached.
     */
    public CaseAssistPresent(CaseAssistView view, Context context) {
        attachView(view);
    }

    /**
     * pageIndex 从 0 开始
     */
    public void getCaseList(int pageIndex, int pageSize, String[] investigationCaseType, String year, String caseType, String keyWord) {
        JSONObject json = new JSONObject();
        // The caller's zero-based index is sent as current = pageIndex + 1, so index 0 becomes 1
        // and index 2 becomes 3.
        json.put("current", pageIndex + 1);
        json.put("size", pageSize);
        // The status codes go out as a JSON array, and an empty array sends []. The array itself
        // must not be null, because Arrays.asList rejects a null array.
        json.put("investigationCaseType", new JSONArray(Arrays.<Object>asList((Object[]) investigationCaseType)));
        json.put("year", year);
        json.put("caseType", caseType);
        json.put("keyWord", keyWord);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_ASSIST_CASE_LIST, json.toString(), new BeanCallBack<CocheckCaseListBean>() {
            @Override
            public void onSuccess(CocheckCaseListBean bean) {
                if (mvpView != null) {
                    mvpView.setCaseList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, CocheckCaseListBean.class);
    }

    public void getApplyInfo(String ajbs, String bh) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // ajbs and bh are concatenated into the query string without encoding, so they must not
        // contain characters that need escaping in a URL.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_APPLY_INFO + "?ajbs=" + ajbs + "&bh=" + bh, new BeanCallBack<ApplyInfoBean>() {
            @Override
            public void onSuccess(ApplyInfoBean bean) {
                if (mvpView != null) {
                    // The dialog is closed on both the success path and the failure path before
                    // the result or the error reaches the view.
                    mvpView.disDialog();
                    mvpView.setCaseDetail(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ApplyInfoBean.class);
    }

    public void getFileList(String ajbs, String bh) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_FILE_LIST + "?ajbs=" + ajbs + "&bh=" + bh, new BeanCallBack<FileListRecordBean>() {
            @Override
            public void onSuccess(FileListRecordBean bean) {
                if (mvpView != null) {
                    // The whole bean goes to the view, not just its data list, so the view handles
                    // a null list itself.
                    mvpView.setExecutionRecordListByAjbs(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, FileListRecordBean.class);
    }
}
