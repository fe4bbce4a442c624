/*
 * Receives people names, a DirectSealDetailsBean detail, a display time and three location strings
 * through setters a dialog-based view implements.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;

import java.util.ArrayList;

public interface AddSeizureView extends DialogView {
    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(DirectSealDetailsBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
