/*
 * Turns the court, search text, case number kind and paging into a form for the shared case list
 * endpoint. The caller's callback is passed straight through, so the caller handles dialogs and
 * errors.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the cases of a court of the jurisdiction from the legacy case list (GET_CASE_LIST, type
 * "2": by court).
 */
public class JurisdictionCaseListModel implements JurisdictionCaseListView.Model {

    @Override
    public void getJurisdictionCaseList(String court, String keyWord, int page, int rows, String caseNo,
                                        BeanCallBack<GetJurisdictionListBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("court", court == null ? "" : court);
        // Key spelled keyWorld, as CommandLineCasePersenter also sends to the same endpoint.
        params.put("keyWorld", keyWord == null ? "" : keyWord);
        params.put("caseNoCode", caseNo == null ? "" : caseNo);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(rows));
        // CommandLineCasePersenter sends "1" here for one person's cases.
        params.put("type", "2");
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, callBack, GetJurisdictionListBean.class);
    }
}
