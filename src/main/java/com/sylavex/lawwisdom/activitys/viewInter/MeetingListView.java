/*
 * Callbacks for the meeting list screen; cancel and load results arrive with a success flag and a
 * message.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;

import java.util.List;

/**
 * 预约专家接口
 */
public interface MeetingListView extends DialogView {
    void cancelAppointment(boolean  isSuccess,String msg);//取消会诊
    void getMeetingList(boolean  isSuccess,String msg, TheGetConsultationAppointmentBean tgcab);//会诊结果回调
    /**
     * Finished meetings arrive as a plain list rather than the wrapper bean that getMeetingList
     * receives.
     */
    void getMeetingFinishList(boolean  isSuccess,String msg, List<ConsultationAppointmentBean> tgcab);//会诊结果回调
}
