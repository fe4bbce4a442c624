package com.sylavex.lawwisdom.mvp.caseMain.measure;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

/**
 * View of the coercive-measure forms, fed by CoerciveMeasurePresenter.
 */
public interface CoerciveMeasureView extends DialogView {
    void setStartTime(String startTime);

    void setEndTime(String endTime);

    /** A saved measure to show. */
    void setDetailBean(CoerciveMeasureBean bean);

    /** The person kinds (IncidentType rows). */
    void setTypeData(ArrayList rows);

    void setChainMag(BlockChainDetailBean bean);
}
