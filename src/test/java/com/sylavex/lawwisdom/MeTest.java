/*
 * Exercises the home screen's Me tab and the screens its rows open, against the stub backend.
 * meTab serves a profile answer and opens the home screen. Each test then clicks a row, builds the
 * started activity from the intent HomeScreen.started() returns, and checks recorded requests, the
 * token in SpUtils, popups, or activities started for a result. pickIdSide plays the part of the
 * picture picker and the crop app by answering their intents. ExitCatcher intercepts the event on
 * the process-wide EventBus. The tests share static state: the EventBus, the stored token and
 * ExecuteActivity.isHSVideoSDKInit.
 */
package com.sylavex.lawwisdom;

import android.view.View;
import com.sylavex.lawwisdom.execute.me.CertificationResultActivity;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.lawwisdom.execute.me.BindPhoneActivity;
import com.sylavex.lawwisdom.execute.me.UserInformationActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylavex.lawwisdom.execute.me.CertificationActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "我的" tab of the home screen: profile, its entries and logging out. */
public class MeTest extends BackendTest {

    /**
     * The answer is registered before HomeScreen.open() so it is already in place for the profile
     * request. The returned view is the root of the Me tab's fragment.
     */
    private View meTab() throws Exception {
        server.answer("/admin/mine/userInfo", "{\"code\":0,\"data\":{\"userPostName\":\"执行法官\",\"isIdCardAuthen\":\"1\","
                + "\"isOthersAuthen\":\"0\",\"reAuthenNum\":\"2\",\"email\":\"judge@court.example\"}}");
        ExecuteActivity home = HomeScreen.open();
        return HomeScreen.tab(home, R.id.navigation_me).getView();
    }

    @Test
    public void theMeTabShowsTheProfileFromTheServer() throws Exception {
        View me = meTab();
        // The duty comes from the server reply, so the test waits for it before the other checks.
        waitUntil(() -> "执行法官".equals(HomeScreen.text(me, R.id.tv_user_duty)));
        // Neither the name nor the court is in the profile answer, so they come from the signed-in
        // user's data.
        assertEquals("张法官", HomeScreen.text(me, R.id.tv_user_name));
        assertEquals(Login.COURT, HomeScreen.text(me, R.id.tv_court_name));
        // The answer carries isIdCardAuthen "1", and the label reads 通过.
        assertEquals("通过", HomeScreen.text(me, R.id.tv_verified_result));
        assertTrue(lastRequest("/admin/mine/userInfo").query.contains("userId=1001"));
        // Each row must have a height and a bottom inside the tab's view, so it is laid out and
        // not cut off.
        for (int row : new int[]{R.id.ll_about_us, R.id.ll_account_safety, R.id.ll_upload_log, R.id.switch_account, R.id.login_out}) {
            View view = me.findViewById(row);
            assertTrue(view.getHeight() > 0 && view.getBottom() <= me.getHeight());
        }
    }

    @Test
    public void theProfileScreenSavesANewEmail() throws Exception {
        server.answer("/admin/mine/updateUserInfo", "{\"code\":0,\"msg\":\"修改成功\"}");
        View me = meTab();
        // The row is clicked only after the profile reply has arrived.
        waitUntil(() -> "执行法官".equals(HomeScreen.text(me, R.id.tv_user_duty)));
        me.findViewById(R.id.rl_view_user_msg).performClick();
        // Robolectric records the start but does not launch it, so the profile screen is built
        // from the recorded intent. The email it shows comes from the profile answer.
        Intent intent = HomeScreen.started();
        UserInformationActivity profile = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        assertEquals("judge@court.example", HomeScreen.text(profile.getWindow().getDecorView(), R.id.tv_mail));

        assertTrue(ScreenViews.shows(profile.findViewById(R.id.iv_edit_email), R.drawable.word_bianji)); // the edit button reads 编辑
        profile.findViewById(R.id.iv_edit_email).performClick();
        ((TextView) profile.findViewById(R.id.tv_mail)).setText("new@court.example");
        ScreenViews.withText(profile.getWindow().getDecorView(), "保存").performClick();
        waitUntil(() -> lastRequest("/admin/mine/updateUserInfo") != null);
        String form = lastRequest("/admin/mine/updateUserInfo").body;
        // The body is URL-encoded, so the @ of the new address appears as %40.
        assertTrue(form, form.contains("email=new%40court.example") && form.contains("userId=1001"));
    }

