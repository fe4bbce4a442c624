/*
 * Lets a logged-in user rebind their account to this device after confirming an SMS code. onCreate
 * reads the user id, the device number and a phone number, taken from the "originPhone" extra or
 * else from the stored user info, and masks an 11-character number in the phone field. The
 * send-code button requests a code and, on success, starts a 60-second countdown. Save validates
 * the code through checkData, and on success bindDevices submits user, phone, device, code and the
 * remember flag. A successful bind sets RESULT_OK and closes the screen. Both back paths post
 * MsgEvent(3) and open LoginNewActivity, and a sticky AppManagerEvent of type 1 sends the user to
 * one of two login screens.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.events.MsgEvent;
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

public class ReplacementDeviceActivity extends com.sylavex.lawwisdom.Base.BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.et_name)
    EditText etName;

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
    /**
     * Built by initTimer and set to null by its own onFinish. sendNewCode rebuilds it when it is
     * null, so each successful send starts a fresh 60-second countdown.
     */
    CountDownTimer timer;


    /**
     * Set only by the send-code branch. The save branch sends this value when originPhone does not
     * have 11 characters.
     */
    private String phone;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;

    private String usreId;
    private String sbhm;
    private String phoneHide;
    private String post;
    private long time;
    private Unbinder bind;
    /**
     * "0" when the checkbox is checked and "1" otherwise. It is sent with the bind request and
     * decides whether the username is copied on success.
     */
    private String xrsb;
    /**
     * Starts true to match the checkbox, which onCreate sets from this value.
     */
    private boolean isRemember = true;
    private Context mContext;
    /**
     * Defaults to an empty string. When it holds exactly 11 characters, both the code request and
     * the validation use it instead of the phone field's text.
     */
    private String originPhone = "";
    RxTimer rxTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacement_devices_layout);
        initSystemBar(true,R.color.white);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        initSystemBar(false, R.color.theme_news_color);
        usreId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        sbhm = Utils.getDivicesNumbr(this);
        if (intent.hasExtra("originPhone")) {
            originPhone = intent.getStringExtra("originPhone");
        } else {
            originPhone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone() + "";
        }
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post");
        }
        // Example: "13812345678" becomes "138" + "****" + "5678" = "138****5678". The mask keeps
        // the length at 11, so setSelection(originPhone.length()) places the cursor at the end of
        // the masked text. Making the field non-focusable stops the user editing it. Requests
        // never send the masked text, because originPhone is used instead.
        if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0) {
            if (originPhone.length() == 11) {
                phoneHide = originPhone.substring(0, 3) + "****" + originPhone.substring(7);
                etPhone.setText(phoneHide);
                etPhone.setFocusable(false);
                etPhone.setSelection(originPhone.length());
            }
        }
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbRememberPwd.setChecked(isRemember);
        // Mirrors each toggle into isRemember, which is read when save is clicked.
        cbRememberPwd.setOnCheckedChangeListener((CompoundButton buttonView, boolean checked) -> {
            isRemember = checked;
            cbRememberPwd.setChecked(checked);
        });
        // Same exit path as onBackPressed: notify listeners with MsgEvent(3), open the login
        // screen, then close this one.
        topview.setBackImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgEvent(3));
                Intent finish = new Intent(mContext, LoginNewActivity.class);
                startActivity(finish);
                ReplacementDeviceActivity.this.finish();
            }
        });

        initTimer();
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only swaps the save button's background, depending on whether both the phone
                // field and the code are non-empty. Clicks are still handled either way, and
                // onViewClicked does its own checks.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_execute_inital));
                } else {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_execute));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTimer() {
        try {
            // Counts 60 seconds in 1-second ticks. For example, millisUntilFinished = 59000 gives
            // 59000 / 1000 = 59 in the label, and the button stays disabled until onFinish.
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
                    // Clearing the field here makes the next successful send build a new timer.
                    // This also happens when checkData calls onFinish directly.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendNewCode(String phoneNumber) {
        showDialog();
        // The endpoint is built as GET_PHONE_CODE + number + "/SIGNZHZX". It uses the client that
        // sends no token, and the countdown only starts after the server answers successfully.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phoneNumber + "/SIGNZHZX", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(bean.getMsg());

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Stops any running countdown so no further ticks reach the views after the screen is
        // destroyed.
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
                phone = etPhone.getText().toString();
                // Checks the field's text, not originPhone. A masked value such as "138****5678"
                // is 11 characters long, so it passes.
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                } else {
                    if (phone.length() != 11) {
                        CustomToast.showToast("请输入正确的手机号码");
                        return;
                    }
                    // The same 11-character rule as onCreate. The code goes to the stored number,
                    // and typed input is used only when no such number exists.
                    if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                        sendNewCode(originPhone);
                    } else {
                        sendNewCode(etPhone.getText().toString());
                    }

                }
                break;
            case R.id.tv_save:
                String code = etVerCode.getText().toString();
                String name = etName.getText().toString();

                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                } else {

                    // Converts the checkbox into the flag the bind request expects.
                    if (isRemember) {
                        xrsb = "0";
                    } else {
                        xrsb = "1";
                    }
                    // Picks the number the same way the send branch does, so the code is validated
                    // against the number it was sent to.
                    if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                        checkData(originPhone, code);
                    } else {
                        checkData(phone, code);
                    }
                }
                break;
        }
    }





    /**
     * Validates the code against the phone number. On success it ends the countdown early, which
     * re-enables the send button and clears the timer, then passes the same phone and code on to
     * bindDevices. Each failure goes through handleError.
     */
    private void checkData(String phone, String code) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.VALIDATECODE + "?mobile=" + phone + "&code=" + code, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast(bean.getMsg());

                disDialog();
                if (timer != null) {
                    timer.onFinish();
                }
                bindDevices(usreId, phone, sbhm, code, xrsb);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }


    /**
     * 设备绑定
     */
    private void bindDevices(String userId, String phoneNumber, String sbhm, String code, String xrsb) {
        showDialog();
        // All five values are appended as query parameters to DEVICE_BIND. This request uses a
        // different HTTP client from the two code requests.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DEVICE_BIND + "?userId=" + userId + "&phoneNumber=" + phoneNumber + "&code=" + code + "&sbhm=" + sbhm + "&xrsb=" + xrsb, new BeanCallBack<ExecuteBaseBean>() {
            private String modpass;

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast("成功");
                try {
                    // Only when the box was checked ("0") is the stored USERNAME copied under
                    // USERNAME_DEVICE. A storage exception is printed and does not stop the
                    // success path.
                    if ("0".equalsIgnoreCase(xrsb)){
                        String username = AESSPUtils.getString(Constants.USERNAME, "");
                        AESSPUtils.saveString(Constants.USERNAME_DEVICE, username);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                disDialog();
                // Tells the calling screen that the device was bound before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    public void onBackPressed() {
        // Same exit path as the top bar's back image, but it ends with the default back handling
        // instead of finish().
        EventBus.getDefault().post(new MsgEvent(3));
        Intent intent = new Intent(mContext, LoginNewActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }


    /**
     * Sticky, so an event posted before registration in onCreate is still delivered. It runs on
     * the main thread because it starts activities. TYPE 2 or 4 selects LoginNewActivitySH, and
     * every other value selects LoginNewActivity. Both receive IS_REGISTERJGPUSH = true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainThord(AppManagerEvent event) {
        PLog.d("mainThord===");
        if (event.getType() == 1) {
            PLog.outPutLog(" back to login  ");
            if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                Intent finish = new Intent(mContext, LoginNewActivitySH.class)
                        .putExtra(Constants.IS_REGISTERJGPUSH, true);

                startActivity(finish);
                finish();
            } else {
                Intent finish = new Intent(mContext, LoginNewActivity.class)
                        .putExtra(Constants.IS_REGISTERJGPUSH, true);

                startActivity(finish);
                finish();
            }

        }
    }
}
