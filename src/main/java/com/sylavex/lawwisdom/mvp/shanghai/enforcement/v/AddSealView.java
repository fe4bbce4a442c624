/*
 * Receives people names, a DirectSealDetailsBean detail, a time string and three location strings;
 * its signatures are identical to those of AddFreezeView and AddSeizureView.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;

import java.util.ArrayList;

public interface AddSealView extends DialogView {
    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(DirectSealDetailsBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