    @Test
    public void switchingAccountsClearsTheTokenLogsOutAndOpensTheLogin() throws Exception {
        // The flag is static and shared across tests. It is reset so the wait below sees this
        // test's meeting login set it.
        ExecuteActivity.isHSVideoSDKInit = false;
        server.answer("/user/login", "{\"success\":true,\"sessionId\":\"s1\",\"user\":{\"userName\":\"120judge\"}}");
        server.answer("/user/logout", "{\"success\":true}");
        View me = meTab();
        waitUntil(() -> ExecuteActivity.isHSVideoSDKInit);
        me.findViewById(R.id.switch_account).performClick();
        // Both conditions must hold: the token logout has been recorded and the meeting flag has
        // dropped back to false.
        waitUntil(() -> lastRequest("/auth/token/logout") != null && !ExecuteActivity.isHSVideoSDKInit); // the meeting session ends too
        assertTrue(lastRequest("/user/logout") != null);
        // The token logout is sent as a DELETE request.
        assertEquals("DELETE", lastRequest("/auth/token/logout").method);
        assertEquals("", SpUtils.getString("token", ""));
        // The login screen is the next started activity.
        assertEquals(LoginNewActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneSendsTheCodeRequestAndThenTheBinding() throws Exception {
        // The code request puts the phone number in its path; both answers are registered before
        // the screen is used.
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/bindMobile", "{\"code\":0,\"msg\":\"绑定成功\"}");
        HomeScreen.open();
        // as 账号与安全 (SecuritySettingsActivity) opens it
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000000");
        // Sending the code must reach the server before the binding click.
        bind.findViewById(R.id.tv_yzm_send).performClick();
        waitUntil(() -> lastRequest("/admin/mobile/13800000000/SIGNZHZX") != null);

        ((EditText) bind.findViewById(R.id.et_yzm)).setText("1234");
        bind.findViewById(R.id.tv_ok).performClick();
        // The screen finishing is the sign that the binding reply was handled. The binding sends
        // the mobile and code in the query.
        waitUntil(bind::isFinishing);
        assertTrue(lastRequest("/admin/user/bindMobile").query.contains("mobile=13800000000&code=1234"));
    }

    /** Picks a local picture for one side of the ID card and lets the crop write it, as the picker and crop apps do. */
    private static void pickIdSide(CertificationActivity cert, int side) throws Exception {
        // The steps must follow this order. Clicking the side opens a popup, and its local-image
        // choice starts the picker. The picker's result then starts the crop, whose output file
        // must exist before the crop's result is delivered.
        cert.findViewById(side).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_local_img).performClick();
        waitUntil(() -> shadowOf(cert).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(cert).getNextStartedActivityForResult().intent;
        // The picker answers with a content URI for one image.
        shadowOf(cert).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(cert).getNextStartedActivityForResult().intent;
        // The crop intent names its output file in MediaStore.EXTRA_OUTPUT, and a 474x300 JPEG is
        // written at that path.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(474, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, file);
        }
        shadowOf(cert).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void certificationTakesBothSidesOfTheIdCard() throws Exception {
        // Storage permissions are granted up front because the pick and crop steps write and read
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        View me = meTab();
        // The 通过 label is awaited so the profile reply is in before the verify row is clicked.
        waitUntil(() -> "通过".equals(HomeScreen.text(me, R.id.tv_verified_result))); // the attempts left (2) have come
        me.findViewById(R.id.ll_verified).performClick();
        Intent intent = HomeScreen.started();
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        // Earlier recorded starts are cleared so later lookups see only the new ones.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        pickIdSide(cert, R.id.iv_sfz1);
        pickIdSide(cert, R.id.iv_sfz2);

        for (int side : new int[]{R.id.iv_sfz1, R.id.iv_sfz2}) { // the cropped pictures replace the placeholders
            // The 474-pixel width matches the bitmap written in pickIdSide, so each side now shows
            // the cropped file.
            assertEquals(474, ((BitmapDrawable) ((ImageView) cert.findViewById(side)).getDrawable()).getBitmap().getWidth());
        }
    }

    /** Stops the app's "leave the app" event before the home screen's System.exit, and keeps its type. */
    public static class ExitCatcher {
        /**
         * Holds the type of the last event seen; it stays 0 until one arrives.
         */
        int type;

        /**
         * Priority 1 places this handler ahead of EventBus's default-priority subscribers.
         */
        @org.greenrobot.eventbus.Subscribe(priority = 1)
        public void on(com.sylavex.lawwisdom.execute.event.AppManagerEvent event) {
            type = event.getType();
            // Cancelling stops delivery to lower-priority subscribers, so they never receive the
            // event.
            org.greenrobot.eventbus.EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    @Test
    public void loggingOutClearsTheTokenTellsTheServerAndLeavesTheApp() throws Exception {
        View me = meTab();
        ExitCatcher exit = new ExitCatcher();
        // The catcher is registered only for the click and unregistered in finally, so the shared
        // bus does not carry it into later tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(exit);
        try {
            me.findViewById(R.id.login_out).performClick();
            waitUntil(() -> lastRequest("/auth/token/logout") != null);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(exit);
        }
        // The caught event carried type 2.
        assertEquals(2, exit.type);
        assertEquals("", SpUtils.getString("token", ""));
        assertEquals("DELETE", lastRequest("/auth/token/logout").method);
    }

    @Test
    public void aCaseNumberIsMatchedToTheUserFromTheCourtsCode() throws Exception {
        server.answer("/cm/casemanager/doUpdateUserIdForApp", "{\"code\":0,\"msg\":\"匹配成功\"}");
        WorkbenchTest.signIn(1);
        // The stored user is replaced with one whose court remarks are 沪0101, which the case
        // number is built from.
        com.sylavex.lawwisdom.aessp.AESSPUtils.saveString(com.sylavex.lawwisdom.utils.Constants.USER_STR_EXECUE,
                "{\"user_info\":{\"id\":\"1001\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"court\":{\"courtId\":\"120\",\"remarks\":\"沪0101\"}}}");
        View me = HomeScreen.tab((ExecuteActivity) WorkbenchTest.home(), R.id.navigation_me).getView();
        me.findViewById(R.id.ll_case_match).performClick();
        Activity match = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.CaseManchActivity.class, HomeScreen.started()).setup().get();
        ((EditText) match.findViewById(R.id.et_number)).setText("100");
        match.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The year is read at run time, so the expected value follows the current year. For
        // example, the number 100 gives "(" + year + ")沪0101执100号".
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals("anhao=(" + year + ")沪0101执100号",
                java.net.URLDecoder.decode(lastRequest("/cm/casemanager/doUpdateUserIdForApp").query, "UTF-8"));
        // The popup's save button confirms the match and finishes the screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        assertTrue(match.isFinishing());
    }

    @Test
    public void theCustomerServiceOpensTheOperationGuideAndAPdfManual() throws Exception {
        // There are two records, a .pdf and a .docx, and the file type decides which viewer opens.
        server.answer("/customer/manual/page", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"fileName\":\"执行操作手册\","
                + "\"fileUrl\":\"/manual/guide.pdf\"},{\"fileName\":\"文书模板\",\"fileUrl\":\"/manual/forms.docx\"}]}}");
        View me = meTab();
        me.findViewById(R.id.ll_my_customer_service).performClick();
        Activity service = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.StaffServiceActivity.class, HomeScreen.started()).setup().get();
        service.findViewById(R.id.rl_system_operation_guide).performClick();
        Activity guide = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.SystemOperationGuide.class, HomeScreen.started()).setup().get();
        View files = guide.findViewById(R.id.rv_file_list);
        waitUntil(() -> ScreenViews.row(files, "执行操作手册") != null);
        // The list asks for page 1 with size 3, an empty keyword and fileType 1.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> "current=1&size=3&keyWord=&fileType=1".equals(r.query)));

        ScreenViews.row(files, "执行操作手册").performClick();
        Intent pdf = HomeScreen.started();
        assertEquals("com.sylavex.lawwisdom.activitys.PdfviewActivity", pdf.getComponent().getClassName());
        // The PDF viewer gets the file URL in "content"; the other viewer gets it in "path".
        assertTrue(pdf.getStringExtra("content").endsWith("/manual/guide.pdf"));
        // a file that is no PDF opens in the file viewer
        ScreenViews.row(files, "文书模板").performClick();
        Intent doc = HomeScreen.started();
        assertEquals(com.sylavex.lawwisdom.activitys.FileDisplayActivity.class.getName(), doc.getComponent().getClassName());
        assertTrue(doc.getStringExtra("path").endsWith("/manual/forms.docx"));
        // the manual is downloaded and opens on its title, under the build's JVM arguments
        java.io.File manual = new java.io.File(server.dataDir(), new java.net.URL(pdf.getStringExtra("content")).getPath());
        manual.getParentFile().mkdirs();
        // A minimal one-page PDF with a 595x842 media box, written as ASCII bytes.
        java.nio.file.Files.write(manual.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF").getBytes("US-ASCII"));
        Activity viewer = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.PdfviewActivity.class, pdf).setup().get();
        android.view.ViewGroup pages = viewer.findViewById(R.id.remote_pdf_root);
        // A child in the page container shows the download has been rendered.
        waitUntil(() -> pages.getChildCount() > 0);
        View title = ScreenViews.withText(viewer.getWindow().getDecorView(), "执行操作手册");
        assertTrue(title.isShown() && title.getHeight() > 0);
    }

    @Test
    public void certificationPutsBothSidesInTheObjectStoreAndOpensTheResultForAnAcceptedCard() throws Exception {
        // The recognition answer has status "0".
        server.answer("/admin/sysUserAuthen/getIdCardInfoNew", "{\"code\":0,\"data\":{\"status\":\"0\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        View me = meTab();
        waitUntil(() -> "通过".equals(HomeScreen.text(me, R.id.tv_verified_result)));
        me.findViewById(R.id.ll_verified).performClick();
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, HomeScreen.started()).setup().get();
        pickIdSide(cert, R.id.iv_sfz1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the back a moment later
        pickIdSide(cert, R.id.iv_sfz2);
        cert.findViewById(R.id.iv_next).performClick();

        waitUntil(() -> lastRequest("/admin/sysUserAuthen/getIdCardInfoNew") != null);
        String form = java.net.URLDecoder.decode(lastRequest("/admin/sysUserAuthen/getIdCardInfoNew").body, "UTF-8");
        for (String side : new String[]{"zhengmian", "fanmian"}) {
            // The regex pulls one parameter's value out of the decoded form, such as zhengmian=...
            // The last path segment of that key names the local temp file.
            String key = form.replaceAll(".*" + side + "=([^&]*).*", "$1");
            java.io.File sent = new java.io.File(com.sylavex.lawwisdom.utils.PathHolder.TEMP, key.substring(key.lastIndexOf('/') + 1));
            // The temp file's bytes must equal what stored(key) returns for that key.
            assertTrue(form, java.util.Arrays.equals(java.nio.file.Files.readAllBytes(sent.toPath()), stored(key)));
        }
        // the result screen opens once the recognition's reply is in
        waitUntil(() -> shadowOf(cert).peekNextStartedActivityForResult() != null && CertificationResultActivity.class.getName()
                .equals(shadowOf(cert).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
    }
}
