/*
 * Setters a dialog-based view implements: people names, a DirectForceMoveDetailsBean detail, one
 * ready-to-show time string, and province, city and area strings.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectForceMoveDetailsBean;

import java.util.ArrayList;

public interface AddForceMoveView extends DialogView {
    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(DirectForceMoveDetailsBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
