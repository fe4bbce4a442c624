package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;

/**
 * Approving a police-assistance request (审批).
 */
public interface NeedApproveInfoContract {

    interface View extends DialogView {
        /** The request in full. */
        void setDetail(PoliceAssistDetailBean.DataBean data);

        /** The decision was stored; msg is the server's message. */
        void approved(boolean agree, String msg);
    }
}
