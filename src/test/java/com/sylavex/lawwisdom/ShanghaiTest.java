package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiSurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DeliverDocListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirecSearchActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectSealActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiDirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.UnlineTransferListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.sylavex.lawwisdom.CasesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Shanghai court's screens of a case, opened with the extras their callers pass. */
public class ShanghaiTest extends BackendTest {

    @Before
    public void storedLogin() {
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, CasesTest.USER);
        SpUtils.putString("token", "bearer t1");
        ContextApplicationLike.executeLoginBean = null;
    }

    static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ajbs", "AJ1").putExtra("ah", "(2026)沪01执1号");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void j70theSealRecordsOfTheCaseAreListed() throws Exception {
        server.answer("/getcdkxlistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"C1\","
                + "\"addtime\":\"2026-01-05 10:00\",\"blockchain\":\"0\"}]}}");
        Activity seals = open(DirectSealActivity.class);

        waitUntil(() -> shows(seals, "共1条") && shows(seals, "2026-01-05 10:00"));
        String form = lastRequest("/getcdkxlistShanghai").body;
        assertTrue(form, form.contains("ajbs=AJ1") && form.contains("type=1"));
    }

    @Test
    public void j74theCaseMemosAreListed() throws Exception {
        server.answer("/getCaseRewarkListSh", "{\"iserror\":false,\"data\":{\"list\":[{\"id\":\"R1\",\"caseComment\":\"被执行人已联系\","
                + "\"judge\":\"张法官\",\"ts\":\"2026-01-05\"}]}}");
        Activity memos = open(CaseRemarkActivitySH.class);

        waitUntil(() -> shows(memos, "被执行人已联系"));
        assertTrue(lastRequest("/getCaseRewarkListSh").body.contains("ajbs=AJ1"));
    }

    @Test
    public void j69theSearchRecordsOfTheCaseAreListed() throws Exception {
        server.answer("/getrummagelistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"addtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(DirecSearchActivity.class);

        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        assertTrue(lastRequest("/getrummagelistShanghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void j71theTransferRecordsOfTheCaseAreListed() throws Exception {
        server.answer("/getListXxhbShnaghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"createtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(UnlineTransferListActivity.class);

        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        assertTrue(lastRequest("/getListXxhbShnaghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void j73theDeliveryRecordsOfTheCaseAreListed() throws Exception {
        server.answer("/getlistSdwsShnaghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"createtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(DeliverDocListActivity.class);

        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        assertTrue(lastRequest("/getlistSdwsShnaghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void j72theFinalReportInterviewsOfTheCaseAreListed() throws Exception {
        server.answer("/interviewGetinterviewShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"I1\","
                + "\"createtime\":\"2026-01-07 14:00\",\"beiyuetanren\":\"王乙\",\"blockchain\":\"0\"}]}}");
        Activity interviews = open(ShanghaiDirectInvestigationActivity.class);

        waitUntil(() -> shows(interviews, "终本约谈") && shows(interviews, "2026-01-07 14:00") && shows(interviews, "共1条"));
        assertTrue(lastRequest("/interviewGetinterviewShanghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void j68theMeasureMenuOpensThePropertySurveyOfTheCase() throws Exception {
        server.answer("/ccdcGetlistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"S1\","
                + "\"ajbs\":\"AJ1\",\"surveyedUser\":\"王乙\",\"surveyTime\":\"2026-01-08\",\"blockchain\":\"0\"}]}}");
        Activity menu = open(MeasureSHActivity.class);
        waitUntil(() -> shows(menu, "财产调查"));
        CasesTest.rowWith(menu, "财产调查").performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ShanghaiSurveyItemListActivity.class.getName(), started.getComponent().getClassName());
        Activity surveys = Robolectric.buildActivity(ShanghaiSurveyItemListActivity.class, started).setup().get();

        waitUntil(() -> shows(surveys, "共1条"));
        assertTrue(lastRequest("/ccdcGetlistShanghai").body.contains("ajbs=AJ1"));
    }
}
