package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Sending a police-assistance request: 被执行人信息查询 (person info query).
 */
public interface SearchBeExcuterInfoContract {

    interface View extends DialogView {
        /** The request was accepted; msg is the server's message. */
        void addSearchBeExcuterInfo(String msg);
    }
}
