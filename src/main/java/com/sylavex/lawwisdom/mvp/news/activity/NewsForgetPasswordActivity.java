/*
 * Lets a user reset a forgotten password using a phone number, an SMS code and a new password. The
 * send-code button posts the phone number. Each successful send starts or restarts a shared
 * 60-second CountDownTimer, which keeps the button disabled and counts down on its label. The
 * submit action checks the inputs and the privacy checkbox, then posts phone, code and new
 * password. On success it opens the account login screen and closes this one. The timer field is
 * shared by the send, submit and destroy paths, and the submit, finish and destroy paths cancel
 * and clear it.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ForgetPwdSendSuccessBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.HashMap;

public class NewsForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.topview)//新闻专用topview
            TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tel_title)
    TextView telTitle;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    Context mContext;
    private Unbinder unbinder;
    /**
     * Null until the first successful code request, and set back to null when the countdown
     * finishes, the reset succeeds or the activity is destroyed.
     */
    CountDownTimer timer;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_forget_password);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, NewsPrivacyConsentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before unbinding stops a pending tick from writing to the send-code button
        // after its field has been cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The checks run in this order and stop at the first failure: empty phone, empty code, phone
     * format via Utils.isPhone, then the privacy checkbox. The password is sent as entered.
     */
    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        String userTel = etTel.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = tvValidateCode.getText().toString().trim();
        if (TextUtils.isEmpty(userTel)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码为空");
            return;
        }
        if (!Utils.isPhone(mContext, userTel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }

        if (!cbSelect.isChecked()) {
            ToastUtils.showToast("请勾选隐私条款");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userTel);
        map.put("validateCode", code);
        map.put("pwd", password);
        // Both callbacks below dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.RETRIEVEPWD, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // The toast text comes from the server response, not from a fixed string.
                CustomToast.showToast(bean.message);
                disDialog();
                // the countdown may already have finished and cleared the timer
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Opening the login screen and then finishing means Back does not return to this
                // form.
                Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }

    /**
     * Requests an SMS code. Unlike the submit path, the phone text here is checked and sent
     * without trimming.
     */
    @OnClick(R.id.bt_send_code)
    public void onViewClicked() {
        String tel = etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {//手机号为空
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, tel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, map, new BeanCallBack<ForgetPwdSendSuccessBean>() {
            @Override
            public void onSuccess(ForgetPwdSendSuccessBean bean) {
                CustomToast.showToast("短信发送成功");
                long waitTime = System.currentTimeMillis();
                disDialog();
                //开启定时器60秒倒计时
                if (timer == null) {
                    initTimer();
                }
                // If a countdown still exists, start() restarts that same timer from the full 60
                // seconds instead of building a second one.
                timer.start();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ForgetPwdSendSuccessBean.class);
    }

    //初始化定时器
    private void initTimer() {
        // Builds a 60-second timer that ticks once per second. It is only created here; the caller
        // starts it.
        try {
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated: at 59,400 ms left, 59400 / 1000 gives
                    // 59.
                    btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    // Disabling the button on every tick keeps it off for the whole countdown, so
                    // no new code can be requested until onFinish runs.
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    // Clearing the field lets the next successful request build a fresh timer. It
                    // also tells the submit and destroy paths there is nothing to cancel.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
