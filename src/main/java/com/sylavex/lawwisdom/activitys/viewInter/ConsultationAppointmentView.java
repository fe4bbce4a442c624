/*
 * Callback contract between the consultation booking logic and its screen: results of cancelling,
 * requesting and listing consultations arrive with a success flag and message, while the user
 * display info and the command-line items for an immediate meeting are pushed in directly.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约专家接口
 */
public interface ConsultationAppointmentView extends DialogView {
    void cancelAppointment(boolean  isSuccess,String msg);//取消会诊
    void consultation(boolean  isSuccess,String msg, ExecuteBaseBean obj);//会诊结果回调

    void setUserDisplay(LoginStateBean userDisplay);

    void getMyConsultation(boolean isSuccess, String msg,ArrayList<ConsultationAppointmentBean> mConsultationAppointmentBeans);
    void createImmediatelyMeeting(List<CommandLineBean> datas);
}
