/*
 * Sends a GET request to the GET_CHILDREN_UNLIMITED endpoint with the given department as deptId
 * and a fixed type=0. It passes the callback and the NewCourtBean class to the shared
 * HttpExcueWorkUtils instance.
 */
package com.sylavex.lawwisdom.mvp.court;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class SelectCourtModel {
    public void getCourtList(String dept, BeanCallBack<NewCourtBean> callBack){
        HashMap<String, String> userParam=new HashMap();
        userParam.put("id", dept);
        userParam.put("type", "0");
        String url= ExecuteConstants.GET_CHILDREN_UNLIMITED + "?deptId=" + dept+"&type=0";

        HttpExcueWorkUtils.getInstance().get(url,callBack,NewCourtBean.class);
    }
}
