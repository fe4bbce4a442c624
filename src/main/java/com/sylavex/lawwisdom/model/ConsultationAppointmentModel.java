/*
 * Builds string parameter maps for meeting appointments and posts them through the shared
 * HttpExcueWorkUtils instance to ExecuteConstants endpoints. Booking and cancelling wrap the
 * transport callback, so the caller's DataCallback gets the parsed ExecuteBaseBean on success or a
 * localized serve_fail message on failure. The user-lookup and immediate-meeting calls hand the
 * caller's BeanCallBack straight to the transport. The Context is held only to resolve that
 * string.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class ConsultationAppointmentModel {
    private Context mContext;

    public ConsultationAppointmentModel(Context mContext) {
        this.mContext = mContext;
    }


    public void consultation(ConsultationAppointmentPostBean postBean, DataCallback<ExecuteBaseBean> callback) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("conferencename", postBean.conferencename);
        paramMap.put("starttime", postBean.starttime);
        paramMap.put("shichang", postBean.shichang);
        // The case fields are sent only when vcaseno is set; ajbs goes with it even if ajbs itself
        // is null, and both keys are left out entirely when vcaseno is null.
        if(postBean.vcaseno != null){
            paramMap.put("vcaseno", postBean.vcaseno);
            paramMap.put("ajbs", postBean.ajbs);
        }
        paramMap.put("invitedusers", postBean.invitedusers);
        paramMap.put("content", postBean.content);

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.CONSULTATION_APPOINTMENT, paramMap, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(Error e) {
                // The DataCallback is notified only for a non-null Error, and that Error's details
                // are replaced by the generic serve_fail text.
                if (e != null) {
                    callback.onFail(mContext.getString(R.string.serve_fail));
                }
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * postBean is the appointment's primary key, sent as pk_appointment; failures follow the same
     * non-null-only rule as consultation.
     */
    public void cancelConsultation(String postBean, DataCallback<ExecuteBaseBean> callback) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pk_appointment", postBean);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.CANCEL_CONSULTATION_APPOINTMENT, paramMap, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(Error e) {
                if (e != null) {
                    callback.onFail(mContext.getString(R.string.serve_fail));
                }
            }
        }, ExecuteBaseBean.class);
    }

    public void getUserDisplay(String user, BeanCallBack<com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean> callback){
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("userName", user);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_USER_DISPLAY, paramMap, callback,com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean.class);
    }


    /**
     * Maps the arguments to the server's key names (invitedusers becomes invitedUserIds, vtitle
     * becomes title, vcontent becomes content); the caller's callback receives a
     * GetCommandLineBean.
     */
    public void createImmediatelyMeeting(String vtitle, String vcontent,String invitedusers, BeanCallBack<GetCommandLineBean> callback) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("invitedUserIds", invitedusers);
        paramMap.put("title", vtitle);
        paramMap.put("content", vcontent);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.JISHIHUISHANG, paramMap, callback,GetCommandLineBean.class);
    }
}
