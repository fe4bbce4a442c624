package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * Presenter type of the assistance-kind picker; the kinds are fixed on the screen, so it loads
 * nothing.
 */
public class AddPoliceAssistTypePresenter extends BasePresenter<AddPoliceAssistTypeContract.View> {

    public AddPoliceAssistTypePresenter(AddPoliceAssistTypeContract.View view) {
        attachView(view);
    }
}
