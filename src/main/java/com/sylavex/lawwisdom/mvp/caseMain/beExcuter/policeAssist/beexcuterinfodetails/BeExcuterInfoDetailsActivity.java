/*
 * Fills the person-info detail screen: the shared base loads and shows the common part, and
 * showRequest adds the six kinds of information asked for.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailsBaseActivity;

/**
 * Detail of a person-info query (被执行人信息查询): which kinds of information were asked.
 */
public class BeExcuterInfoDetailsActivity extends PoliceAssistDetailsBaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.police_assist_details_activity;
    }

    @Override
    protected String title() {
        return "被执行人信息查询";
    }

    @Override
    protected void showRequest(PoliceAssistDetailBean.DataBean data) {
        // The label is empty, so the whole text is built here, one line per kind via yes; for
        // example, shenfenxinxi "1" with the rest null reads 是 on the first line and 否 on the
        // others.
        text(R.id.tv_request, "", "身份信息：" + yes(data.shenfenxinxi)
                + "\n住宿信息：" + yes(data.zhusuxinxi)
                + "\n上网信息：" + yes(data.shangwangxinxi)
                + "\n出入境信息：" + yes(data.churujingxinxi)
                + "\n手机定位信息：" + yes(data.shoujidingweixinxi)
                + "\n车辆登记信息：" + yes(data.cheliangdengjixinxi));
    }
}
