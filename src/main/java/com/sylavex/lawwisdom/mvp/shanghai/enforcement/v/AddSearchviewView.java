/*
 * Same four-setter shape as the other add views, with a NewGetSearchDetailBean detail; location
 * arrives as three separate strings rather than one value.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.NewGetSearchDetailBean;

import java.util.ArrayList;

public interface AddSearchviewView extends DialogView {
    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(NewGetSearchDetailBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
