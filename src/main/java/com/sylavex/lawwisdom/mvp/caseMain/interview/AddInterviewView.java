package com.sylavex.lawwisdom.mvp.caseMain.interview;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.GetSqrListData;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

/**
 * View of the final-report interview form, fed by AddInterViewPersenter.
 */
public interface AddInterviewView extends DialogView {
    void setLocation(String address, String latitude, String longitude);

    /** Parties of the case that may be talked to; isTo opens the picker. */
    void setInterviewPerson(ArrayList<GetSqrListData.DataBean> data, boolean isTo);

    void setInterviewDetail(DirectinverDetailsBean beans);

    void setChainMag(BlockChainDetailBean bean);
}
