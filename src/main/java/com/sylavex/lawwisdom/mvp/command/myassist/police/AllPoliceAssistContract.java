package com.sylavex.lawwisdom.mvp.command.myassist.police;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;

import java.util.List;

/**
 * All police-assistance requests of the user, page by page.
 */
public interface AllPoliceAssistContract {

    interface View extends DialogView {
        void getPoliceAssist(List<PolicAssistBean> list);
    }
}
