/*
 * Lets a signed-in user change their phone number. The user enters the old number and requests an
 * SMS code for it, then submits the code together with a new number. validateCodeClicked posts the
 * old number to the code endpoint and, on success, starts a 60-second countdown that keeps the
 * send button disabled. updateTel checks every input and the privacy checkbox, then posts the old
 * number, the new number and the code. On success it writes the new number into the stored login
 * bean and opens the login screen. The shared timer field is reset to null when the countdown
 * ends, after a successful change, and in onDestroy.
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

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ForgetPwdSendSuccessBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.HashMap;

public class NewsUpdateTelActivity extends BaseActivity {
    @BindView(R.id.topview)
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
    @BindView(R.id.et_new_tel)
    EditText etNewTel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;

    /**
     * Returned by ButterKnife.bind; onDestroy uses it to null the bound view fields.
     */
    private Unbinder unbinder;
    private long time;
    /**
     * Null whenever no countdown exists; it is built lazily by initTimer and reused only while
     * non-null.
     */
    CountDownTimer timer;
    /**
     * Holds this activity. It is set at the end of onCreate, so the click handlers and network
     * callbacks that use it run after it is assigned.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_update_tel);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // Each annotated field stays null until this line runs.
        unbinder = ButterKnife.bind(this);
        // Hands the activity to the top bar so that bar's back control can finish this screen.
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        PLog.i("manny","编辑 编辑");
        mContext=this;
    }

    /**
     * Reused by the privacy click; the success callback in updateTel declares its own local intent
     * instead.
     */
    Intent intent;

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, NewsPrivacyConsentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbinding because onTick writes to btSendCode. Once unbind
        // has nulled that field, a late tick would dereference null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null)
            unbinder.unbind();

    }

    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        // Only the new number and the code are passed in; updateTel reads the old number itself
        // from etTel.
        updateTel(etNewTel.getText().toString(), tvValidateCode.getText().toString());
    }

    /**
     * Checks run in a fixed order: old number present, code present, old number format, new number
     * present, new number format, checkbox ticked. The first failure shows a single toast and
     * returns. For example, with both numbers empty and a code typed, only the old-number toast
     * appears and nothing is sent.
     */
    public void updateTel(String phone, String validateCode) {
        String tel = etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("旧手机号码为空");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (!Utils.isPhone(mContext,tel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("新手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext,phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        if (!cbSelect.isChecked()) {
            ToastUtils.showToast("请勾选隐私条款");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("validateCode",validateCode);
        // The key phone carries the old number tel, while this method's phone parameter (the new
        // number) goes under newPhone.
        map.put("phone", tel);
        map.put("newPhone", phone);
        HttpWorkUtils.getInstance().post(Constants.MODIFYPHONE, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean baseBean) {
                ToastUtils.showToast("修改手机号码成功");

                // Patches the cached login bean and saves it back as JSON under USER_NEWS_STR, so
                // later reads of the stored login see the new number.
                LoginInfoBean bean = ContextApplicationLike.getNewsLoginBean(mContext);
                bean.getData().setPhone(phone);

                AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(bean));
                // the countdown may already have finished and cleared the timer
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
                // Finishing after starting the login screen removes this form from the back stack.
                Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The server's message is shown as-is and the inputs are left filled in for
                // another attempt.
                ToastUtils.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);

    }

    /**
     * Only the old number is validated here because the code is requested for it; the new number
     * is not sent. showDialog is paired with disDialog in both callbacks.
     */
    @OnClick(R.id.bt_send_code)
    public void validateCodeClicked() {
        String tel = etTel.getText().toString();
        String phone = etNewTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext,tel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, map, new BeanCallBack<ForgetPwdSendSuccessBean>() {
            @Override
            public void onSuccess(ForgetPwdSendSuccessBean baseBean) {
                CustomToast.showToast("短信发送成功");
                time = System.currentTimeMillis();
                disDialog();
                // A fresh timer is built only when none exists. onFinish clears the field, so each
                // send after a countdown ends creates a new one.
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

    /**
     * Counts down 60000 ms in 1000 ms steps. Exceptions while building the timer are only printed,
     * which leaves timer null.
     */
    private void initTimer() {
        try {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds left: 45300 ms remaining displays 45.
                    btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    // Disabling the button on every tick keeps it unusable for the whole minute,
                    // so no second code request can start meanwhile.
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // Re-enables the button with the plain resend label. Clearing the field makes
                    // the next successful send build a new timer through initTimer.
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


}
