/*
 * Lets the signed-in user request an SMS code for their phone number and then, on save, runs a
 * three-step server chain that checks the code, binds the device and binds the phone. onCreate
 * fills in the name and a masked phone from the user info held by ContextApplicationLike, wires
 * the listeners and builds a 60-second resend countdown, which sendNewCode restarts after each
 * successful request. Saving calls checkData, whose success calls bindDevices, whose success calls
 * bindPhone. Each step shows a dialog and closes it on either outcome, so a failure at any step
 * stops the chain. originPhone is shared state: once the user edits the phone field, the field's
 * focus listener and text watcher keep it equal to the field, and both click branches prefer it
 * when it has 11 characters.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivitySH;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RxTimer;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机号发送验证码
 */
public class UpdateSendVerificationCodeActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_phone)
    EditText etPhone;

    private Context mContext;
    private long time;
    /**
     * Null until initTimer runs, and null again after onFinish, which is why sendNewCode rebuilds
     * it before starting it.
     */
    CountDownTimer timer;
    /**
     * Optional extra from the launching intent, passed on unchanged to UpdatePasswordActivity when
     * bindPhone succeeds.
     */
    private String post;
    RxTimer rxTimer;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    /**
     * Mirrors the check box; on save it becomes xrsb "0" when true and "1" when false.
     */
    private boolean isRemember = true;
    /**
     * Starts as the stored phone, but every edit after onCreate overwrites it with the field's
     * text, so it holds what the user typed rather than the account value.
     */
    private String originPhone;
    private String phone;

    private String usreId;
    private String sbhm;
    private String xrsb;
    private String phoneHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_send_verification_layout);
        initSystemBar(true, R.color.white);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        Intent intent = getIntent();
        // Registered here and unregistered in onDestroy; because the subscriber is sticky, a type
        // 1 AppManagerEvent posted earlier is delivered right away and can finish this screen at
        // once.
        EventBus.getDefault().register(this);
        initSystemBar(false, R.color.theme_news_color);

        etName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        etName.setFocusable(false);

        // Concatenating with an empty string turns the id into text for the device-bind query.
        usreId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        sbhm = Utils.getDivicesNumbr(this);
        originPhone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone() + "";
        PLog.i("dev.log", "originPhone" + originPhone);
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post");
        }
        // Only an 11-character number is masked: "13812345678" keeps the first three characters
        // and those from index 7 on, showing "138****5678".
        if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
            phoneHide = originPhone.substring(0, 3) + "****" + originPhone.substring(7);
            // This setText runs before the phone text watcher is added below, so the masked text
            // does not overwrite originPhone.
            etPhone.setText(phoneHide);
            etPhone.setEnabled(true);
        }
        etVerCode.setFocusable(true);
        etVerCode.setFocusableInTouchMode(true);
        etVerCode.requestFocus();

        // The top bar's back button, like onBackPressed, opens LoginNewActivity before closing
        // this screen.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
                finish();
            }
        });

        cbRememberPwd.setChecked(isRemember);

        cbRememberPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.isRemember = isChecked;
            cbRememberPwd.setChecked(isChecked);
        });

        initTimer();

        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes here; the save button can be clicked either way, and
                // onViewClicked does the real checks.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(s.toString())) {//手机号和验证码都不为空时切换保存按钮的背景
                    tvSave.setBackground(getResources().getDrawable((R.drawable.login_btn_bg_execute)));
                } else {
                    tvSave.setBackground(getResources().getDrawable((R.drawable.login_btn_bg_execute_inital)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On any focus change, gained or lost, the masked text is replaced with the full
                // originPhone so the user edits the real digits.
                etPhone.setText(originPhone);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Keeps originPhone in step with the field, because the send and save branches
                // read originPhone instead of the field.
                originPhone = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void initTimer() {
        try {
            // Runs 60 seconds in 1-second ticks and shows whole seconds, so 45300 ms left reads
            // "(45)"; the button stays disabled until onFinish.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    tvSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    // Because cancelling and clearing happen here, checkData can call onFinish
                    // directly to stop a running countdown early and re-enable the button.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNewCode(String mobile) {
        showDialog();
        // Uses the client without a token; the number is appended as a path segment before the
        // fixed suffix.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + mobile + "/SIGNZHZX",
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean responseBean) {
                        disDialog();
                        // onFinish leaves timer null, so a request made after a countdown has
                        // ended needs a fresh timer.
                        if (timer == null) {
                            initTimer();
                        }
                        timer.start();
                        CustomToast.showToast(responseBean.getMsg());
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Cancelled so that no later tick touches the views that unbind has just cleared.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_clear_code, R.id.tv_send_code, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_code:
                etVerCode.setText("");
                break;
            case R.id.tv_send_code:
                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                }
                // phone is also the fallback number for save, so it is set only once the send
                // button has been pressed.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                }
                // The length check applies to the field text, which may be the masked form:
                // "138****5678" passes with 11 characters, and the code then goes to originPhone.
                if (phone.length() != 11) {
                    CustomToast.showToast("请输入正确的手机号码");
                    return;
                }
                // An 11-character originPhone wins; otherwise the field text is sent.
                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                    sendNewCode(originPhone);
                } else {
                    sendNewCode(etPhone.getText().toString());
                }

                break;
            case R.id.tv_save:
                String code = etVerCode.getText().toString();
                // etName is filled from user info and is not focusable, so this check fails only
                // when the stored name is empty.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    CustomToast.showToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }
                if (isRemember) {
                    xrsb = "0";
                } else {
                    xrsb = "1";
                }
                // Same choice as for sending: originPhone when it has 11 characters, otherwise the
                // number captured at the last send press.
                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                    checkData(originPhone, code);
                } else {
                    checkData(phone, code);
                }
                break;
        }
    }

    /**
     * This is the second step of save. It runs only after checkData succeeds, and on success it
     * goes on to bindPhone. A failure here reports the error, closes the dialog and stops the chain.
     */
    private void bindDevices(String userId, String phoneNumber, String sbhm, String code, String xrsb) {
        showDialog();
        // Parameters are joined into the query string exactly as given, and this step uses the
        // token-carrying client, unlike checkData.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DEVICE_BIND + "?userId=" + userId + "&phoneNumber=" + phoneNumber +
                        "&code=" + code + "&sbhm=" + sbhm + "&xrsb=" + xrsb,
                new BeanCallBack<ExecuteBaseBean>() {
                    private String modpass;

                    @Override
                    public void onSuccess(ExecuteBaseBean responseBean) {
                        CustomToast.showToast("成功");

                        try {
                            // Only when the box was checked ("0") is the stored USERNAME copied to
                            // USERNAME_DEVICE; a failure here is printed and does not stop
                            // bindPhone.
                            if ("0".equalsIgnoreCase(xrsb)) {
                                String username = AESSPUtils.getString(Constants.USERNAME, "");
                                AESSPUtils.saveString(Constants.USERNAME_DEVICE, username);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        disDialog();
                        // The same number and code that passed checkData are sent again to bind
                        // the phone.
                        bindPhone(phoneNumber, code);
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);
    }

    private void bindPhone(String phone, String code) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.BIND_MOBILE + "?mobile=" + phone + "&code=" + code,
                new BeanCallBack<ExecuteBaseBean>() {
                    private String modpass = "";

                    @Override
                    public void onSuccess(ExecuteBaseBean responseBean) {
                        CustomToast.showToast(responseBean.getMsg());
                        disDialog();
                        // Updates the cached user info so later screens see the new number without
                        // reloading it.
                        ContextApplicationLike.getExecueUserInfo().getUser_info().setPhone(phone);
                        modpass = ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass();
                        // A modpass of "no" sends the user to UpdatePasswordActivity with the new
                        // phone and isSuccess; any other value clears the saved password and
                        // returns to LoginNewActivity.
                        if ("no".equalsIgnoreCase(modpass)) {
                            Intent intent = new Intent(mContext, UpdatePasswordActivity.class);
                            intent.putExtra("isSuccess", true);
                            intent.putExtra("phone", phone);
                            if (!TextUtils.isEmpty(post)) {
                                intent.putExtra("post", post);
                            }
                            startActivity(intent);
                            finish();
                        } else {

                            AESSPUtils.saveString(Constants.PASSWORD, "");
                            Intent intent = new Intent(getBaseContext(), LoginNewActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);
    }


    private void checkData(String mobile, String code) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.VALIDATECODE + "?mobile=" + mobile + "&code=" + code,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean responseBean) {
                        CustomToast.showToast(responseBean.getMsg());
                        disDialog();
                        // Resets the resend button at once, since the code has been accepted.
                        if (timer != null) {
                            timer.onFinish();
                        }

                        PLog.i("dev.log", "originPhone" + "................" + originPhone);
                        // mobile and code pass through unchanged; usreId and sbhm come from
                        // onCreate, and xrsb comes from the save click.
                        bindDevices(usreId, mobile, sbhm, code, xrsb);
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);
    }

    @Override
    public void onBackPressed() {
        // Opens the login screen, then lets the default handling close this one.
        startActivity(new Intent(mContext, LoginNewActivity.class));
        super.onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainThord(AppManagerEvent event) {
        PLog.d("mainThord===");
        // Only type 1 acts; other types are ignored.
        if (event.getType() == 1) {
            PLog.outPutLog(" back to login  ");
            // A Constants.TYPE of 2 or 4 picks LoginNewActivitySH and any other value picks
            // LoginNewActivity; both are opened with IS_REGISTERJGPUSH set to true, and this
            // screen finishes.
            if (Constants.TYPE == 2||Constants.TYPE == 4) {
                startActivity(new Intent(mContext, LoginNewActivitySH.class).putExtra(Constants.IS_REGISTERJGPUSH, true));
                finish();
            } else {
                startActivity(new Intent(mContext, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true));
                finish();
            }
        }
    }
}
