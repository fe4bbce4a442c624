/*
 * Wraps the task screen's server calls: each method names an ExecuteConstants endpoint and hands
 * it to the shared HttpExcueWorkUtils instance. Along with the endpoint it passes a BeanCallBack
 * and the bean class expected for the reply. Nothing is stored between calls, and results reach
 * the caller only through the given callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskFrahmentMode {

    public void getTaskList(String userId, String courtId, String type, int pageIndex, final BeanCallBack<TaskChangeBaen> callBack){
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("courtId",courtId);
        params.put("type",type);
        params.put("pageIndex",String.valueOf(pageIndex));
        params.put("pageSize","10");
        // Paging goes in the query string with a fixed page size of ten, so page 3 of type "1"
        // requests ...?current=3&size=10&type=1.
        String url = ExecuteConstants.PROCESS_FLOW_FIND_LIST+"?current="+String.valueOf(pageIndex)+"&size=10&type="+type;
        HttpExcueWorkUtils.getInstance().get(url, callBack, TaskChangeBaen.class);

    }

    public void taskAssignmentClose(String id, BeanCallBack<ExecuteBaseBean> beanCallBack){
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        // Gson turns the one-entry map into a JSON body such as {"id":"42"}, which is posted to
        // the close endpoint.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TASKASSIGNMENTCLOSE, new Gson().toJson(params), beanCallBack, ExecuteBaseBean.class);
    }


    public void getUnread( final BeanCallBack<TaskUnRead> beanCallBack){
        Map<String, String> params = new HashMap<>();
        // Takes no arguments and issues a plain GET, so the unread count depends only on the
        // endpoint.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.COUNTUNREAD,beanCallBack,TaskUnRead.class);
    }


    public void getIsRemindTask(String source, String sourceId, String bcbrid, BeanCallBack<RemindCheckBean> beanCallBack){
        Map<String, String> params = new HashMap<>();
        params.put("source",source);
        params.put("sourceid",sourceId);
        params.put("bcbrid",bcbrid);
        // The JSON body uses the key "sourceid" in lower case, not the camel-case parameter name.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXISTSBYDATE,new Gson().toJson(params),beanCallBack,RemindCheckBean.class);
    }

    public void taskHandle(String id, final BeanCallBack<ExecuteBaseBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id goes into the URL exactly as given, with no encoding step before the GET.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TASK_HANDLE + "?id=" + id, callBack, ExecuteBaseBean.class);
    }

}
