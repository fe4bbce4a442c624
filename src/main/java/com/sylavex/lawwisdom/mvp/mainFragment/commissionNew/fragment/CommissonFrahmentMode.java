/*
 * Builds request parameters for the commission task screens and posts them through the
 * HttpExcueWorkUtils singleton to endpoints in ExecuteConstants. The bean class it passes with
 * each request is the type the response is parsed into. The caller's BeanCallBack is handed
 * straight to the HTTP layer, so the presenter's callbacks receive the parsed bean or the Error.
 * The two list queries read the logged-in user's info on every call to choose whether to query by
 * court or by user. The remind check is the only request sent as a JSON body.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.fragment;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class CommissonFrahmentMode {

    /**
     * 查询委托任务
     */
    public void getTaskList(String userId, String courtId, String wtStatus, int current, BeanCallBack<CommissNewBean> beanCallBack){
        // All values are strings, so numbers are converted with String.valueOf before being sent.
        HashMap<String, String> param = new HashMap<>();
        // When getIszhzxapp equals "3" (case-insensitive), the query is by court and userId is
        // sent blank. Otherwise it is by user and courtId is sent blank. Both keys are always
        // present. Example: a value of "3" with courtId "C1" sends courtId=C1, userId="".
        if ("3".equalsIgnoreCase(ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp())) {
            param.put("courtId", courtId);
            param.put("userId", "");
        }else {
            param.put("courtId", "");
            param.put("userId", userId);
        }
        param.put("wtStatus",wtStatus);
        param.put("current",String.valueOf(current));
        // Page size is fixed at ten; current=2 is sent as "2".
        param.put("size",String.valueOf(10));
        // The response is parsed as CommissNewBean and passed to beanCallBack.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FINDENTRUSTLISTBYUSERWT, param, beanCallBack, CommissNewBean.class);
    };


    /**
     * 查询ST任务
     * @param userId
     * @param courtId
     * @param wtStatus
     * @param current
     * @param beanCallBack
     */
    public void getStTaskList(String userId, String courtId, String wtStatus, int current, BeanCallBack<CommissNewBean> beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        // Same court-or-user rule as getTaskList; the only difference between the two methods is
        // the endpoint below.
        if ("3".equalsIgnoreCase(ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp())) {
            param.put("courtId", courtId);
            param.put("userId", "");
        }else {
            param.put("courtId", "");
            param.put("userId", userId);
        }
        param.put("wtStatus",wtStatus);
        param.put("current",String.valueOf(current));
        param.put("size",String.valueOf(10));
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FINDENTRUSTLISTBYUSERST, param, beanCallBack, CommissNewBean.class);
    }

    /**
     * 查询未读委托任务
     * @param userId
     * @param courtId
     * @param beanCallBack
     */
    public void getWTUnread(String userId, String courtId, BeanCallBack<UnReadBean> beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        // Only courtId goes into the request; the userId argument is not added to the map.
        param.put("courtId", courtId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FIND_ENTRUST_NO_READ_WT, param, beanCallBack, UnReadBean.class);
    }
    /**
     * 查询未读ST任务
     * @param userId
     * @param courtId
     * @param beanCallBack
     */
    public void getSTUnread(String userId, String courtId, BeanCallBack<UnReadBean> beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        // Same single courtId parameter as getWTUnread, sent to the ST unread endpoint.
        param.put("courtId", courtId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FIND_ENTRUST_NO_READ_ST, param, beanCallBack, UnReadBean.class);
    }

    /**
     * 结束委托任务
     * @param id
     * @param beanCallBack
     */
    public void closeEntrust(String id, BeanCallBack<ExecuteBaseBean> beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        // The task is identified by id alone; the parsed ExecuteBaseBean carries the server
        // message that the presenter shows in a toast.
        param.put("id", id);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.CLOSEENTRUST, param, beanCallBack, ExecuteBaseBean.class);

    }

    /**
     * 根据指令id是否生成任务
     * @param source
     * @param sourceId
     * @param beanCallBack
     */
    public void getIsRemindTask(String source, String sourceId, String bcbrid, BeanCallBack<RemindCheckBean>beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        param.put("source", source);
        param.put("sourceId", sourceId);
        param.put("bcbrid", bcbrid);
        // Unlike the other calls, the map is serialized with Gson and sent through postJson as a
        // JSON body.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXISTSBYDATE,new Gson().toJson(param),beanCallBack, RemindCheckBean.class);
    }

    /**
     * 委托任务接手
     * @param id
     * @param beanCallBack
     */
    public void taskHandle(String id, BeanCallBack<ExecuteBaseBean> beanCallBack){
        HashMap<String, String> param = new HashMap<>();
        // Only the id is sent to the receive endpoint, and the reply is parsed as ExecuteBaseBean.
        param.put("id", id);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.RECEIVE_ENTRUST, param,beanCallBack, ExecuteBaseBean.class);
    }



}
