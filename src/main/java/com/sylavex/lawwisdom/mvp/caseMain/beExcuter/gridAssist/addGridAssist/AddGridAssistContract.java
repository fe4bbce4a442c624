package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;

import java.util.List;

/**
 * Sending a grid-worker assistance request (网格员协助 / 陪执).
 */
public interface AddGridAssistContract {

    interface View extends DialogView {
        /** The request was accepted; msg is the server's message. */
        void addGridAssist(String msg);

        /** The kinds of help a grid worker can be asked for; null when the lookup failed. */
        void getGridAssistType(List<GridAssistTypeBean> data);
    }
}
