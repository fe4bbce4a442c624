package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.detention;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Sending a police-assistance request: 协助司法拘留 (judicial detention).
 */
public interface JudicialDetentionAssistContract {

    interface View extends DialogView {
        /** The request was accepted; msg is the server's message. */
        void addJudicialDetentionAssist(String msg);
    }
}
