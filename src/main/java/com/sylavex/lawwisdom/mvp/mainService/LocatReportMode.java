/*
 * Issues the network requests behind the location-report presenter. Most methods put their
 * parameters in a string map and post them through HttpWorkUtils, which parses the reply into the
 * given bean class for the callback. Position reporting instead sends a JSON body through
 * HttpExcueWorkUtils to an execution-side endpoint. The class keeps no state; results go only to
 * the callback passed in.
 */
package com.sylavex.lawwisdom.mvp.mainService;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.GetCourtGradeBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.HashMap;

public class LocatReportMode {


    //    拉取数据
    public void getNewData(BeanCallBack<TheGetCommandItemBean> beanCallBack){
        // No parameters are sent; the request is just the endpoint and the expected reply type.
        HashMap<String,String> map =new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_NEW_DATA,map,beanCallBack,TheGetCommandItemBean.class);
    }

    //    接受传召
    public void accept(String pk_invitenote,BeanCallBack<GetBaseBean> beanCallBack){
        HashMap<String,String> map =new HashMap<>();
        map.put("pk_invitenote",pk_invitenote);
        HttpWorkUtils.getInstance().post(Constants.SITE_ACCEPT_INVITED,map,beanCallBack,GetBaseBean.class);
    }

    //    悬赏反馈
    public void rewardFeedback(String id,BeanCallBack<GetBaseBean> beanCallBack){
        HashMap<String,String> map =new HashMap<>();
        map.put("id",id);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_ISREAD,map,beanCallBack,GetBaseBean.class);
    }

    //检验员上报位置
    void positionReprot(String pk_judge, String judgename, String position,String lng,String lan, String locationNumber, BeanCallBack<ExecuteBaseBean> beanCallBack) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("pk_judge",pk_judge);
        jsonObject.put("vjudgename",judgename);
        jsonObject.put("vposition", TextMessageUtils.textIsNotNull(position));
        jsonObject.put("vlng",TextMessageUtils.textIsNotNull(String.valueOf(lng)));
        jsonObject.put("vlat",TextMessageUtils.textIsNotNull(String.valueOf(lan)));
        // The locationNumber argument is sent as the creation-time field.
        jsonObject.put("tcreatetime",locationNumber);
        jsonObject.put("type","0");//位置来源 0:移动设备app
        // Reads a static field shared with NormalWorkBenchFragment; ajbs is added only while that
        // fragment's case is set, otherwise the key is left out.
        if(NormalWorkBenchFragment.caseBean != null){
            jsonObject.put("ajbs",NormalWorkBenchFragment.caseBean.getId());
        }
        // Uses a different HTTP helper and endpoint set from the other methods here, and posts the
        // body as a JSON string.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.JUDGEPOSITION_UPDATE, jsonObject.toString(), beanCallBack, ExecuteBaseBean.class);
    }

    //    拉取离线消息
    void getOffMessage(BeanCallBack<GetCharRecordBean> beanCallBack){
        HashMap<String,String> map =new HashMap<>();
        map.put("scope","0");//0-本人消息；1-案件消息
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES,map,beanCallBack,GetCharRecordBean.class);
    }


    //    获取单位类别
    void getCourtGradeByUserId(String id, BeanCallBack<GetCourtGradeBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_COURTGRADE_BY_USERID, map, beanCallBack, GetCourtGradeBean.class);
    }

}
