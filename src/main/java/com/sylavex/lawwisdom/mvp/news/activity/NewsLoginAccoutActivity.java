/*
 * Handles phone-and-password sign-in for the news section. onCreate binds the views, colours the
 * status bar and makes the title bar's right-hand text open the registration screen. The privacy,
 * forgot-password and SMS-login texts each open another screen. The login text checks the phone
 * field and the consent checkbox before calling login. login posts the credentials through
 * HttpConnectionUtils; on success the Callback stores the parsed LoginInfoBean through AESSPUtils
 * under Constants.USER_NEWS_STR and moves to the success screen, while an error reply shows toasts
 * and keeps the user here.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 新闻登录页面账号登录
 */
public class NewsLoginAccoutActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_password_forget)
    TextView tvPasswordForget;
    @BindView(R.id.tv_message_login)
    TextView tvMessageLogin;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set by the bind in onCreate and released in onDestroy; the null check there covers a destroy
     * that happens before the bind ran.
     */
    private Unbinder unbinder;
    /**
     * Shared by every navigation handler, and each click overwrites it before startActivity, so it
     * only ever holds the most recent Intent.
     */
    Intent intent;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_accout);
        // Must run after setContentView so the id lookups find this layout's views; the topview
        // calls below rely on the bound field.
        unbinder = ButterKnife.bind(this);
        this.topview.setFinishActivity(this);
        this.topview.setRightText("注册");
        mContext = this;
        initSystemBar(false, R.color.theme_news_color);
        this.topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, NewsPrivacyConsentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * One handler serves both ids and picks the target screen by switching on the clicked view's
     * id; an id not listed does nothing.
     */
    @OnClick({R.id.tv_message_login, R.id.tv_password_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_password_forget:
                intent = new Intent(mContext, NewsForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_message_login:
                intent = new Intent(mContext, NewsLoginCaptchaAccoutActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Trimming means input such as " 13800000000 " reaches isPhone and the request without the
        // surrounding spaces.
        String phone = etTel.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {
            ToastUtils.showToast("手机号码格式不正确");
            return;
        }
        if (!cbSelect.isChecked()) {
            ToastUtils.showToast("请勾选隐私条款");
            return;
        }

        login(phone, password);
    }


    /**
     * Builds the form sent to Constants.LOGIN_USER: userCode holds the phone, upw the password and
     * type the fixed value "2".
     */
    public void login(String phone, String password) {
        HashMap<String, String> params = new HashMap<String, String>();
        Utils.getDivicesNumbr(mContext);//获取手机的id
        params.put("userCode", phone);
        params.put("upw", password);
        params.put("type", "2");
        // Only the key set is logged, so the password value is not written to the log.
        PLog.i("manny", "params =" + params.keySet());
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                String log = e == null ? "网络异常" : Log.getStackTraceString(e);
                PLog.e("manny", log);
                PLog.i("manny", "网络或服务器异常，请稍后重试");
                disDialog();

                PLog.e("manny", "-----------------------------" + e.getMessage());
                // The toast and finish run through runOnUiThread, so a network failure closes this
                // screen rather than leaving it open for a retry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.obj = "网络或服务器异常，请稍后重试";
                        ToastUtils.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once, then the response is closed; both the
                // JSONObject check and the Gson parse work from that same string.
                try {
                    String json = response.body().string();
                    PLog.i("manny", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jsonObject = new JSONObject(json);//包含了整个json的所有数据
                    boolean isError = jsonObject.getBoolean("iserror");
                    String message = jsonObject.getString("message");
                    // When iserror is true the server's message is shown, followed by a fixed
                    // wrong-credentials toast, and the screen stays open.
                    if (isError) {
                        disDialog();
                        ToastUtils.showToast(message);
                        ToastUtils.showToast("账号或密码错误");
                    } else {
                        ToastUtils.showToast("登录成功");
                        // The whole reply is parsed into LoginInfoBean, then serialised again with
                        // Gson for storage, so later readers get the bean's fields rather than the
                        // raw reply.
                        LoginInfoBean loginInfoBean = ParseJsonUtils.parseByGson(json, LoginInfoBean.class);
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                        PLog.i("manny", "userinfo" + loginInfoBean.getData().getName() + loginInfoBean.getData().getPhoto());
                        Intent intent = new Intent(mContext, NewsLoginSucessActivity.class);
                        startActivity(intent);
                        // Finishing after starting the success screen takes this screen off the
                        // back stack.
                        finish();
                    }
                } catch (Exception ex) {
                    // Any exception here, such as a missing "iserror" or "message" key or a parse
                    // failure, dismisses the dialog, logs the error and shows a retry message.
                    disDialog();
                    PLog.e("manny", Log.getStackTraceString(ex));
                    ToastUtils.showToast("网络或服务器异常，请稍后重试");
                }
            }
        });
    }
}
