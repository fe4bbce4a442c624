package com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * Presenter of the case supervision list; the screen shows its rows locally and asks it for nothing yet.
 */
public class ExecutiveSpervisionPresent extends BasePresenter<ExecutiveSpervisionView> {
    public ExecutiveSpervisionPresent(ExecutiveSpervisionView view) {
        attachView(view);
    }
}
