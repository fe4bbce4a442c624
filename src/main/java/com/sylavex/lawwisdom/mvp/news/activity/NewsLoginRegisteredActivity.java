/*
 * Registration screen that first sends an SMS code to a phone number and then registers that phone
 * with the code and an optional password. onSendCode checks the number, posts it to GET_CODE_ONLY
 * and, on success, starts a 60-second timer that keeps the send button disabled. onLogin checks
 * the phone, the password (only if one was typed) and the terms checkbox, posts the three values
 * to REGISTERED, and on success stops the timer and opens the account login screen. The timer is
 * created lazily, cleared when it finishes, and cancelled in onDestroy before the views are
 * unbound.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 类说明：用户注册页面
 */
public class NewsLoginRegisteredActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    private Unbinder unbinder;
    CountDownTimer timer;

    Context mContext;
    Intent intent;
    private String phone;
    private String password;
    private long time;
    private String validateCode;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * 密码正则表达式
     */
    private String regex="^(?=.*?[A-Z])(?=.*?[0-9])[a-zA-Z0-9]{6,20}$";
    /**
     * Starts false, so the password field begins masked; showPassword flips it on each tap.
     */
    private boolean isShowPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_registered);
        unbinder = ButterKnife.bind(this);

        topview.setFinishActivity(this);
        topview.setRightText("登录");
        mContext = this;
        initSystemBar(false, R.color.theme_news_color);
        // The "登录" text on the right of the title bar opens the account login screen without
        // closing this one.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked(){
        intent = new Intent(mContext, NewsPrivacyConsentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbind() because unbind nulls btSendCode, and a later tick
        // or finish would then touch a null button.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 密码显示、隐藏
     */
    @OnClick(R.id.iv_show_password)
    public void showPassword(){
        // Each branch swaps the masking method, flips the flag and swaps the icon. The cursor is
        // placed at the end of the text again after the swap.
        if(isShowPassword){
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.icon_login_hade_password);
        }else{
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.icon_login_show_password);
        }
    }

    // 验证码倒计时
    private void initTimer() {
        try {
            // 60000 ms in 1000 ms steps: a tick with 42300 ms left shows "重新发送(42)" because the
            // integer division drops the fraction. Each tick also disables the button, and
            // onFinish enables it again.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    // The timer nulls itself so the next successful send builds a fresh one
                    // through initTimer.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bt_send_code)
    public void onSendCode() {
        // Unlike onLogin, the number is used here without trimming.
        phone = etTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", phone);
        // The progress dialog opens before the request, and both callbacks dismiss it.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, hashMap, new BeanCallBack<ForgetPwdSendSuccessBean>() {
            @Override
            public void onSuccess(ForgetPwdSendSuccessBean response) {
                CustomToast.showToast("短信发送成功");
                time = System.currentTimeMillis();
                disDialog();
                // A timer exists here only while the earlier countdown is still running, so it is
                // reused instead of being created again.
                if (timer == null) {
                    initTimer();
                }
                timer.start();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ForgetPwdSendSuccessBean.class);
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty.
        phone = etTel.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        validateCode = tvValidateCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }

        // The password rules apply only when something was typed; an empty password passes and is
        // sent as an empty string. The regex needs 6 to 20 ASCII letters or digits with at least
        // one uppercase letter and one digit, so "Abc123" passes while "abc123" and "ABCDEF" fail.
        if(!TextUtils.isEmpty(password)){
            //验证密码输入是否合法，密码长度为6-20位、至少包含1个大写字母
            if (password.length()<6||password.length()>20){
                CustomToast.showToast(this,"新密码输入错误！密码为6-20位数");
                return;
            }

            if (!password.matches(regex)){
                CustomToast.showToast(this,"新密码输入错误！密码中至少包含一个大写字母");
                return;
            }
        }

        // The privacy-terms box is checked last, after the field checks have passed.
        if (!cbSelect.isChecked()) {
            ToastUtils.showToast("请勾选隐私条款");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("validateCode", validateCode);
        hashMap.put("password", password);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.REGISTERED, hashMap, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                // The message text from the server's response is shown as it is.
                CustomToast.showToast(response.message);
                time = System.currentTimeMillis();
                disDialog();

                // The countdown stops before navigating away, so it does not keep running once
                // registration is done.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Registration success leads to the account login screen, and this activity stays
                // on the back stack.
                Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }
}
