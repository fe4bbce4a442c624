package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

/**
 * View of the evaluation and auction screens, fed by EvaluationPreseter.
 */
public interface EvaluationView extends DialogView {
    /** Dates bounding the date pickers of the step. */
    void setPickerRange(PgpmDateBean bean);

    /** Labels of a dictionary (reasons, ways, kinds). */
    void getinverType(ArrayList<String> list);

    /** A saved pre-evaluation to show. */
    void setShowDetail(TransferEvaluationBean bean);

    /** The block-chain record of an attachment. */
    void setChainMag(BlockChainDetailBean bean);

    /** A date picked for field type. */
    void setDate(String date, int type);

    /** Persons picked. */
    void setInvesPerson(ArrayList<String> list);
}
