package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylavex.lawwisdom.execute.workbench.ForensicAttenmentActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.execute.workbench.ForensicRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.LawEnforcementRecordActivity;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static com.sylavex.lawwisdom.WorkbenchNodeTest.open;
import static com.sylavex.lawwisdom.WorkbenchTest.find;
import static com.sylavex.lawwisdom.WorkbenchTest.signIn;
import static com.sylavex.lawwisdom.WorkbenchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evidence from the workbench tiles: field work (211), not uploaded (202) and forensic records (203). */
public class WorkbenchEvidenceTest extends BackendTest {

    @After
    public void endProcess() {
        WorkbenchTest.forgetProcess();
    }

    @Test
    public void theOpenFieldWorkIsShownAndClosed() throws Exception {
        signIn(1);
        server.answer("/cm/judgeRecord/getJudgeRecord", "{\"code\":0,\"data\":[{\"id\":\"J7\",\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"measuretype\":\"3\",\"measurename\":\"现场调查\"}]}");
        server.answer("/cm/judgeRecord/J7", "{\"code\":0,\"msg\":\"ok\"}");
        View screen = open(LawEnforcementRecordActivity.class).getWindow().getDecorView();
        waitUntil(() -> find(screen, "关闭外勤") != null);
        assertTrue(find(screen, "(2026)示0101执100号") != null && find(screen, "现场调查") != null);

        tap(screen, "关闭外勤");
        waitUntil(() -> find(screen, "开启外勤") != null);
        assertEquals("POST", lastRequest("/cm/judgeRecord/J7").method);
    }

    @Test
    public void evidenceWaitingForACaseIsBoundToTheChosenCaseAndMeasure() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/getMyWaitingBind", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{\"id\":\"F1\","
                + "\"path\":\"oss_record/a.jpg\",\"position\":\"示例路1号\",\"createTime\":\"2026-12-01 10:00\"}]}}");
        server.answer("/cm/forensicRecord/bindForensicRecord", "{\"code\":0,\"msg\":\"ok\"}");
        Activity upload = open(ToUploadActivity.class);
        View screen = upload.getWindow().getDecorView();
        waitUntil(() -> find(screen, "示例路1号") != null);
        assertTrue(find(screen, "2026-12-01 10:00") != null);

        // the case picker and the measure picker it opens return their choice
        ((View) find(screen, "示例路1号").getParent()).findViewById(R.id.ll_case).performClick();
        Intent casePicker = shadowOf(upload).getNextStartedActivityForResult().intent;
        ArrayList<ExecuteCaseListBean.DataBean.RecordsBean> cases = new ArrayList<>();
        cases.add(new ExecuteCaseListBean.DataBean.RecordsBean("A100", "(2026)示0101执100号"));
        shadowOf(upload).receiveResult(casePicker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("caseInfoList", cases));
        Intent measurePicker = shadowOf(upload).getNextStartedActivityForResult().intent;
        ExexutiveMeasureBean.DataBean measure = new ExexutiveMeasureBean.DataBean();
        measure.setValue("3");
        measure.setLabel("现场调查");
        shadowOf(upload).receiveResult(measurePicker, Activity.RESULT_OK, new Intent().putExtra("incidentType", measure));
        waitUntil(() -> lastRequest("/cm/forensicRecord/bindForensicRecord") != null);
        String sent = lastRequest("/cm/forensicRecord/bindForensicRecord").body;
        assertTrue(sent, sent.contains("\"ajbsList\":[\"A100\"]") && sent.contains("\"attachmentIds\":[\"F1\"]") && sent.contains("\"measureType\":\"3\""));
    }

    @Test
    public void myForensicRecordsAreListedAndOpenTheirAttachments() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/forensicListByCurrentLogin", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"R1\","
                + "\"ah\":\"(2026)示0101执100号\",\"createTime\":\"2026-12-01 10:00\",\"measureName\":\"现场调查\",\"isVisible\":1}]}}");
        server.answer("/cm/forensicRecord/detailById/R1", "{\"code\":0,\"data\":[{\"id\":\"R1\",\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"measureType\":\"3\",\"measureName\":\"现场调查\",\"isVisible\":1,\"attachments\":[{\"id\":\"T1\",\"path\":\"oss_record/120/photo.jpg\","
                + "\"position\":\"示例路2号\",\"createTime\":\"2026-12-01 10:00\"}]}]}");
        Activity records = open(ForensicRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        waitUntil(() -> find(screen, "(2026)示0101执100号") != null);
        assertTrue(find(screen, "现场调查") != null);

        tap(screen, "(2026)示0101执100号");
        Intent intent = WorkbenchTest.started();
        assertEquals("R1", intent.getStringExtra("pk_forensic_record"));
        View detail = Robolectric.buildActivity(ForensicAttenmentActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(detail, "示例路2号") != null);
        assertTrue(find(detail, "photo.jpg") != null);
    }
}
