/*
 * Sends the add-case network requests. The existence check and the JSON add go through
 * HttpWorkUtils, while the staff list and the manual add go as GET requests through
 * HttpExcueWorkUtils. Each reply is parsed into the given bean class and passed to the caller's
 * callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.HashMap;

public class AddCaseModel implements AddCaseContract.Model {

    @Override
    public void existsAnHao(String anhao, BeanCallBack<GetBaseExistsBean> beanCallBack) {
        //判断案号是否存在

        HashMap<String, String> map = new HashMap<>();
        // Sent as a form field named anhao to the existence-check endpoint.
        map.put("anhao", anhao);
        HttpWorkUtils.getInstance().post(Constants.EXISTS_ANHAO, map, beanCallBack, GetBaseExistsBean.class);

    }

    @Override
    public void addCase(String json, BeanCallBack<GetAddCaseBean> beanCallBack) {
        HttpWorkUtils.getInstance().postJson(Constants.ADD_CASE, json, beanCallBack, GetAddCaseBean.class);
    }

    @Override
    public void getCbr(String courtId, BeanCallBack<NewCbrBean> beanCallBack) {
        // The court ID is appended as the courtId query parameter.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FINDUSERLISTBYCOURTID + "?courtId=" + courtId, beanCallBack, NewCbrBean.class);
    }

    @Override
    public void addExeCase(String anhao, String jingbanfayuan, String chengbanren, String anjianleixingdaima, String fzzxrCode, BeanCallBack<ExecuteBaseBean> beanCallBack) {
        // Values are concatenated into the query exactly as passed: case number, court, handler,
        // type code and assistant map to anhao, jingbanfayuan, chengbanren, anjianleixingdaima and
        // assistantExecutive.
        String url = ExecuteConstants.ADD_MANUAL_CASE + "?anhao=" + anhao +
                "&jingbanfayuan=" + jingbanfayuan +
                "&chengbanren=" + chengbanren +
                "&anjianleixingdaima=" + anjianleixingdaima +
                "&assistantExecutive=" + fzzxrCode;
        // Logs the full request URL before sending.
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, beanCallBack, ExecuteBaseBean.class);
    }
}
