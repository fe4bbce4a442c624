/*
 * Fills the detail hooks of PoliceAssistDetailsBaseActivity for a judicial-detention request,
 * using the same layout as the other detail screens. showRequest packs four labelled lines into
 * the single request view and passes an empty label, because each line already carries its own
 * label.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailsBaseActivity;

/**
 * Detail of a judicial-detention request (协助司法拘留): who decided it, from when, how many days
 * and why.
 */
public class JudicialDetentionDetailsActivity extends PoliceAssistDetailsBaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.police_assist_details_activity;
    }

    @Override
    protected String title() {
        return "协助司法拘留";
    }

    @Override
    protected void showRequest(PoliceAssistDetailBean.DataBean data) {
        // Each field goes through nn because Java string concatenation prints a null field as the
        // word "null". For example, a missing deciding unit shows just "拘留决定单位：".
        text(R.id.tv_request, "", "拘留决定单位：" + nn(data.juliujuedingdanwei)
                + "\n拘留日期：" + nn(data.juliuriqi)
                + "\n拘留天数：" + nn(data.juliutianshu)
                + "\n拘留原因：" + nn(data.yuanyin));
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
