/*
 * Logs a user in with a code sent to the phone number passed in the starting Intent, then either
 * finishes to the execute home screen or opens a gate screen. onCreate resolves phone, court id
 * and user name, and the code field enables the login button. tv_send_code requests a code and
 * starts a 60-second resend countdown, and goLogin hands court, phone and code to the presenter.
 * Both presenter success callbacks lead to exectue, which the isFirst flag lets run once per
 * attempt. Gate screens started for result reach loginGo through onActivityResult when they return
 * RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LoginBindPhoneActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ReplacementDeviceActivity;
import com.sylavex.lawwisdom.activitys.UpdatePasswordActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.Utils;

/**
 * 手机验证码登录: the phone of the account (found by LoginNewActivity through getTelForPwd) gets a
 * four-digit code, and the code logs in through LoginNewPresent.telLoginExcute. After login the
 * same gates as the account login follow (forced password change, new device, phone binding).
 */
public class LoginVerficationCodeNewActivity extends MvpActivity<LoginNewPresent> implements LoginNewView {
    /**
     * Request code shared by the device-replacement and phone-binding screens; onActivityResult
     * goes on to loginGo only for this code together with RESULT_OK.
     */
    private static final int LOGIN_CODE = 81;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.get_fayuan)
    TextView getFayuan;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_btn1)
    TextView loginBtn1;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_devices)
    TextView tvDevices;
    @BindView(R.id.cb_forget_pwd)
    TextView cbForgetPwd;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.ll_tel)
    RelativeLayout rlTel;
    @BindView(R.id.view_user_name)
    View viewUserName;
    @BindView(R.id.view_password)
    View viewPassword;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.login_linear_layout)
    RelativeLayout loginLinearLayout;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.ll_remeber)
    LinearLayout llRemeber;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;

    private Unbinder bind;
    private Context mContext;
    private MaterialDialog mLoginDialog;
    private CountDownTimer timer;
    private String phone;
    private String fayuanId;
    private String courtName;
    private String userName;
    /**
     * exectue sets this when it runs, and it is cleared before each new attempt and on error, so
     * the two success callbacks cannot both run the post-login steps.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_verfication_code_activity_layout);
        initSystemBar(true, R.color.white);
        ActivityManagerUtil.getAppInstance().addActivity(this, LoginVerficationCodeNewActivity.class);
        bind = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        fayuanId = intent.getStringExtra("fayuanId");
        userName = intent.getStringExtra("userName");
        // Extras win over stored values: an empty or missing fayuanId or userName falls back to
        // the saved court id or user name, or to "" when nothing is saved.
        if (TextUtils.isEmpty(fayuanId)) {
            fayuanId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        }
        if (TextUtils.isEmpty(userName)) {
            userName = AESSPUtils.getString(Constants.USERNAME, "");
        }
        // The court name is always read from storage, even when fayuanId came from the Intent.
        courtName = AESSPUtils.getString(Constants.GET_COURT_NAME, "");
        getFayuan.setText(courtName);
        // Only the shown text is masked; the field phone keeps the full number for sending the
        // code and for login.
        etPhone.setText(maskPhone(phone));
        tvCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked: any non-empty code enables the button with the
                // pressed background, and deleting all text disables it again.
                boolean filled = !TextUtils.isEmpty(s.toString());
                loginBtn.setEnabled(filled);
                loginBtn.setBackgroundResource(filled ? R.drawable.login_btn_bg_press : R.drawable.login_btn_bg);
            }
        });
        // Starts disabled because the watcher fires only after the text changes.
        loginBtn.setEnabled(false);
        loginBtn.setOnClickListener(v -> goLogin());
    }

    /** 11-digit numbers show as 123****8901; other values are shown as they are. */
    private static String maskPhone(String phone) {
        // Example: 13812345678 keeps characters 0-2 and 7-10, giving 138****5678; a 10- or
        // 12-character value is returned unchanged and null becomes "".
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone == null ? "" : phone;
    }

    @Override
    protected LoginNewPresent createPresenter() {
        return new LoginNewPresent(this, this);
    }

    private void goLogin() {
        String code = tvCode.getText().toString();
        // Checks run court, then phone, then code, so only the first missing value is reported and
        // no request is sent.
        if (TextUtils.isEmpty(fayuanId)) {
            CustomToast.showToast("请选择法院");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("未找到手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CustomToast.showToast("请输入验证码");
            return;
        }
        // The progress dialog is built once and reused on later attempts; hideDialog dismisses it
        // but keeps the reference.
        if (mLoginDialog == null) {
            mLoginDialog = new MaterialDialog.Builder(this).title("登录中").content("请稍候...")
                    .theme(Theme.LIGHT).progress(true, 0).show();
        } else {
            mLoginDialog.show();
        }
        // Cleared before the request so exectue can act for this attempt even after an earlier
        // attempt had set it.
        isFirst = false;
        mvpPresenter.telLoginExcute(fayuanId, phone, code);
    }

    /** 发送验证码 */
    @OnClick(R.id.tv_send_code)
    public void onViewClicked() {
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("未找到手机号");
            return;
        }
        // This is the base-class dialog, separate from mLoginDialog; both outcomes close it with
        // disDialog.
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZHZX",
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        disDialog();
                        // The callback can arrive after onDestroy has unbound the views, which
                        // leaves tvSendCode null; then no countdown starts and no toast is shown.
                        if (tvSendCode == null) {
                            return;
                        }
                        // The countdown starts only after the server accepted the request, so a
                        // failed send does not lock the button.
                        startTimer();
                        CustomToast.showToast(bean.getMsg());
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);
    }

    private void startTimer() {
        // Cancels a running countdown so a second send does not leave two timers writing to the
        // same button.
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms in 1000 ms ticks; the division truncates, so a tick with 42500 ms left shows
        // 重新发送(42), and onFinish restores the plain label and re-enables the button.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                // Disabling on every tick keeps the button locked for the whole minute.
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新发送");
            }
        };
        timer.start();
    }

    /** 账号密码登录 */
    @OnClick(R.id.tv_login_account)
    public void onLoginAccout() {
        // Replaces this screen with the account-and-password login instead of stacking on top of
        // it.
        startActivity(new Intent(this, LoginNewActivity.class));
        finish();
    }

    @OnClick(R.id.cb_forget_pwd)
    public void onForgetPwdClicked() {
        // Passes the three values this screen resolved, which may be the stored fallbacks, so the
        // forgotten-password flow starts with the same phone, court and user name.
        Intent intent = new Intent(this, SendVerificationCodeForgetActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("fayuanId", fayuanId);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_phone)
    public void onCallPhone() {
        // Dials the text shown in tv_phone, not the user's own phone.
        Utils.callPhone(mContext, tvPhone.getText().toString());
    }

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
    }

    @OnClick(R.id.imageView3)
    void alterIP() {
    }

    @OnClick(R.id.tv_video)
    void video() {
        // Plays only when a video path is set and is not the literal text "null"; otherwise the
        // tap does nothing.
        if (!TextUtils.isEmpty(Constants.VIDEO_PATH) && !"null".equals(Constants.VIDEO_PATH)) {
            PlayActivity.intentTo(this, Constants.VIDEO_PATH, "");
        }
    }

    @Override
    public void onPasswordError(String message, int code) {
        // runOnUiThread lets this be called from any thread while the toast and dialog still run
        // on the UI thread.
        runOnUiThread(() -> {
            CustomToast.showToastMultipleClicks(message);
            hideDialog();
        });
        isFirst = false;
    }

    @Override
    public void onSuccess(UserInfoBean userInfo) {
        // Both success callbacks lead to exectue on the UI thread; the isFirst check there lets
        // only the first one act.
        runOnUiThread(this::exectue);
    }

    @Override
    public void onSuccessExecute(ExecuteLoginBean userInfo) {
        runOnUiThread(this::exectue);
    }

    /** The same gates as LoginNewActivity after a login. */
    private void exectue() {
        // Returns when an earlier callback has already handled this attempt.
        if (isFirst) {
            return;
        }
        isFirst = true;
        hideDialog();
        // The logged-in user is read from the application-wide holder, not from the callback
        // argument, so the same steps serve both callbacks whatever bean they carry.
        ExecuteLoginBean.UserInfoBean user = ContextApplicationLike.getExecueUserInfo().getUser_info();
        AESSPUtils.saveString(Constants.USER_PK, user.getId() + "");
        // Saves the court used for this login, so the stored fallback in onCreate finds it next
        // time.
        AESSPUtils.saveString(Constants.GET_COURT_ID, fayuanId);
        MeFragment.visiable = -1;
        // A user flagged "1" must change the password; that screen is not started for result, and
        // this screen stays open without reaching loginGo.
        if ("1".equals(user.getForceModUpw())) {
            startActivity(new Intent(this, UpdatePasswordActivity.class));
            return;
        }
        String newDevice = AESSPUtils.getString(Constants.NEW_DEVICE, "");
        String modpass = AESSPUtils.getString(Constants.MODPASS, "");
        // The device gate is skipped for TYPE 6 and 4 and applies only when both stored flags
        // equal "yes", ignoring case; a user with a phone goes to device replacement with that
        // number, a user without one goes to phone binding.
        if (Constants.TYPE != 6 && Constants.TYPE != 4 && "yes".equalsIgnoreCase(newDevice)
                && "yes".equalsIgnoreCase(modpass)) {
            if (!TextUtils.isEmpty(user.getPhone())) {
                startActivityForResult(new Intent(this, ReplacementDeviceActivity.class)
                        .putExtra("originPhone", user.getPhone()), LOGIN_CODE);
            } else {
                startActivityForResult(new Intent(this, LoginBindPhoneActivity.class), LOGIN_CODE);
            }
            return;
        }
        // No gate applies, so the login finishes at once.
        loginGo();
    }

    private void loginGo() {
        Constants.isCanStartDown = true;
        // Overwrites the stored user name with the logged-in user's name before the home screen
        // opens.
        AESSPUtils.saveString(Constants.USERNAME, ContextApplicationLike.getExecueUserInfo().getUser_info().getUsername());
        Intent intent = new Intent(mContext, ExecuteActivity.class);
        // The push-registration extra is passed on only when this screen's Intent had it, and
        // always as true whatever value it held.
        if (getIntent().hasExtra(Constants.IS_REGISTERJGPUSH)) {
            intent.putExtra(Constants.IS_REGISTERJGPUSH, true);
        }
        ExecuteActivity.initHSVideoSDK();
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gate screen that ends any other way leaves the user on this screen to try again.
        if (requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            loginGo();
        }
    }

    @Override
    public void hideDialog() {
        // The isShowing check makes a call with no login in progress, such as one from an error
        // path, do nothing.
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            mLoginDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown here keeps onTick from touching tvSendCode after unbind has set
        // it to null.
        if (timer != null) {
            timer.cancel();
        }
        if (bind != null) {
            bind.unbind();
        }
        // Matches the addActivity call in onCreate.
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
    }
}
