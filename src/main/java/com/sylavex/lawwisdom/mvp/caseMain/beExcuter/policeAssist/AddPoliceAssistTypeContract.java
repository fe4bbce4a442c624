package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Choosing the kind of police assistance to request.
 */
public interface AddPoliceAssistTypeContract {

    interface View extends DialogView {
        void getPoliceAssistType(String policeAssistType);
    }
}
