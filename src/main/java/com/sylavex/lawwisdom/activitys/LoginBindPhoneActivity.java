/*
 * Binds a mobile number to the logged-in user after SMS verification, then closes with RESULT_OK.
 * onCreate fills the name and phone fields from the stored user info and prepares a 60-second
 * resend countdown. Tapping send requests a code. Tapping save runs three requests in sequence:
 * checkData verifies the code, its success calls bindDevices with the device number and remember
 * choice, and that success calls bindPhone, which records the number and finishes. Each request
 * calls showDialog first and disDialog in both callbacks, and leaving by back returns to the login
 * screen.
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

/**
 * 登录 绑定手机号
 */
public class LoginBindPhoneActivity extends com.sylavex.lawwisdom.Base.BaseActivity {
    private Context mContext;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private Unbinder bind;
    private boolean isRemember = true;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    private String phoneHide;
    private String post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_binging_phone_layout);
        initSystemBar(true, R.color.white);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // Because the subscriber below is sticky, an AppManagerEvent posted before this screen
        // opened is delivered on registration, and type 1 sends the user straight back to login.
        EventBus.getDefault().register(this);
       Intent intent=getIntent();
        initSystemBar(false, R.color.theme_news_color);
        etName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        etName.setFocusable(false);
        usreId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // This value is later sent as the sbhm parameter of the device bind request.
        sbhm = Utils.getDivicesNumbr(this);
        // Appending "" means a null phone becomes the text "null". That is four characters long,
        // so it fails the eleven-character test below and the phone field is left empty.
        originPhone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone() + "";
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post");
        }
        // A stored number is prefilled only when it has exactly eleven characters. Shorter or
        // longer values leave the field for the user to type.
        if (!"".equalsIgnoreCase(originPhone) && (originPhone.length() > 0) && (originPhone.length() == 11)) {

             phoneHide = originPhone;

            etPhone.setText(phoneHide);
            etPhone.setSelection(originPhone.length());
        }

        // The listener passed to setBackOnClickListener posts MsgEvent 3 before reopening the
        // login screen; the one passed to setBackImage below reopens it without posting.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgEvent(3));
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
                finish();
            }
        });
        cbRememberPwd.setChecked(isRemember);
        cbRememberPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRemember = isChecked;
            cbRememberPwd.setChecked(isChecked);
        });


        topview.setBackImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
                finish();
            }
        });
        initTimer();

        // The save button takes its active background only when both the phone field and the code
        // field are non-empty. It is recalculated only when the code changes, so editing the phone
        // alone leaves the look as it was.
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    CountDownTimer timer;

    private void initTimer() {
        // The countdown runs for 60 000 ms with a tick every 1 000 ms. Each tick disables the send
        // button and shows the whole seconds left by integer division, so 42 500 ms shows (42).
        try {
            //创建倒计时类
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    // onFinish also nulls the field, so the next successful code request builds a
                    // fresh timer in sendNewCode before starting it.
                    timer.cancel();
                    timer = null;

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
                    tvSendCode.setEnabled(false);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */

    private void sendNewCode(String phone) {
        showDialog();
        // The number is placed in the URL path, followed by /SIGNZHZX, and the request goes
        // through the client that sends no token.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZHZX", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // timer is null after a previous countdown finished or after checkData forced it
                // to finish, so it is rebuilt here before start.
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
            }
        }, ExecuteBaseBean.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Cancelling stops pending ticks, which would otherwise update the views of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    private String sbhm;
    private String usreId;
    private String originPhone;
    private String xrsb;
    RxTimer rxTimer;
    private long time;
    private String phone;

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
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    CustomToast.showToast("请输入正确的手机号码");
                    return;
                }
                // When a valid eleven-character number is already stored, the code is sent to that
                // stored number even if the user typed a different one. The typed value only has
                // to pass the empty and length checks above.
                if (!"".equalsIgnoreCase(originPhone) && (originPhone.length() > 0) && (originPhone.length() == 11)) {
                    sendNewCode(originPhone);
                } else {
                    sendNewCode(etPhone.getText().toString());
                }

                break;
            case R.id.tv_save:
                String verCode = etVerCode.getText().toString();
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    CustomToast.showToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }

                // A checked box gives xrsb "0" and an unchecked box gives "1"; bindDevices reads
                // the value after checkData succeeds.
                if (isRemember) {
                    xrsb = "0";
                }else {
                    xrsb="1";
                }

                //          登录 判断是否认定设备
                if (!"".equalsIgnoreCase(originPhone) && (originPhone.length() > 0) && (originPhone.length() == 11)) {
                    // Verification makes the same stored-versus-typed choice as the send step, so
                    // when a stored number exists the code is checked against the number it was
                    // sent to.
                    checkData(originPhone, verCode);
                } else {
                    // The number typed in the phone field is used, since phone is assigned only
                    // when the send-code button is tapped.
                    checkData(etPhone.getText().toString(), verCode);
                }

                break;
        }
    }


    /**
     * @param verCode 验证码
     */
    private void bindDevices(String usreId, String phone, String sbhm, String verCode, String xrsb) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DEVICE_BIND + "?userId=" + usreId
                + "&phoneNumber=" + phone + "&code=" + verCode + "&sbhm=" + sbhm + "&xrsb=" + xrsb, new BeanCallBack<ExecuteBaseBean>() {
            private String modpass;

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast("成功");
                disDialog();
                bindPhone(phone, verCode);
                try {
                    // The saved username is copied under the device key only when the user chose
                    // to remember the device. bindPhone has already been started by this point,
                    // and a failure in the copy is printed and ignored.
                    if ("0".equalsIgnoreCase(xrsb)) {
                        String usrename = AESSPUtils.getString(Constants.USERNAME, "");
                        AESSPUtils.saveString(Constants.USERNAME_DEVICE, usrename);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    private void bindPhone(String phone, String code) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.BIND_MOBILE + "?mobile=" + phone
                + "&code=" + code, new BeanCallBack<ExecuteBaseBean>() {
            private String modpass = "";

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast(bean.getMsg());
                disDialog();
                // The new number is written into the in-memory user info before closing, so code
                // that reads it afterwards sees the bound phone.
                ContextApplicationLike.getExecueUserInfo().getUser_info().setPhone(phone);
                // The caller receives RESULT_OK with no data, and this is the only place in this
                // class that sets a result.
                setResult(RESULT_OK);
                LoginBindPhoneActivity.this.finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);

                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 验证码验证
     */
    private void checkData(String phone, String code) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.VALIDATECODE + "?mobile=" + phone + "&code=" + code, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast(bean.getMsg());
                disDialog();
                // Calling onFinish directly re-enables the send button, cancels the countdown and
                // nulls the timer, which ends the resend wait once the code is accepted.
                if (timer != null) {
                    timer.onFinish();
                }
                // The phone passed on is the one just verified, while usreId, sbhm and xrsb come
                // from fields set in onCreate and by the save tap.
                bindDevices(usreId, phone, sbhm, code, xrsb);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);


    }


    @Override
    public void onBackPressed() {
        // System back follows the same route as the setBackOnClickListener handler: it posts
        // MsgEvent 3, opens the login screen, then lets the default handling close this one.
        EventBus.getDefault().post(new MsgEvent(3));
        startActivity(new Intent(mContext, LoginNewActivity.class));
        super.onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainThord(AppManagerEvent event) {
        PLog.d("mainThord===");
        // Type 1 sends the user back to login, with IS_REGISTERJGPUSH set to true. Constants.TYPE
        // 2 or 4 selects the LoginNewActivitySH screen, and any other value selects the standard
        // one.
        if (event.getType() == 1) {
            PLog.outPutLog(" back to login  ");
            if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                startActivity(new Intent(mContext, LoginNewActivitySH.class).putExtra(Constants.IS_REGISTERJGPUSH,true));
                finish();
            } else {
                startActivity(new Intent(mContext, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH,true));
                finish();
            }

        }
    }


}
