package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.List;

/**
 * The police-assistance requests of one person subject to enforcement of a case.
 */
public interface PoliceAssistContract {

    interface View extends DialogView {
        void sendPoliceAssist(List<PolicAssistBean> policAssistBeanList);
    }
}
