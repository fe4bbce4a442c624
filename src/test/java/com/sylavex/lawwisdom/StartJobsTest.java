/*
 * Checks the login screen's alternative paths against scripted backend answers: SMS-code login,
 * password reset, court search, device binding and first-login password change. Each test first
 * registers the replies it needs with server.answer. It then builds each activity by hand from the
 * intent the previous screen started, drives views with setText and performClick, and waits for
 * asynchronous replies with waitUntil. Finally it checks the request the app sent through
 * lastRequest, along with toasts, stored preferences and the next started screen.
 * AppStartTest.nextStarted takes started intents off the shared queue in order, so every intent a
 * test does not check must still be taken.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.activitys.AlterAdressActivity;
import com.sylavex.lawwisdom.activitys.LoginBindPhoneActivity;
import com.sylavex.lawwisdom.activitys.ReplacementDeviceActivity;
import com.sylavex.lawwisdom.activitys.UpdatePasswordActivity;
import com.sylavex.lawwisdom.activitys.UpdateSendVerificationCodeActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.ExecueSelectCourtActivity;
import com.sylavex.lawwisdom.mvp.login.ExecueSelectCourtSearchActivity;
import com.sylavex.lawwisdom.mvp.login.ForgetPasswordActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.mvp.login.LoginVerficationCodeNewActivity;
import com.sylavex.lawwisdom.mvp.login.SendVerificationCodeForgetActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.view.SearchExecueView;

import org.junit.Test;
import java.io.File;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's other ways in: the SMS-code login, the forgotten password and the court search. */
public class StartJobsTest extends BackendTest {

