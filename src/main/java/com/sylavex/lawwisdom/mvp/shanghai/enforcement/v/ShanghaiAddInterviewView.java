/*
 * Receives people names, a ShanghaiDirectinverDetailsBean detail, one time string and three
 * location parts; its parameter names differ from the other views, but the shape is the same.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiDirectinverDetailsBean;

import java.util.ArrayList;

public interface ShanghaiAddInterviewView extends DialogView {


    void setInterviewPerson(ArrayList<String> mList);

    void setInterviewDetail(ShanghaiDirectinverDetailsBean interviewDetail);

    void setDate(String time);//时间

    void setLocation(String aera1, String aera2, String aera3);//位置
}
