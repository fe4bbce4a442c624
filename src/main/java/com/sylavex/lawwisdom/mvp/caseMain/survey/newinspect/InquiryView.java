package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * View of the property survey form, fed by InquiryPresent.
 */
public interface InquiryView extends DialogView {
    void setLocation(String address, String latitude, String longitude);

    /** Persons that may be surveyed. */
    void setInvesPerson(ArrayList<GetRespondentDetailBean> respondent);

    void setDate(String date);

    /** Kinds of assisting units. */
    void setVType(List<IncidentType> rows);

    void setDetail(InquiryDetailBean.DataBean data);

    void setChainMag(BlockChainDetailBean bean);
}
