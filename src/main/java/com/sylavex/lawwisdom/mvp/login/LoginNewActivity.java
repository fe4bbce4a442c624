/*
 * Drives the login screen. It restores the saved court, user name and password, keeps the login
 * button enabled only while all three are filled, and sends credentials to the presenter. The
 * presenter reports back through onSuccess, onSuccessExecute or onPasswordError, and exectue then
 * routes the user by server flags to a password change, device replacement, phone binding,
 * verification code or the home screen. At creation it also checks for a newer app version;
 * download progress and installation arrive as EventBus DownloadInfo events, which is why onCreate
 * registers and onDestroy unregisters. Fields such as fayuanId, courtName, userName, passWord and
 * isFirst are shared between the input handlers, the presenter callbacks and the routing code.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.AlterAdressActivity;
import com.sylavex.lawwisdom.activitys.LoginBindPhoneActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ReplacementDeviceActivity;
import com.sylavex.lawwisdom.activitys.TestActivity;
import com.sylavex.lawwisdom.activitys.UpdatePasswordActivity;
import com.sylavex.lawwisdom.activitys.UpdateSendVerificationCodeActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.dialogs.ConfirmDialog;
import com.sylavex.lawwisdom.dialogs.SecretDialog;
import com.sylavex.lawwisdom.execute.bean.LoginNimExeEvent;
import com.sylavex.lawwisdom.execute.bean.UpdateApkBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.mvp.security.AlertUtil;
import com.sylavex.lawwisdom.newwork.DownloadInfo;
import com.sylavex.lawwisdom.services.DownloadIntentService;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.DownloadHelper;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.MaterialDialogUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.SignatureCheckUtil;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter created in createPresenter receives this activity as its LoginNewView, so login
 * results and hideDialog calls come back into the methods below.
 */
