/*
 * Fills the detail hooks of PoliceAssistDetailsBaseActivity for an exit-ban request. It uses the
 * shared police-assistance detail layout and a fixed title, and the request block shows only the
 * time the request was made.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailsBaseActivity;

/**
 * Detail of an exit-ban request (协助限制出境).
 */
public class ImmigrationDetailsActivity extends PoliceAssistDetailsBaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.police_assist_details_activity;
    }

    @Override
    protected String title() {
        return "协助限制出境";
    }

    @Override
    protected void showRequest(PoliceAssistDetailBean.DataBean data) {
        text(R.id.tv_request, "申请时间：", data.requesttime);
    }
}
