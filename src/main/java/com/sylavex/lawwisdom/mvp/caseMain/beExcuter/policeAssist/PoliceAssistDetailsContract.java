package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The detail screens of a police-assistance request.
 */
public interface PoliceAssistDetailsContract {

    interface View extends DialogView {
        void setDetail(PoliceAssistDetailBean.DataBean data);
    }
}
