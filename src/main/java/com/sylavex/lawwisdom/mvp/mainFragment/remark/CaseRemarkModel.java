/*
 * Fetches one page of a case's remarks. It posts pageIndex, pageSize and ajbs to the remark-list
 * path on Constants.HOST, parses the reply as GetCaseRemaekBaseBean, and hands the result or the
 * failure straight to the caller's callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseRemarkModel implements CaseRemarkContract.Model {
    /** Not among the constants of the sources; the path of the Shanghai server without "Sh" assumed. */
    private static final String GET_CASE_REWARK_LIST = "/getCaseRewarkList";
    private Context context;
    public CaseRemarkModel(Context context) {
        this.context = context;
    }

    @Override
    public void getCaseCommentList(int pageIndex, int pageSize, String ajbs, BeanCallBack<GetCaseRemaekBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Numbers go out as decimal strings, e.g. page 2 with size 10 sends "2" and "10".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_CASE_REWARK_LIST, params, callBack, GetCaseRemaekBaseBean.class);

    }

}
