/*
 * Four setters a dialog-based view implements: people names, a DirectReleaseMeasureDetailsBean
 * detail, a preformatted time string, and province, city and area strings.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectReleaseMeasureDetailsBean;

import java.util.ArrayList;

public interface AddReleaseMeaserView extends DialogView {

    void setInterviewPerson(ArrayList<String> mStringList);

    void setInterviewDetail(DirectReleaseMeasureDetailsBean interviewDetails);

    void setDate(String timeShow);

    void setLocation(String defProvince, String defCity, String defArea);
}