public class LoginNewActivity extends MvpActivity<LoginNewPresent> implements LoginNewView {
    private static final String TAG = "LoginNewActivity";
    /**
     * Request code for the unknown-sources settings screen; a RESULT_OK return with this code
     * retries installing the downloaded file held in info.
     */
    private static final int INSTALL_PERMISS_CODE = 1008;
    /**
     * Request code shared by the device-replacement and phone-binding screens; a RESULT_OK return
     * with it finishes the login through loginGo.
     */
    private static final int LOGIN_CODE = 81;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    TextView tvDevices;
    @BindView(R.id.get_fayuan)
    TextView getFayuan;
    @BindView(R.id.cb_forget_pwd)
    TextView cbForgetPwd;
    @BindView(R.id.view_user_name)
    View viewUserName;
    @BindView(R.id.view_password)
    View viewPassword;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.ll_tel)
    RelativeLayout rlTel;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.login_linear_layout)
    RelativeLayout loginLinearLayout;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_remeber)
    LinearLayout llRemeber;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.tv_login_tel)
    TextView tvLoginTel;
    @BindView(R.id.login_btn1)
    TextView loginBtn1;

    private Unbinder bind;
    private Context mContext;
    private boolean isShowPassword;
    private Intent getIntent;
    private String courtName;
    private String fayuanId;
    public MaterialDialog mLoginDialog;
    /**
     * Set to true by the first exectue call so a second success callback cannot route twice;
     * onPasswordError and onPause set it back to false.
     */
    boolean isFirst = false;

    /**
     * Rolling window of the last five tap times used by click(); unset slots hold 0.
     */
    long[] mHits = new long[5];
    private Dialog dialog;
    private String passWord;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Set to false in onRequestPermissionsResult when any requested permission is denied.
     */
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;
    private String userName = "";
    /**
     * Starts true but initView replaces it with the stored remember-password choice; loginGo reads
     * it to decide whether the password is kept.
     */
    private boolean isRemember = true;
    /**
     * When an intent passes false here, the saved password is not typed into the field and goLogin
     * skips the fingerprint step.
     */
    private boolean isAutoFillPsw = true;
    private PopupWindow popupWindow;
    /**
     * Taken from the launching intent; when true, initView calls goLogin itself once the listeners
     * are in place.
     */
    private boolean isStartLogin = false;
    private String devices = "";
    private String userBeanSbhm = "";
    private String newDevice = "";
    private String modpass = "";
    /**
     * Chooses which screen setPhone opens after the phone lookup: true for code login, false for
     * password recovery.
     */
    private boolean telLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // reads and configures the bound views.
        super.onCreate(savedInstanceState);
        setContentView(com.sylavex.lawwisdom.R.layout.login_activity_layout);
        initSystemBar(true, R.color.white);
        ActivityManagerUtil.getAppInstance().addActivity(this, LoginNewActivity.class);
        bind = ButterKnife.bind(this);
        mContext = this;
        getIntent = getIntent();
        // Registration has to happen before getUpdateApk, since a download started from its popup
        // reports back through DownloadInfo events to onEventMainThread.
        EventBus.getDefault().register(this);
        // The privacy dialog appears on every launch until the user accepts it once, which stores
        // the "secret" flag.
        if (!SpUtils.getBoolean("secret", false)) {
            showsecret();
        }
        isFirst = false;

        // A user name passed in the intent is saved under Constants.USERNAME first, so when
        // initView later reads that key it shows the passed name rather than an older one.
        if (getIntent.hasExtra("userName")) {
            userName = getIntent.getStringExtra("userName");
            username.setText(userName);
            AESSPUtils.saveString(Constants.USERNAME, userName);
        }
        if (getIntent.hasExtra("is_auto_fill_psw")) {
            isAutoFillPsw = getIntent.getBooleanExtra("is_auto_fill_psw", true);
        }
        if (getIntent.hasExtra("isStartLogin")) {
            isStartLogin = getIntent.getBooleanExtra("isStartLogin", false);
        }
        initView();

        // Runs on every creation of this screen, showing the shared progress dialog until the
        // version request returns.
        getUpdateApk();
    }

    /**
     * Shows the privacy dialog and wires its two outcomes: acceptance stores the flag and closes
     * it, while refusal opens a confirmation that either shows the privacy dialog again or closes
     * this screen.
     */
    private void showsecret() {
        SecretDialog dialog1 = new SecretDialog(this);
        dialog1.show();
        dialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key is consumed, including back, so the dialog cannot be dismissed without
                // choosing one of its options.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: // 监控手机键盘上的BACK按键事件
                        return true; // 只有返回true，才不会执行onBackPressed()方法,除非你要点击back按键退出
                    default:
                        return true;
                }
            }
        });
        dialog1.setknowlistener(new SecretDialog.knowlistener() {
            @Override
            public void knowlistener(int opetion) {
                // 1--拒绝隐私政策  2--接受隐私政策
                if (opetion == 1) {
                    // Option 3 dismisses the current privacy dialog and builds a new one through a
                    // fresh showsecret call; option 4 finishes the login activity.
                    ConfirmDialog dialog3 = new ConfirmDialog(LoginNewActivity.this);
                    dialog3.show();
                    dialog3.setknowlistener(new SecretDialog.knowlistener() {
                        @Override
                        public void knowlistener(int opetion) {
                            if (opetion == 3) {
                                dialog1.dismiss();
                                LoginNewActivity.this.showsecret();
                            } else if (opetion == 4) {
                                LoginNewActivity.this.finish();
                            }
                        }
                    });
                } else if (opetion == 2) {
                    // Persisting the acceptance is what makes onCreate skip this dialog on later
                    // launches.
                    SpUtils.putBoolean("secret", true);
                    dialog1.dismiss();
                }
            }
        });
    }

    /**
     * Restores saved input, installs the text, focus, editor and click listeners, optionally
     * starts an automatic login, and finally sets the login button state from the current field
     * contents.
     */
    private void initView() {
        fayuanId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        courtName = AESSPUtils.getString(Constants.GET_COURT_NAME, "");
        // The court label is filled only when both the stored name and id are present; otherwise
        // it stays empty, which keeps the login button disabled.
        if (!TextUtils.isEmpty(courtName) && !TextUtils.isEmpty(fayuanId)) {
            getFayuan.setText(courtName);
        }
        userName = AESSPUtils.getString(Constants.USERNAME, "");
        if (!TextUtils.isEmpty(userName)) {
            username.setText(userName);
        }
        //判断记住密码多选框的状态
        isRemember = AESSPUtils.getBoolean(Constants.IS_REMEMBER_PWD, true);
        //设置默认是记录密码状态
        cbRememberPwd.setChecked(isRemember);
        //判断是否保存密码
        if (isRemember) {
            //设置密码
            passWord = AESSPUtils.getString(Constants.PASSWORD, "");

            // The saved password is filled only when remembering is on, a password exists and the
            // launching intent did not turn auto-fill off.
            if (!TextUtils.isEmpty(passWord)) {
                if (isAutoFillPsw) {
                    password.setText(passWord);
                }
            }
        }

        // Unchecking the box wipes the stored password at once, not just at the next successful
        // login.
        cbRememberPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRemember = isChecked;
            AESSPUtils.saveBoolean(Constants.IS_REMEMBER_PWD, isRemember);
            if (!isRemember) {
                AESSPUtils.saveString(Constants.PASSWORD, "");
            }
        });
        username.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                //切换焦点到输入密码框
                password.findFocus();
            }
            return false;
        });

        // The keyboard's done action calls goLogin directly, so this path is not subject to the
        // three-second throttle placed on the button.
        password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //进行登录的相关操作
                goLogin();
            }
            return false;
        });

        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips carriage returns and line feeds and moves focus to the password field;
                // for input "judge01\n" the field becomes "judge01". The setText call fires this
                // watcher again, but the second pass finds no line break, so it does not loop.
                String input = s.toString();
                if (input.indexOf("\r") >= 0 || input.indexOf("\n") >= 0) {
                    username.setText(input.replace("\r", "").replace("\n", ""));
                    password.requestFocus();
                    password.setSelection(password.getText().length());
                }

                // The button is enabled only when the court label, user name and password are all
                // non-empty. The same rule is repeated in the password watcher and at the end of
                // initView; changing only the court label does not recompute it.
                if (TextUtils.isEmpty(getFayuan.getText().toString()) || TextUtils.isEmpty(username.getText().toString())
                        || TextUtils.isEmpty(password.getText().toString())) {
                    loginBtn.setClickable(false);
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg);
                } else {
                    loginBtn.setClickable(true);
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg_press);
                }
            }
        });

        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline colour follows focus: login_bg while the field is focused,
                    // login_dvide otherwise. The password field uses the same scheme below.
                    viewUserName.setBackgroundColor(AppUtils.getColor(R.color.login_bg));
                } else {
                    viewUserName.setBackgroundColor(AppUtils.getColor(R.color.login_dvide));
                }
            }
        });

        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewPassword.setBackgroundColor(AppUtils.getColor(R.color.login_bg));
                } else {
                    viewPassword.setBackgroundColor(AppUtils.getColor(R.color.login_dvide));
                }
            }
        });


        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(getFayuan.getText().toString()) || TextUtils.isEmpty(username.getText().toString())
                        || TextUtils.isEmpty(password.getText().toString())) {
                    loginBtn.setClickable(false);
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg);
                } else {
                    loginBtn.setClickable(true);
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg_press);
                }
            }
        });

        // throttleFirst lets the first click through and drops any further clicks in the next
        // three seconds. addDisposable hands the subscription to the base activity.
        addDisposable(RxView.clicks(loginBtn).throttleFirst(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> goLogin()));
        addDisposable(RxView.clicks(getFayuan).throttleFirst(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The current selection is passed along only when both id and name are known;
                    // the chosen court returns in onActivityResult under Constants.COURT_CODE.
                    Intent intent = new Intent(LoginNewActivity.this, ExecueSelectCourtActivity.class);
                    if (!TextUtils.isEmpty(fayuanId) && !TextUtils.isEmpty(courtName)) {
                        intent.putExtra("courtId", fayuanId);
                        intent.putExtra("courtName", courtName);
                    }
                    startActivityForResult(intent, Constants.COURT_CODE);
                }));

        // The automatic login runs after every listener is attached, so its outcome is handled
        // exactly like a manual login.
        if (isStartLogin) {
            goLogin();
        }
        // When Constants.TYPE is 7, the read and telephone rows are hidden but keep their space
        // because INVISIBLE is used.
        if (Constants.TYPE == 7) {
            rlRead.setVisibility(View.INVISIBLE);
            rlTel.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(getFayuan.getText().toString()) && !TextUtils.isEmpty(username.getText().toString())
                && !TextUtils.isEmpty(password.getText().toString())) {
            loginBtn.setClickable(true);
            loginBtn.setEnabled(true);
            loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg_press);
        } else {
            loginBtn.setClickable(false);
            loginBtn.setEnabled(false);
            loginBtn.setBackgroundResource(com.sylavex.lawwisdom.R.drawable.login_btn_bg);
        }
    }

    /**
     * Validates in this order: the privacy checkbox, a selected court id, non-empty credentials,
     * and the rejected account name "zhzx". It then either opens the fingerprint dialog or shows
     * the progress dialog and calls the presenter directly.
     */
    private void goLogin() {
        if (!cbSelect.isChecked()) {
            CustomToast.showToastMultipleClicks("请勾选同意金桥移动执行软件V2.0《个人信息及隐私保护政策》");
            return;
        }

        // Captured into fields because the fingerprint callback in initVerify later sends these
        // same values to the presenter.
        userName = username.getText().toString();
        passWord = password.getText().toString();

        // The check uses the stored court id, not the label text that drives the button state.
        if (TextUtils.isEmpty(fayuanId)) {
            CustomToast.showToast("请选择法院");
            return;
        }
        if (TextUtils.isEmpty(fayuanId)) {
            CustomToast.showToast("请选择法院");
            return;
        }

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
            CustomToast.showToast("用户名和密码不能为空");
            return;
        }

        if ("zhzx".equals(userName)) {
            CustomToast.showToast("请使用法官账号登录");
            return;
        }

        // Fingerprint confirmation is used only when finger_flg is stored and auto-fill is on.
        // After a failure, onFailed stores the time and logins are blocked for 60 seconds.
        // Example: a failure 45 seconds ago gives lastime 45 and the message asks to wait 15
        // seconds, while 61 seconds opens the dialog. With no stored time the default 0 makes the
        // gap huge, so the dialog opens.
        boolean fingerflg = AESSPUtils.getBoolean("finger_flg", false);
        if (fingerflg && isAutoFillPsw) {
            long current = System.currentTimeMillis();
            long times = current - SpUtils.getLong("is_login_fingerprint", 0);
            int lastime = (int) (times / 1000);
            if (lastime > 60) {
                showPrintDialog();
            } else {
                AlertUtil.t(mContext, "指纹暂被锁定，请于" + (60 - lastime) + "秒后重试");
            }
        } else {
            // One progress dialog is created lazily and reused; hideDialog closes it on both error
            // and success.
            if (mLoginDialog == null) {
                mLoginDialog = new MaterialDialog.Builder(this).title("登录中").content("请稍候...")
                        .theme(Theme.LIGHT).progress(true, 0).show();
            } else {
                mLoginDialog.show();
            }
            // The result comes back asynchronously through onSuccess, onSuccessExecute or
            // onPasswordError.
            mvpPresenter.loginExcute(fayuanId, userName, passWord);
            // Records a "touch" analytics event for the manual login path; the fingerprint success
            // path does not record it.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("touch", "登录");
            MobclickAgent.onEventObject(mContext, "touch", map);
            PLog.d("manny", " uuid=" + Utils.getUUID());
        }
    }

    @Override
    protected LoginNewPresent createPresenter() {
        return new LoginNewPresent(this, this);
    }

    @Override
    public void onPasswordError(String message, int code) {
        // runOnUiThread posts the toast to the UI thread whichever thread delivers the error.
        runOnUiThread(() -> CustomToast.showToastMultipleClicks(message));
        hideDialog();
        // Clearing the guard lets the next successful login run exectue again.
        isFirst = false;
    }

    @Override
    public void onSuccess(UserInfoBean userInfo) {
        exectue();
    }

    @Override
    public void onSuccessExecute(ExecuteLoginBean userInfo) {
        // Stores the typed name right away; loginGo later overwrites it with the user name
        // returned by the server.
        AESSPUtils.saveString(Constants.USERNAME, userName);
        exectue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting here means that after the user leaves for a screen opened by exectue and comes
        // back, a later success callback can route again.
        isFirst = false;
    }

    /**
     * Runs once per login attempt because of isFirst. It reads the server's user info and the
     * NEW_DEVICE and MODPASS flags. For TYPE values other than 4 and 6: newDevice and modpass both
     * "yes" goes to device replacement when a phone is known, or to phone binding when it is not.
     * newDevice "yes" with any other modpass goes to the verification code screen. Otherwise
     * modpass "yes" finishes via loginGo and anything else goes to the verification code screen.
     */
    private void exectue() {
        if (isFirst) {
            return;
        }
        isFirst = true;
        hideDialog();

        // Reads the user info held by ContextApplicationLike; this line and the forceModUpw read
        // below are not wrapped in a try, unlike the phone lookup.
        AESSPUtils.saveString(Constants.USER_PK, ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
        newDevice = AESSPUtils.getString(Constants.NEW_DEVICE, "");
        modpass = AESSPUtils.getString(Constants.MODPASS, "");
        MeFragment.visiable = -1;
        String forceModUpw = ContextApplicationLike.getExecueUserInfo().getUser_info().getForceModUpw();
        PLog.d("是否需要修改密码：：：：" + forceModUpw);
        // A forced password change wins over every other route and returns before the TYPE and
        // device checks, so this activity stays open behind the password screen.
        if (!TextUtils.isEmpty(forceModUpw) && "1".equals(forceModUpw)) {
            startActivity(new Intent(this, UpdatePasswordActivity.class));
            return;
        }
        // For TYPE 4 and 6 the device and modpass flags are ignored and login completes
        // immediately.
        if (Constants.TYPE == 6 || Constants.TYPE == 4) {
            loginGo();
        } else {
            if ("yes".equalsIgnoreCase(newDevice)) {
                if ("yes".equalsIgnoreCase(modpass)) {

                    String phone = "";
                    // Any exception while reading the phone leaves it empty, which sends the user
                    // to phone binding instead of device replacement.
                    try {
                        phone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone();
                    } catch (Exception e) {
                        phone = "";
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(this, ReplacementDeviceActivity.class);
                        intent.putExtra("originPhone", phone);
                        startActivityForResult(intent, LOGIN_CODE);
                    } else {
                        startActivityForResult(new Intent(this, LoginBindPhoneActivity.class), LOGIN_CODE);
                    }
                } else {
                    startActivity(new Intent(this, UpdateSendVerificationCodeActivity.class));
                }
            } else {
                if ("yes".equalsIgnoreCase(modpass)) {
                    loginGo();
                } else {
                    startActivity(new Intent(this, UpdateSendVerificationCodeActivity.class));
                }
            }
        }
    }

    /**
     * Stores the session data, picks the home screen by TYPE, forwards selected extras from the
     * launching intent, posts the sticky login event and closes the login screen.
     */
    public void loginGo() {
        if (!TextUtils.isEmpty(courtName)) {
            if (courtName.contains("上海")) {
            }
        }
        Constants.isCanStartDown = true;
        AESSPUtils.saveString(Constants.USERNAME, ContextApplicationLike.getExecueUserInfo().getUser_info().getUsername());
        // PASSWORD_A is written on every login, while the PASSWORD key used for auto-fill is
        // written only when remember is on and cleared otherwise.
        AESSPUtils.saveString(Constants.PASSWORD_A, passWord);
        AESSPUtils.saveString(Constants.GET_COURT_ID, fayuanId);
        AESSPUtils.saveString(Constants.GET_COURT_NAME, courtName);

        //记住密码了，才把密码存上
        if (isRemember) {
            AESSPUtils.saveString(Constants.PASSWORD, passWord);
        } else {
            AESSPUtils.saveString(Constants.PASSWORD, "");
        }

        Intent intent = null;
        // TYPE 7 opens TestActivity; every other TYPE opens ExecuteActivity.
        if (Constants.TYPE == 7) {
            intent = new Intent(mContext, TestActivity.class);
        } else {
            intent = new Intent(mContext, ExecuteActivity.class);
        }
        // Forwarding these extras lets the home screen act on the data that launched the login;
        // IS_REGISTERJGPUSH is forwarded as true whenever it is present, whatever its original
        // value.
        if (getIntent.hasExtra("CommandItemBean"))
            intent.putExtra("CommandItemBean", (CommandItemBean) getIntent.getParcelableExtra("CommandItemBean"));
        if (getIntent.hasExtra("OpenClickData"))
            intent.putExtra("OpenClickData", getIntent.getStringExtra("OpenClickData"));
        if (getIntent.hasExtra(Constants.IS_REGISTERJGPUSH))
            intent.putExtra(Constants.IS_REGISTERJGPUSH, true);
        ExecuteActivity.initHSVideoSDK();
        // Posting as sticky means a subscriber that registers after the new activity starts still
        // receives the event.
        EventBus.getDefault().postSticky(new LoginNimExeEvent());//首页登录云信
        PLog.outPutLog("初次Login初始化HSVideo...");
        hideDialog();
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so back on the home screen does
        // not return here.
        finish();

    }

    @Override
    public void hideDialog() {
        // Called by the presenter and by exectue and loginGo; the isShowing check lets repeated
        // calls pass without error.
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            mLoginDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate: view binding, the EventBus subscription and
        // the ActivityManagerUtil entry.
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
    }

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        // Switches between masked and plain password display and swaps the eye icon. The cursor is
        // moved back to the end so it stays after the last character once the display changes.
        if (isShowPassword) {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            Editable etable = password.getText();
            Selection.setSelection(etable, etable.toString().length());
            ivShowPassword.setImageResource(com.sylavex.lawwisdom.R.drawable.icon_login_hade_password);
        } else {
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            Editable etable = password.getText();
            Selection.setSelection(etable, etable.toString().length());
            ivShowPassword.setImageResource(com.sylavex.lawwisdom.R.drawable.icon_login_show_password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A court pick stores each returned value separately, so the name and id are updated only
        // for the extras that are actually present.
        if (requestCode == Constants.COURT_CODE && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("courtName")) {
                courtName = data.getStringExtra("courtName");
                AESSPUtils.saveString(Constants.GET_COURT_NAME, courtName);
                getFayuan.setText(courtName);
            }
            if (data.hasExtra("courtId")) {
                fayuanId = data.getStringExtra("courtId");
                AESSPUtils.saveString(Constants.GET_COURT_ID, fayuanId);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            // info is set by onEventMainThread when the install event arrives; returning from the
            // unknown-sources settings with RESULT_OK retries the installation.
            if (info != null) {
                installApk(new File(info.getSavePath()));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_CODE) {
            // Device replacement or phone binding succeeded, so login completes exactly as for an
            // already known device.
            loginGo();
        }
    }

    @OnClick(R.id.rl_video)
    void video() {
        // The video link is opened only when VIDEO_PATH is neither empty nor the literal text
        // "null".
        if (!TextUtils.isEmpty(Constants.VIDEO_PATH) && !"null".equals(Constants.VIDEO_PATH)) {
            PlayActivity.intentTo(this, Constants.VIDEO_PATH, "");
        }
    }

    @OnClick(R.id.get_fayuan)
    void alterIP() {

    }

    /**
     * Opens AlterAdressActivity after five taps within 1.5 seconds. Each call shifts the times
     * left and stores the newest at the end. Example: taps at 1000, 1300, 1600, 1900 and 2200 ms
     * leave mHits[0] at 1000, which is above 2200 minus 1500 (700), so the screen opens. If the
     * first tap had been at 500 it would not open.
     */
    public void click(View view) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] > SystemClock.uptimeMillis() - 1500) {
            startActivity(new Intent(LoginNewActivity.this, AlterAdressActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests only the permissions that findDeniedPermissions returns; an empty list sends no
     * request. The answer arrives in onRequestPermissionsResult with PERMISSON_REQUESTCODE.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty result array, which Android delivers when the request dialog
        // is interrupted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only a fully granted request creates the app's directories through PathHolder.mkAllPath;
        // any denial only clears isNeedCheck.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                PathHolder.mkAllPath();
            }
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this app's details page in the system settings, using a package: URI built from
        // the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @OnClick(R.id.cb_forget_pwd)
    public void onForgetPwdClicked() {
        // Marks the lookup as password recovery so setPhone opens the forgot-password screen. The
        // checks use the court label and the user name field, not fayuanId.
        telLogin = false;
        if (TextUtils.isEmpty(getFayuan.getText().toString())) {
            CustomToast.showToast(this, "请选择法院");
            return;
        }
        if (TextUtils.isEmpty(username.getText().toString())) {
            CustomToast.showToast(this, "请输入用户名");
            return;
        }

        getTelForpwd(fayuanId, username.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back schedules a task 500 ms later that moves the task to the background and kills the
        // process. The event is still passed to super, so the normal back handling runs first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(TAG, "finalizeSDK");
            PLog.outPutLog("HSVideoSDK finalizeSDK");
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i(TAG, "killProcess");
                        PLog.outPutLog(" Exit app  ");
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finishAffinity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void checkSignature() {
        //1, 进行签名校验
        String sign = SignatureCheckUtil.getSignMd5Str(mContext);
        final String aimSign = "10247ac316d44c89cf3ac95a34d956a0";
        if (!aimSign.equalsIgnoreCase(sign)) {
            showSignaturePopwindow();
        }

    }

    /**
     * Builds the signature warning popup. It is neither focusable nor dismissed by outside
     * touches; its confirm button closes it, and its uninstall button closes it, opens the app
     * details settings and finishes this screen.
     */
    private void showSignaturePopwindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_security_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        TextView uninstall = (TextView) contentView.findViewById(R.id.uninstall);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        uninstall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                startActivity(getAppDetailSettingIntent());
                LoginNewActivity.this.finish();
            }
        });


        // Showing is delayed by 500 ms so the decor view is attached to a window; showAtLocation
        // needs that view's window token.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {


                popupWindow.showAtLocation(LoginNewActivity.this.getWindow().getDecorView(),
                        Gravity.CENTER, 0, 0);
            }
        }, 500);

        //背景变暗
        LawUtils.backgroundAlpha(this, 0.4f);
        // Dismissal restores full brightness and clears the field, which also stops
        // dispatchTouchEvent from swallowing touches.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(LoginNewActivity.this, 1.0f);
                popupWindow = null; // 参与GC
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the signature popup is showing, every touch on the activity window is swallowed.
        // The popup is its own window, so its buttons still receive touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * On API 9 and above this uses the standard application-details action with a package URI; on
     * API 8 and below it targets the settings app's InstalledAppDetails class with the package
     * name as an extra. NEW_TASK is added to the intent.
     */
    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    public void showPrintDialog() {
        // The dialog cannot be cancelled with back; only its cancel button, a success or a lockout
        // closes it. Cancel also stops the fingerprint reader.
        dialog = new Dialog(mContext, R.style.Fin_Dialog);
        dialog.setContentView(R.layout.finger_dialog);
        dialog.setCancelable(false);
        dialog.show();
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_top = (TextView) dialog.findViewById(R.id.tv_top);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (mFingerprintIdentify != null)
                mFingerprintIdentify.cancelIdentify();
        });
        // A new FingerprintIdentify is created and started each time the dialog opens, and the
        // listener is attached in initVerify.
        if (dialog.isShowing()) {
            mFingerprintIdentify = new FingerprintIdentify(this);
            mFingerprintIdentify.init();
            mFingerprintIdentify.resumeIdentify();
            initVerify();
        }
    }

    private void initVerify() {
        // 4 is passed to the library as the attempt limit; onNotMatch reports how many attempts
        // remain.
        mFingerprintIdentify.startIdentify(4, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // A match continues the login with the credentials goLogin captured, using the
                // same reusable progress dialog.
                if (mLoginDialog == null) {
                    mLoginDialog = new MaterialDialog.Builder(mContext).title("登录中").content("请稍候...")
                            .theme(Theme.LIGHT).progress(true, 0).show();
                } else {
                    mLoginDialog.show();
                }
                mvpPresenter.loginExcute(fayuanId, userName, passWord);
            }

            @Override
            public void onNotMatch(int availableTimes) {

                AlertUtil.t(mContext, "验证失败，您还有" + availableTimes + "次机会");
                PLog.d("manny", "onNotMatch availableTimes= " + availableTimes);

            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // The stored time starts the 60-second lockout that goLogin checks before opening
                // this dialog again.
                long current = System.currentTimeMillis();
                AlertUtil.t(mContext, "验证失败指纹暂被锁定，请于60秒后重试");
                SpUtils.putLong("is_login_fingerprint", current);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                AlertUtil.t(mContext, "验证失败，指纹已被锁定");
            }
        });
    }

    @OnClick(R.id.tv_phone)
    public void onCallPhone() {
        // Dials whatever number is shown in tvPhone.
        Utils.callPhone(mContext, tvPhone.getText().toString());
    }

    @OnClick(R.id.tv_login_tel)
    public void onLoginTel() {
        // Marks the lookup as code login; unlike the forgot-password path, the court and user name
        // are not validated before the request.
        telLogin = true;
        getTelForpwd(fayuanId, username.getText().toString());
    }

    /**
     * Requests the phone number tied to the court and user name without a token. The user name is
     * URI-encoded in the query but the court id is not. Both outcomes close the progress dialog,
     * and a success hands the response to setPhone.
     */
    private void getTelForpwd(String courtId, String username) {
        showDialog();

        PLog.d("忘记密码：：：" + ExecuteConstants.GET_TEL_FORPWD + "?courtId=" + courtId + "&username=" + username);
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_TEL_FORPWD + "?" +
                        "courtId=" + courtId + "&username=" + Uri.encode(username),
                new BeanCallBack<TelForPwdBean>() {
                    @Override
                    public void onSuccess(TelForPwdBean bean) {
                        disDialog();
                        setPhone(bean);
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        ToastUtils.showToast(error.errorMessage);
                    }
                }, TelForPwdBean.class);
    }

    private String tel;

    public void setPhone(TelForPwdBean bean) {
        // An empty response leaves tel at its previous value, so an earlier lookup's number, or
        // null if there was none, is passed on.
        if (!TextUtils.isEmpty(bean.getData())) {
            tel = bean.getData();
        }
        if (telLogin) {
            // Both targets receive the same phone, court id and current user name; only the
            // destination screen differs.
            Intent intent = new Intent(this, LoginVerficationCodeNewActivity.class);
            intent.putExtra("phone", tel);
            intent.putExtra("fayuanId", fayuanId);
            intent.putExtra("userName", username.getText().toString());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SendVerificationCodeForgetActivity.class);
            intent.putExtra("phone", tel);
            intent.putExtra("fayuanId", fayuanId);
            intent.putExtra("userName", username.getText().toString());
            startActivity(intent);
        }

    }

    /**
     * Asks the server for the newest version, sending the local version code. When the server's
     * code is higher it shows the update popup; otherwise it deletes any leftover downloaded file.
     * The server's url is split into a host part, stored in Constants.HOST_DWON, and a path part
     * used as the download address.
     */
    private void getUpdateApk() {
        showDialog();

        String version = "" + (Util.getVersionCode(mContext));
        Util.getVersionName(mContext);
        String path = ExecuteConstants.NEWEST_VERSION + "?appCode=app_iexe&appVersion=" + version + "&mobileType" +
                "=0";
        PLog.d(path);
        HttpExcueWorkUtils.getInstance().get(path, new BeanCallBack<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean updateApkBean) {
                disDialog();
                if (updateApkBean == null || updateApkBean.getData() == null) {
                    return;
                }
                try {
                    String serverVersionCode = updateApkBean.getData().getAppVersion();
                    int serVersionCode = Integer.parseInt(serverVersionCode);
                    String remark = updateApkBean.getData().getRemark();
                    String url = updateApkBean.getData().getUrl();
                    // index is one past the first slash after the host. Example: if "://" is at 5
                    // and the next '/' is at 20, index is 21, so HOST_DWON keeps characters 0 to
                    // 20 (ending in that slash) and downUrl starts at 20 with the leading slash.
                    int index = url.indexOf('/', url.indexOf("://") + 3) + 1;
                    Constants.HOST_DWON = url.substring(0, index);
                    int index1 = index;
                    String downUrl = url.substring(index1 - 1);
                    boolean force;
                    // Both codes are compared as integers. A newer server build opens the popup
                    // with the server's force flag; an equal or older one removes the cached file
                    // under PathHolder.CATCH + "upload/" that matches the url's file name.
                    if (serVersionCode > Integer.parseInt(version)) {
                        force = updateApkBean.getData().isForceUpdate();
                        showPopwindowUpdate(downUrl, serVersionCode, remark, force);
                    } else {
                        String downFilename = DownloadHelper.getUrlFileName(downUrl);
                        FileUtils.delFile(PathHolder.CATCH + "upload/" + downFilename);
                        Log.i(TAG, PathHolder.CATCH + "upload/" + downFilename);
                        PLog.i("ze.zhang", PathHolder.CATCH + "upload/" + downFilename);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, UpdateApkBean.class);
    }

    private void startUpload(String url, int flag, boolean showProgress) {
        // A download already in progress is detected by the service's class name; the user only
        // gets a toast and no second service is started.
        if (LawUtils.isServiceRunning(mContext, "com" +
                ".sylavex.lawwisdom.services.DownloadIntentService")) {
            CustomToast.showToast("正在下载");
            return;
        }
        Intent intent = new Intent(mContext, DownloadIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", url);
        bundle.putInt("download_id", flag);
        bundle.putBoolean("down_show", showProgress);

        // The stored file name is everything after the last '/', so "/dir/app.apk" gives
        // "app.apk". The version code doubles as the download id.
        int index = url.lastIndexOf("/");
        String downloadName = url.substring(index + 1);
        bundle.putString("download_file", downloadName);
        intent.putExtras(bundle);
        PLog.i(TAG, "startUpload");
        mContext.startService(intent);
    }

    /**
     * On Android 8 and above, installing needs the unknown-sources permission. Without it a dialog
     * leads to the settings screen, and onActivityResult retries after RESULT_OK. Older versions,
     * or an existing permission, install the file in info at once.
     */
    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = mContext.getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                MaterialDialogUtils.showMesage(mContext, "安装权限", "安装应用需要打开未知来源权限，请去设置中开启权限", false,
                        (dialog, which) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startInstallPermissionSettingActivity();
                            }
                        });
            } else {
                if (info != null) {
                    installApk(new File(info.getSavePath()));
                }
            }
        } else {
            if (info != null) {
                installApk(new File(info.getSavePath()));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //执行的数据类型
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android 7 a plain file URI is used. From 7 on the file is shared through
            // FileProvider under the authority package name + ".fileprovider", with a read grant
            // for the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else { // 大于等于Android 7.0的时候
            //大于等于7.0使用的是content:// 意味着应用间共享文件
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider",
                    file);//android 7.0以上
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK is added because the installer is launched through mContext.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }

    private MaterialDialog dialogProgress;
    private ProgressBar progressBar;
    private TextView tvPercentage;
    private TextView tvToalPre;
    private PopupWindow popupWindowShowProgress;
    private DownloadInfo info;

    /**
     * Receives download updates on the main thread. A cancel event closes the progress UI unless
     * it is an install event; a normal event updates the bar and both percentage labels; an
     * install event stores the info, starts installation and closes the progress UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadInfo info) {
        if (info.isCancelProgress()) {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.dismiss();
                dialogProgress = null;
            }

            if (progressBar != null && !info.isInsatall()) {
                popupWindowShowProgress.dismiss();
                popupWindowShowProgress = null;
            }
        } else {
            if (dialogProgress != null && !info.isInsatall()) {
                // The same progress value feeds the percentage label and the "n/100" label; for a
                // value of 42 they show "42%" and "42/100".
                dialogProgress.setProgress(info.getProgress());
            }

            if (progressBar != null && !info.isInsatall()) {
                progressBar.setProgress(info.getProgress());
                tvPercentage.setText(info.getProgress() + "%");
                tvToalPre.setText(info.getProgress() + "/100");
            }

            if (info.isInsatall()) {
                PLog.i(TAG, "--install apk");
                // Kept in the field so onActivityResult can resume the installation after the user
                // returns from the permission settings.
                this.info = info;
                setInstallPermission();
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                if (popupWindowShowProgress != null) {
                    popupWindowShowProgress.dismiss();
                }
            }
        }

    }

    /**
     * 显示版本升级弹窗
     */
    private void showPopwindowUpdate(String downUrl, int serVersionCode, String content, boolean isForces) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvBackgroundUpdate = contentView.findViewById(R.id.tv_background_update);
        TextView tvNoUpdate = contentView.findViewById(R.id.tv_no_update);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvNowUpdate = contentView.findViewById(R.id.tv_now_update);
        // Lets long release notes scroll inside the fixed text area.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        RelativeLayout rlPop = contentView.findViewById(R.id.rl_pop);
        tvContent.setText(content);

        if (!isForces) {
            tvNoUpdate.setText("暂不更新");
            tvNoUpdate.setVisibility(View.VISIBLE);
            tvBackgroundUpdate.setVisibility(View.VISIBLE);
            rlPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvNoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvBackgroundUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    startUpload(downUrl, serVersionCode, false);
                }
            });
        } else {
            tvNoUpdate.setText("");
            tvNoUpdate.setVisibility(View.INVISIBLE);
            tvBackgroundUpdate.setVisibility(View.INVISIBLE);
        }
        tvNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The download starts before the progress popup exists; on the first download,
                // events that arrive before showProgress sets progressBar are skipped by the null
                // check in onEventMainThread.
                startUpload(downUrl, serVersionCode, true);
                showProgress(downUrl, serVersionCode, content, isForces);
            }
        });


        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Creates the progress popup and stores its bar and labels in fields so onEventMainThread can
     * update them. For an optional update a background button is shown.
     */
    private void showProgress(String downUrl, int serVersionCode, String content, boolean isForces) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade_process, null);
        popupWindowShowProgress = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowShowProgress.setBackgroundDrawable(new BitmapDrawable());
        TextView tvBackgroud = contentView.findViewById(R.id.tv_backgroud);
        tvPercentage = contentView.findViewById(R.id.tv_percentage);
        tvToalPre = contentView.findViewById(R.id.tv_total_percentage);
        progressBar = contentView.findViewById(R.id.progress_bar_h);

        if (!isForces) {
            tvBackgroud.setVisibility(View.VISIBLE);
            tvBackgroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For an optional update this closes the progress popup and calls startUpload
                    // again; if the service is still running, that call only shows the
                    // "downloading" toast.
                    if (!isForces) {
                        popupWindowShowProgress.dismiss();
                    }
                    startUpload(downUrl, serVersionCode, true);
                }
            });
        } else {
            tvBackgroud.setVisibility(View.GONE);
        }

        popupWindowShowProgress.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.tv_privacy)
    public void onViewClicked() {
        // Opens the privacy policy page that the checkbox required by goLogin refers to.
        startActivity(new Intent(LoginNewActivity.this, PrivacyWebViewActivity.class));
    }
}
