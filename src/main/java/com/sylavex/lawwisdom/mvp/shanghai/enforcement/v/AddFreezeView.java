/*
 * Declares four setters for a dialog-based view; its detail setter takes DirectSealDetailsBean,
 * the same type AddSealView and AddSeizureView accept, alongside names, time and location.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;

import java.util.ArrayList;

public interface AddFreezeView extends DialogView {

    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(DirectSealDetailsBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