    /** From the login screen, with the court picked and the user name typed, taps the entry and opens the screen it starts. */
    private <T extends Activity> T fromLogin(int entry, Class<T> screen) throws Exception {
        // Court and token answers are registered before the login screen is built, so pickCourt
        // can choose the court whose id 120 the later requests carry.
        Login.serveCourtsAndToken();
        // The phone lookup returns 13800000000, the number that later appears in the SMS paths and
        // in the reset and verify queries.
        server.answer("/admin/user/getTelForPwd", "{\"code\":0,\"msg\":\"ok\",\"data\":\"13800000000\"}");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        Login.pickCourt(login);
        ((EditText) login.findViewById(R.id.username)).setText("judge");
        // entry is the view id of the chosen path; the click first makes the getTelForPwd lookup
        // with the typed user name and then starts the screen.
        login.findViewById(entry).performClick();
        Intent intent = AppStartTest.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(lastRequest("/admin/user/getTelForPwd").query.contains("username=judge"));
        // The screen is built from the started intent rather than a fresh one, so it receives the
        // extras the login screen put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void anSmsCodeLogsInAndOpensTheHomeScreen() throws Exception {
        // The SMS send answer is registered before fromLogin, so it is in place before the SMS
        // screen is built.
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        LoginVerficationCodeNewActivity sms = fromLogin(R.id.tv_login_tel, LoginVerficationCodeNewActivity.class);
        // the SMS login answers as the password login does
        server.answer("/auth/mobile/token/sms", new String(Files.readAllBytes(new File(server.dataDir(), "auth/oauth/token.json").toPath()), "UTF-8"));
        // The phone is masked to its first three and last four digits: 13800000000 becomes
        // 138****0000.
        assertEquals("138****0000", ((TextView) sms.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("账号密码登录", ((TextView) sms.findViewById(R.id.tv_login_account)).getText().toString());

        sms.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.tv_code)).setText("1234");
        sms.findViewById(R.id.login_btn).performClick();

        assertEquals(ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        String form = lastRequest("/auth/mobile/token/sms").body;
        // The form body is URL-encoded, so the '@' in SMS@13800000000 travels as %40. courtId=120
        // is the court picked on the login screen.
        assertTrue(form, form.contains("grant_type=mobile") && form.contains("mobile=SMS%4013800000000")
                && form.contains("code=1234") && form.contains("courtId=120"));
        // The stored token joins the token type and value from the sample token.json.
        assertEquals("bearer t1", SpUtils.getString("token", ""));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/validatecode", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/admin/user/forgetPwd", "{\"code\":0,\"msg\":\"ok\"}");
        // The reset screen gets its phone number from the lookup made in fromLogin.
        SendVerificationCodeForgetActivity code = fromLogin(R.id.cb_forget_pwd, SendVerificationCodeForgetActivity.class);
        code.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.et_ver_code)).setText("1234");
        code.findViewById(R.id.tv_save).performClick();

        Intent next = AppStartTest.nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The code check sends the number from the lookup and the typed code, in that order.
        assertEquals("mobile=13800000000&code=1234", lastRequest("/admin/user/validatecode").query);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        assertTrue(ScreenViews.shows(reset.findViewById(R.id.iv_new_password), R.drawable.word_xianshixinmima));
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("Newpass123");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("Newpass123");
        reset.findViewById(R.id.submit_btn).performClick();

        assertEquals(LoginNewActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The user name and court chosen on the login screen reach the reset request through two
        // screens of intent extras.
        assertEquals("password=Newpass123&username=judge&courtId=120", lastRequest("/admin/user/forgetPwd").query);
        // After a successful reset the user name is kept under Constants.USERNAME, so the login
        // screen can offer it again.
        assertEquals("judge", AESSPUtils.getString(Constants.USERNAME, ""));
    }

    @Test
    public void aNewPasswordWithoutACapitalLetterIsRefused() {
        // The reset screen is opened directly with the extras it reads. No server answer is
        // needed, since the password is refused before any request is made.
        Intent intent = new Intent().putExtra("fayuanId", "120").putExtra("userName", "judge").putExtra("phone", "13800000000");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("newpass123");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass123");
        reset.findViewById(R.id.submit_btn).performClick();

        assertEquals("新密码输入错误！密码中至少包含一个大写字母", ShadowToast.getTextOfLatestToast());
        // A null last request proves that nothing was sent to forgetPwd.
        assertNull(lastRequest("/admin/user/forgetPwd"));
    }

    /** The confirmation typed before the new password: 提交 is usable once both are filled. */
    @Test
    public void aPasswordResetCanBeSentWhenTheConfirmationIsTypedFirst() {
        // Typing the confirmation first must still enable the button once the new password is
        // filled as well.
        Intent intent = new Intent().putExtra("fayuanId", "120").putExtra("userName", "judge").putExtra("phone", "13800000000");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("Newpass123");
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("Newpass123");
        assertTrue(reset.findViewById(R.id.submit_btn).isEnabled());
    }

    /** A court search of two pages, one court on each: scrolling on adds the second page's court once. */
    @Test
    public void theCourtSearchsSecondPageIsAddedOnce() throws Exception {
        // The same answer serves both pages, so page 2 brings the same court again. A count of 2
        // shows it was appended exactly once, neither dropped nor added twice.
        server.answer("/admin/dept/search", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"pages\":2,\"records\":"
                + "[{\"courtId\":\"130\",\"name\":\"示例县人民法院\"}]}}");
        ExecueSelectCourtSearchActivity search = Robolectric.buildActivity(ExecueSelectCourtSearchActivity.class).setup().get();
        SearchExecueView box = search.findViewById(R.id.searchView);
        box.getEditTextView().setText("人民法院");
        box.getEditTextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView courts = search.findViewById(R.id.recycle);
        // shown is the adapter's live data list, so the waits below see rows as they are added.
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) courts.getAdapter()).getData();
        waitUntil(() -> Login.rowWith(courts, "示例县人民法院") != null); // the list's footer asks for page 2
        // The wait needs both the page-2 request and the grown list, because the request can be
        // logged before its rows reach the adapter.
        waitUntil(() -> lastRequest("/admin/dept/search").query.contains("current=2") && shown.size() > 1);
        assertEquals(2, shown.size());
    }

    @Test
    public void theCourtPickersSearchFindsACourtByName() throws Exception {
        Login.serveCourtsAndToken();
        server.answer("/admin/dept/search", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"pages\":1,\"records\":"
                + "[{\"courtId\":\"130\",\"name\":\"示例县人民法院\"}]}}");
        ExecueSelectCourtActivity picker = Robolectric.buildActivity(ExecueSelectCourtActivity.class).setup().get();
        SearchExecueView pickerSearch = picker.findViewById(R.id.searchView);
        // Tapping the box does not search in place; it starts the search screen for a result.
        pickerSearch.getEditTextView().performClick();
        Intent intent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(ExecueSelectCourtSearchActivity.class.getName(), intent.getComponent().getClassName());

        ExecueSelectCourtSearchActivity search = Robolectric.buildActivity(ExecueSelectCourtSearchActivity.class, intent).setup().get();
        assertTrue(ScreenViews.shows(search.findViewById(R.id.clear_data), R.drawable.word_qingchu)); // clearing the search history reads 清除
        SearchExecueView box = search.findViewById(R.id.searchView);
        box.getEditTextView().setText("县");
        box.getEditTextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView courts = search.findViewById(R.id.recycle);
        waitUntil(() -> Login.rowWith(courts, "示例县人民法院") != null);
        Login.rowWith(courts, "示例县人民法院").performClick();

        // The query is decoded before the comparison: page 1, 20 per page, and the typed name.
        assertEquals("current=1&size=20&name=县", java.net.URLDecoder.decode(lastRequest("/admin/dept/search").query, "UTF-8"));
        // The search term is kept as a JSON array under lately_court_search, which is the search
        // history.
        assertEquals("[\"县\"]", SpUtils.getString("lately_court_search", ""));
        // The search screen's result is handed back by hand, because Robolectric does not deliver
        // it between screens built separately. The picker then finishes with RESULT_OK and the
        // court's id and name.
        shadowOf(picker).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("130", shadowOf(picker).getResultIntent().getStringExtra("courtId"));
        assertEquals("示例县人民法院", shadowOf(picker).getResultIntent().getStringExtra("courtName"));
    }

    @Test
    public void fiveQuickTapsOnTheLoginTitleOpenTheServerAddressEditor() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // With the looper paused, the five clicks run back to back without the clock moving, which
        // counts as quick taps.
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.iv_title).performClick();
        }
        Intent intent = AppStartTest.nextStarted();
        assertEquals(AlterAdressActivity.class.getName(), intent.getComponent().getClassName());
        // HOST is static and shared by all tests. It is saved here and restored in finally, and
        // initHost rebuilds the derived URLs: a host H gives H/v2/auth/oauth/token while edited
        // and H/auth/oauth/token again afterwards.
        String host = ExecuteConstants.HOST;
        try {
            AlterAdressActivity editor = Robolectric.buildActivity(AlterAdressActivity.class, intent).setup().get();
            assertEquals(host, ((EditText) editor.findViewById(R.id.et_ip_execute)).getText().toString());
            ((EditText) editor.findViewById(R.id.et_ip_execute)).setText(host + "/v2");
            editor.findViewById(R.id.bt_sure).performClick();
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(host + "/v2/auth/oauth/token", ExecuteConstants.EXECUTE_LOGIN);
        } finally {
            ExecuteConstants.HOST = host;
            ExecuteConstants.initHost();
        }
    }

    @Test
    public void aLoginFromANewDeviceBindsItWithAnSmsCodeBeforeTheHomeScreen() throws Exception {
        Login.serveCourtsAndToken();
        File token = new File(server.dataDir(), "auth/oauth/token.json");
        // The sample token is changed to newDevice yes with a phone, which makes the login screen
        // start the device screen for a result instead of the home screen.
        server.answer("/auth/oauth/token", new String(Files.readAllBytes(token.toPath()), "UTF-8")
                .replace("\"newDevice\":\"no\"", "\"newDevice\":\"yes\",\"phone\":\"13800000000\""));
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/validatecode", "{\"code\":0,\"msg\":\"验证成功\"}");
        server.answer("/admin/sysuserdevice/deviceBind", "{\"code\":0,\"msg\":\"ok\"}");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        Login.fillIn(login, "judge", "secret");
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ReplacementDeviceActivity.class.getName(), intent.getComponent().getClassName());
        // The start for a result is also queued as a plain start. It is removed here so the final
        // check sees the home screen and not the device screen.
        AppStartTest.nextStarted();

        ReplacementDeviceActivity device = Robolectric.buildActivity(ReplacementDeviceActivity.class, intent).setup().get();
        assertEquals("138****0000", ((TextView) device.findViewById(R.id.et_phone)).getText().toString());
        device.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) device.findViewById(R.id.et_ver_code)).setText("1234");
        device.findViewById(R.id.tv_save).performClick();
        // The device screen finishes only after the bind succeeds, so waiting for isFinishing also
        // waits for the bind reply.
        waitUntil(device::isFinishing);

        // Only the start of the query is fixed: the value after sbhm varies, and userId 1001 comes
        // from the sample token.
        assertTrue(lastRequest("/admin/sysuserdevice/deviceBind").query.startsWith("userId=1001&phoneNumber=13800000000&code=1234&sbhm="));
        // Passing the device screen's result back to the login screen is what makes it open the
        // home screen.
        shadowOf(login).receiveResult(intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        assertEquals(ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }

    /** A refused device bind leaves the code screen open with 重新发送 usable for a new code. */
    @Test
    public void aRefusedDeviceBindLetsANewCodeBeRequested() throws Exception {
        Login.serveCourtsAndToken();
        File token = new File(server.dataDir(), "auth/oauth/token.json");
        server.answer("/auth/oauth/token", new String(Files.readAllBytes(token.toPath()), "UTF-8")
                .replace("\"newDevice\":\"no\"", "\"newDevice\":\"yes\",\"phone\":\"13800000000\""));
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/validatecode", "{\"code\":0,\"msg\":\"验证成功\"}");
        // code 1 makes the bind answer a failure that carries the toast text checked below.
        server.answer("/admin/sysuserdevice/deviceBind", "{\"code\":1,\"msg\":\"设备绑定失败\"}");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        Login.fillIn(login, "judge", "secret");
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ReplacementDeviceActivity device = Robolectric.buildActivity(ReplacementDeviceActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        TextView send = device.findViewById(R.id.tv_send_code);
        send.performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) device.findViewById(R.id.et_ver_code)).setText("1234");
        device.findViewById(R.id.tv_save).performClick();
        // The wait covers both the bind request and its failure toast, so the state checks below
        // run after the reply has been handled.
        waitUntil(() -> lastRequest("/admin/sysuserdevice/deviceBind") != null && "设备绑定失败".equals(ShadowToast.getTextOfLatestToast()));

        // After a refused bind the screen stays open and the send button is usable again with its
        // resend label.
        assertTrue(!device.isFinishing() && send.isEnabled());
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void aFirstLoginVerifiesThePhoneAndThenChangesThePassword() throws Exception {
        Login.serveCourtsAndToken();
        File token = new File(server.dataDir(), "auth/oauth/token.json");
        // modpass changed from yes to no, with a phone added, sends the login to the
        // phone-verification screen and then to the password change.
        server.answer("/auth/oauth/token", new String(Files.readAllBytes(token.toPath()), "UTF-8")
                .replace("\"modpass\":\"yes\"", "\"modpass\":\"no\",\"phone\":\"13800000000\""));
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/validatecode", "{\"code\":0,\"msg\":\"验证成功\"}");
        server.answer("/admin/sysuserdevice/deviceBind", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/admin/user/bindMobile", "{\"code\":0,\"msg\":\"绑定成功\"}");
        server.answer("/admin/user/updatePwd", "{\"code\":0,\"msg\":\"修改成功\"}");
        server.answer("/api/getIncidentType", "{\"iserror\":false,\"data\":[]}");
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        Intent intent = AppStartTest.nextStarted();
        assertEquals(UpdateSendVerificationCodeActivity.class.getName(), intent.getComponent().getClassName());

        UpdateSendVerificationCodeActivity verify = Robolectric.buildActivity(UpdateSendVerificationCodeActivity.class, intent).setup().get();
        verify.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText("1234");
        verify.findViewById(R.id.tv_save).performClick();
        Intent next = AppStartTest.nextStarted();
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        // On this path the code check goes to bindMobile, with the phone from the token.
        assertEquals("mobile=13800000000&code=1234", lastRequest("/admin/user/bindMobile").query);

        UpdatePasswordActivity change = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup().get();
        assertTrue(ScreenViews.shows(change.findViewById(R.id.iv_old_password), R.drawable.word_xianshiyuanmima)
                && ScreenViews.shows(change.findViewById(R.id.iv_new_password), R.drawable.word_xianshixinmima));
        ((EditText) change.findViewById(R.id.et_user_password)).setText("secret");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("Newpass123");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("Newpass123");
        change.findViewById(R.id.submit_btn).performClick();
        assertEquals(LoginNewActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        // initPwd is the old password typed on the screen; after the change the app returns to the
        // login screen.
        assertEquals("userId=1001&initPwd=secret&newPwd=Newpass123", lastRequest("/admin/user/updatePwd").query);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewDeviceOfAUserWithoutAPhoneBindsANewPhone() throws Exception {
        Login.serveCourtsAndToken();
        File token = new File(server.dataDir(), "auth/oauth/token.json");
        // newDevice yes without a phone sends the login to the bind-phone screen, where the user
        // types a number.
        server.answer("/auth/oauth/token", new String(Files.readAllBytes(token.toPath()), "UTF-8")
                .replace("\"newDevice\":\"no\"", "\"newDevice\":\"yes\""));
        // The SMS answer is for the newly typed number 13900000000, not for a number from the
        // token.
        server.answer("/admin/mobile/13900000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/validatecode", "{\"code\":0,\"msg\":\"验证成功\"}");
        server.answer("/admin/sysuserdevice/deviceBind", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/admin/user/bindMobile", "{\"code\":0,\"msg\":\"绑定成功\"}");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        Login.fillIn(login, "judge", "secret");
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(LoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        AppStartTest.nextStarted();

        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_name)).setText("张法官");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000000");
        bind.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_ver_code)).setText("1234");
        bind.findViewById(R.id.tv_save).performClick();
        waitUntil(bind::isFinishing);

        assertEquals("mobile=13900000000&code=1234", lastRequest("/admin/user/bindMobile").query);
        // The newly bound number is also the one sent with the device bind.
        assertTrue(lastRequest("/admin/sysuserdevice/deviceBind").query.contains("phoneNumber=13900000000"));
        // Returning the bind screen's result to the login screen opens the home screen, as it does
        // after a device bind.
        shadowOf(login).receiveResult(intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }
}
