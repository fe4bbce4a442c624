package com.sylavex.lawwisdom;

import android.view.View;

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

    private View meTab() throws Exception {
        server.answer("/admin/mine/userInfo", "{\"code\":0,\"data\":{\"userPostName\":\"执行法官\",\"isIdCardAuthen\":\"1\","
                + "\"isOthersAuthen\":\"0\",\"reAuthenNum\":\"2\",\"email\":\"judge@court.example\"}}");
        ExecuteActivity home = HomeScreen.open();
        return HomeScreen.tab(home, R.id.navigation_me).getView();
    }

    @Test
    public void theMeTabShowsTheProfileFromTheServer() throws Exception {
        View me = meTab();
        waitUntil(() -> "执行法官".equals(HomeScreen.text(me, R.id.tv_user_duty)));
        assertEquals("张法官", HomeScreen.text(me, R.id.tv_user_name));
        assertEquals(Login.COURT, HomeScreen.text(me, R.id.tv_court_name));
        assertEquals("通过", HomeScreen.text(me, R.id.tv_verified_result));
        assertTrue(lastRequest("/admin/mine/userInfo").query.contains("userId=1001"));
    }

    @Test
    public void theProfileScreenSavesANewEmail() throws Exception {
        server.answer("/admin/mine/updateUserInfo", "{\"code\":0,\"msg\":\"修改成功\"}");
        View me = meTab();
        waitUntil(() -> "执行法官".equals(HomeScreen.text(me, R.id.tv_user_duty)));
        me.findViewById(R.id.rl_view_user_msg).performClick();
        Intent intent = HomeScreen.started();
        UserInformationActivity profile = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        assertEquals("judge@court.example", HomeScreen.text(profile.getWindow().getDecorView(), R.id.tv_mail));

        profile.findViewById(R.id.iv_edit_email).performClick();
        ((TextView) profile.findViewById(R.id.tv_mail)).setText("new@court.example");
        ScreenViews.withText(profile.getWindow().getDecorView(), "保存").performClick();
        waitUntil(() -> lastRequest("/admin/mine/updateUserInfo") != null);
        String form = lastRequest("/admin/mine/updateUserInfo").body;
        assertTrue(form, form.contains("email=new%40court.example") && form.contains("userId=1001"));
    }

    @Test
    public void switchingAccountsClearsTheTokenLogsOutAndOpensTheLogin() throws Exception {
        View me = meTab();
        me.findViewById(R.id.switch_account).performClick();
        waitUntil(() -> lastRequest("/auth/token/logout") != null);
        assertEquals("DELETE", lastRequest("/auth/token/logout").method);
        assertEquals("", SpUtils.getString("token", ""));
        assertEquals(LoginNewActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneSendsTheCodeRequestAndThenTheBinding() throws Exception {
        server.answer("/admin/mobile/13800000000/SIGNZHZX", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer("/admin/user/bindMobile", "{\"code\":0,\"msg\":\"绑定成功\"}");
        HomeScreen.open();
        // as 账号与安全 (SecuritySettingsActivity) opens it
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000000");
        bind.findViewById(R.id.tv_yzm_send).performClick();
        waitUntil(() -> lastRequest("/admin/mobile/13800000000/SIGNZHZX") != null);

        ((EditText) bind.findViewById(R.id.et_yzm)).setText("1234");
        bind.findViewById(R.id.tv_ok).performClick();
        waitUntil(bind::isFinishing);
        assertTrue(lastRequest("/admin/user/bindMobile").query.contains("mobile=13800000000&code=1234"));
    }

    /** Picks a local picture for one side of the ID card and lets the crop write it, as the picker and crop apps do. */
    private static void pickIdSide(CertificationActivity cert, int side) throws Exception {
        cert.findViewById(side).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_local_img).performClick();
        waitUntil(() -> shadowOf(cert).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(cert).getNextStartedActivityForResult().intent;
        shadowOf(cert).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(cert).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(474, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, file);
        }
        shadowOf(cert).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void certificationTakesBothSidesOfTheIdCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        View me = meTab();
        waitUntil(() -> "通过".equals(HomeScreen.text(me, R.id.tv_verified_result))); // the attempts left (2) have come
        me.findViewById(R.id.ll_verified).performClick();
        Intent intent = HomeScreen.started();
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        pickIdSide(cert, R.id.iv_sfz1);
        pickIdSide(cert, R.id.iv_sfz2);

        for (int side : new int[]{R.id.iv_sfz1, R.id.iv_sfz2}) { // the cropped pictures replace the placeholders
            assertEquals(474, ((BitmapDrawable) ((ImageView) cert.findViewById(side)).getDrawable()).getBitmap().getWidth());
        }
    }
}
