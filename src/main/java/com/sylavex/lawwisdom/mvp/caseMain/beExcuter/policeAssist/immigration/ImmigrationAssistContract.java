package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Sending a police-assistance request: 协助限制出境 (exit ban).
 */
public interface ImmigrationAssistContract {

    interface View extends DialogView {
        /** The request was accepted; msg is the server's message. */
        void addImmigrationAssist(String msg);
    }
}
