/*
 * Requests the user's consultation appointments page by page and cancels an appointment, posting
 * string maps through HttpExcueWorkUtils. Both list methods pass the caller's BeanCallBack
 * directly to the transport. Cancellation instead adapts the result to a DataCallback and uses the
 * held Context for its error text.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class MeetingListModel {
    Context context;
    public MeetingListModel(Context context) {
        this.context=context;
    }



    public void getMeetingList(String state, int pageIndex, int pageSize, BeanCallBack<TheGetConsultationAppointmentBean> callback){
        HashMap<String , String> paramMap = new HashMap<>();
        paramMap.put("state", state);
        // Ints are sent as decimal strings because the map is String-to-String; for example,
        // pageIndex 2 and pageSize 20 become "2" and "20".
        paramMap.put("pageIndex", pageIndex + "");
        paramMap.put("pageSize", pageSize + "");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_MYCONSULTATION_APPOINTMENT, paramMap, callback,TheGetConsultationAppointmentBean.class);
    }

    /**
     * Posts to the same endpoint with the same keys as getMeetingList, so which appointments come
     * back depends only on the state value passed in.
     */
    public void getMeetingFinishList(String state, int pageIndex, int pageSize, BeanCallBack<TheGetConsultationAppointmentBean> callback){
        HashMap<String , String> paramMap = new HashMap<>();
        paramMap.put("state", state);
        paramMap.put("pageIndex", pageIndex + "");
        paramMap.put("pageSize", pageSize + "");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_MYCONSULTATION_APPOINTMENT, paramMap, callback,TheGetConsultationAppointmentBean.class);
    }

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
                    // Unlike ConsultationAppointmentModel, this reports serve_fail for every
                    // failure, including a null Error.
                    callback.onFail(context.getString(R.string.serve_fail));
            }
        }, ExecuteBaseBean.class);
    }
}
