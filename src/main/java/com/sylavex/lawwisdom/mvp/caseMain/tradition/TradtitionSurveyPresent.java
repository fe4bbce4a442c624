package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * Presenter of the traditional survey; the add screen saves nothing, so it only holds the view.
 */
public class TradtitionSurveyPresent extends BasePresenter<TraditionSurveyView> {
    public TradtitionSurveyPresent(TraditionSurveyView view) {
        attachView(view);
    }
}
