package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchcar;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Sending a police-assistance request: 协助车辆查询 (vehicle search).
 */
public interface SearchCarAssistContract {

    interface View extends DialogView {
        /** The request was accepted; msg is the server's message. */
        void addSearchCarAssist(String msg);
    }
}
