/*
 * Sends the calling screen's two requests through the shared execute HTTP helper and passes each
 * callback straight through. Parsing into the given bean class and error reporting therefore
 * happen in the helper and the presenter.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.beans.GetCenterBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class CallingMode implements CallingInter {
    /**
     * 获取正在进行的会议列表
     */
    @Override
    public void getCommandingItemList(BeanCallBack<GetCallingItemBean> callBack) {
        Map<String, String> params = new HashMap<>();
        // The active-line list is fetched by GET with no parameters, while the center id below is
        // a POST with an empty map.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LIANXIANFORMYSELF, callBack, GetCallingItemBean.class);
    }

    @Override
    public void getCenterCuserid(BeanCallBack<GetCenterBean> callBack) {
        Map<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_USER_ZHZX, params, callBack, GetCenterBean.class);
    }
}
