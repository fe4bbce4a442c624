/*
 * Handles SMS-code sign-in for the news section. The send-code button checks the phone number,
 * asks the server for a code through HttpWorkUtils and, on success, starts a 60-second
 * CountDownTimer that disables the button and counts down on its label. The login text checks
 * phone and consent, then calls login, which posts the phone and entered code to the same
 * HttpConnectionUtils.login endpoint as password sign-in, adding a yanzhengma flag. A successful
 * reply stores the parsed LoginInfoBean through AESSPUtils, cancels any running timer and opens
 * the success screen. onDestroy cancels the timer before unbinding the views.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ForgetPwdSendSuccessBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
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
 * 短信验证码登录
 */
public class NewsLoginCaptchaAccoutActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private Unbinder unbinder;
    Intent intent;
    Context mContext;
    // 倒计时控件
    CountDownTimer timer;
    private long time;
    /**
     * Overwritten from the input field on every send-code or login click, so it always reflects
     * the latest click.
     */
    private String phone;
    private String validateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_captcha_accout);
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
        // The timer is cancelled before unbind because onTick and onFinish write to btSendCode,
        // which unbind sets to null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.bt_send_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send_code:
                // Trimmed here, as in the login branch, so surrounding spaces never reach isPhone
                // or the request.
                phone = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                if (!Utils.isPhone(mContext,phone)) {
                    ToastUtils.showToast("请填写正确的手机号");
                    return;
                }
                // The code request carries only the phone number, under the key tel.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tel", phone);
                // The dialog shown here is dismissed in both onSuccess and onFail.
                showDialog();
                HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, hashMap, new BeanCallBack<ForgetPwdSendSuccessBean>() {
                    @Override
                    public void onSuccess(ForgetPwdSendSuccessBean bean) {
                        CustomToast.showToast("短信发送成功");
                        time = System.currentTimeMillis();
                        disDialog();
                        // timer is null before the first successful send and again after onFinish
                        // or onDestroy clears it, so a fresh timer is built each round; if one is
                        // still present, start is called on the existing one.
                        if (timer == null) {
                            initTimer();
                        }
                        timer.start();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        // Any failure from the code request dismisses the dialog and passes the
                        // error object to handleError without starting the countdown.
                        handleError(error);
                    }
                }, ForgetPwdSendSuccessBean.class);
                break;
            case R.id.tv_login:
                phone = etTel.getText().toString().trim();
                // The code is read and trimmed, but only the phone and consent are checked, so an
                // empty code is still sent to login.
                validateCode = tvValidateCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                if (!Utils.isPhone(mContext, phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                if (!cbSelect.isChecked()) {
                    ToastUtils.showToast("请勾选隐私条款");
                    return;
                }
                login(phone, validateCode);
                break;
        }
    }

    private void initTimer() {
        try {
            // Counts down 60000 ms in 1000 ms steps; with 45000 ms left, millisUntilFinished /
            // 1000 is 45 and the label shows that number.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                            // Disabling on every tick keeps the button off for the whole
                            // countdown, so no new code can be requested until onFinish.
                            btSendCode.setEnabled(false);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the password-login form, but upw carries the SMS code, and yanzhengma is set to "1"
     * next to the fixed type "2".
     */
    public void login(String phone, String validateCode) {
        HashMap<String, String> params = new HashMap<String, String>();
        Utils.getDivicesNumbr(mContext);//获取手机的id
        params.put("userCode", phone);
        params.put("upw", validateCode);
        params.put("type", "2");
        params.put("yanzhengma","1");
        // Only the keys are logged, so neither the phone number nor the code appears in the log.
        PLog.i("manny", "params =" + params.keySet());
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                String log = e == null ? "网络异常" : Log.getStackTraceString(e);
                PLog.e("manny", log);
                PLog.i("manny", "网络或服务器异常，请稍后重试");
                disDialog();

                PLog.e("manny", "-----------------------------" + e.getMessage());
                // The failure toast and finish run through runOnUiThread, so a network error
                // closes this screen.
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
                try {
                    String json = response.body().string();
                    PLog.i("manny", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jsonObject = new JSONObject(json);//包含了整个json的所有数据
                    boolean isError = jsonObject.getBoolean("iserror");
                    String message = jsonObject.getString("message");
                    // An error reply shows the server message and a fixed toast, leaves the timer
                    // running and keeps the screen open.
                    if (isError) {
                        disDialog();
                        ToastUtils.showToast(message);
                        ToastUtils.showToast("账号或密码错误");
                    } else {
                        ToastUtils.showToast("登录成功");
                        LoginInfoBean loginInfoBean = ParseJsonUtils.parseByGson(json, LoginInfoBean.class);
                        PLog.i("manny", "userinfo" + loginInfoBean.getData().getName() + loginInfoBean.getData().getPhoto());
                        Intent intent = new Intent(mContext, NewsLoginSucessActivity.class);
                        // The login info is saved before this screen finishes, so it is already
                        // stored when the success screen starts.
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                        // 倒计时结束后 timer 已置空
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Finishing after starting the success screen takes this screen off the
                        // back stack.
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ex) {
                    // A reply that is not valid JSON or lacks iserror or message only dismisses
                    // the dialog here; no toast is shown and the screen stays open.
                    disDialog();
                }
            }
        });
    }
}
