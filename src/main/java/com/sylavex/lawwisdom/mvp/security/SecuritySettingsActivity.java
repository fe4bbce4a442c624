/*
 * Presents the account security screen: it shows the login name and phone binding state, opens the
 * password, phone binding, account cancellation and privacy screens, logs out, and toggles
 * fingerprint verification. Turning fingerprint on or off requires a successful scan.
 * iv_fingerprint checks a 60-second lockout and the sensor and enrolment, showPrintDialog opens a
 * modal dialog, and initVerify starts the scan whose success flips the stored finger_flg value and
 * the switch icon. The shared dialog and mFingerprintIdentify fields link these steps, so initData
 * must have created the helper before any tap reaches iv_fingerprint.
 */
package com.sylavex.lawwisdom.mvp.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.UpdatePasswordActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.execute.me.BindPhoneActivity;
import com.sylavex.lawwisdom.mvp.login.PrivacyWebViewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PreferenceUtil;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 介绍：安全设置
 */

public class SecuritySettingsActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_fingerprint)
    ImageView ivFingerprint;
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.lay_person_alter_password)
    RelativeLayout layPersonAlterPassword;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_bind_or_update_phone)
    TextView tvBindOrUpdatePhone;
    @BindView(R.id.rl_zhuxiaozhanghao)
    RelativeLayout rlZhuxiaozhanghao;
    @BindView(R.id.rl_yszc)
    RelativeLayout rlYszc;

    /**
     * Always this activity, set in onCreate before initView and initData use it.
     */
    private Context mContext;
    private FingerprintIdentify mFingerprintIdentify;
    private Unbinder bind;
    /**
     * Replaced on each showPrintDialog call and read by the identify callbacks, which act on
     * whichever dialog was shown last.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings_layout);
        // Binding must happen right after setContentView, because topview and the calls to
        // initView and initData dereference the bound views.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initView();
        initData();
    }

    public void reSetPassword() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
        Utils.um(mContext, "修改密码");
    }

    /**
     * Runs three gates in order: the lockout, then sensor hardware, then enrolled fingerprints,
     * and the dialog opens only when all of them pass. The lockout time is the millisecond stamp
     * that onFailed stores. With none stored, the default 0 makes the elapsed time huge, so the
     * lockout check passes.
     */
    @OnClick(R.id.iv_fingerprint)
    public void iv_fingerprint() {
        long time = SpUtils.getLong("is_fingerprint", 0);
        long currentTime = System.currentTimeMillis();
        // Elapsed whole seconds since the last lockout. A stamp 25,500 ms ago gives 25, so the
        // toast asks for a retry in 35 seconds. The switch stays blocked until more than 60
        // seconds have passed.
        int extraTime = (int) ((currentTime - time) / 1000);
        if (extraTime > 60) {
            if (mFingerprintIdentify.isHardwareEnable()) {
                if (mFingerprintIdentify.isFingerprintEnable()) {
                    showPrintDialog();
                } else {
                    AlertUtil.t(this, "请先去录入指纹");
                }
            } else {
                AlertUtil.t(this, "手机不支持指纹");

            }
        } else {
            AlertUtil.t(mContext, "指纹暂被锁定，请于" + (60 - extraTime) + "秒后重试");
        }

    }

    /**
     * 初始化指纹提示框
     */
    public void showPrintDialog() {
        dialog = new Dialog(mContext, R.style.Fin_Dialog);
        dialog.setContentView(R.layout.finger_dialog);
        // Not cancelable, so back presses and outside taps do nothing, and tv_cancel is the only
        // way out besides the scan callbacks.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_top = dialog.findViewById(R.id.tv_top);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mFingerprintIdentify != null) {
                    mFingerprintIdentify.cancelIdentify();
                }

                // Cancelling changes no setting; the icon is only redrawn from the stored flag.
                if (AESSPUtils.getBoolean("finger_flg", false)) {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
                } else {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
                }
            }
        });
        // The scan starts only once the dialog is on screen and its cancel button is wired.
        if (dialog.isShowing()) {
            initVerify();
        }
    }

    /**
     * Each tappable item is an RxView click stream throttled to the first click in any 2-second
     * window, so a double tap opens one screen. The phone icon and text share bind(), and the
     * password icon and tv1 share reSetPassword. Every subscription is handed to addDisposable.
     */
    private void initView() {
        // The name view keeps its layout text when the stored user name is null or empty.
        if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getName())) {
            tvLoginName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        }
        addDisposable(RxView
                .clicks(ivPhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bind();
                    }
                }));
        addDisposable(RxView
                .clicks(tvPhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bind();
                    }
                }));
        addDisposable(RxView
                .clicks(ivPassword)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        reSetPassword();
                    }
                }));
        addDisposable(RxView
                .clicks(tv1)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        reSetPassword();
                    }
                }));

        addDisposable(RxView
                .clicks(tvLoginOut)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loginOut();
                    }
                }));
        addDisposable(RxView
                .clicks(rlZhuxiaozhanghao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(mContext, ZhuxiaoActivity.class));
                    }
                }));
        addDisposable(RxView
                .clicks(rlYszc)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //隐私政策
                        startActivity(new Intent(mContext, PrivacyWebViewActivity.class));
                    }
                }));

    }

    /**
     * Removes the saved username, password and court id from preferences, then posts an
     * AppManagerEvent with code 2 on the default EventBus. This method does not finish the
     * activity itself; what follows is left to that event's subscribers.
     */
    private void loginOut() {
        PreferenceUtil util = PreferenceUtil.getInstance(getApplicationContext());
        //清除用户名密码
        util.remove(Constants.USERNAME);
        util.remove(Constants.PASSWORD);
        util.remove(Constants.GET_COURT_ID);
        EventBus.getDefault().post(new AppManagerEvent(2));

    }

    /**
     * Creates and initialises the fingerprint helper, then draws the switch icon from the stored
     * finger_flg value, which counts as off when never saved. It is called again from
     * onActivityResult, which replaces the helper.
     */
    private void initData() {
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.init();
        if (AESSPUtils.getBoolean("finger_flg", false)) {
            ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
        } else {
            ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
        }

    }

    private void bind() {
        startActivity(new Intent(this, BindPhoneActivity.class));
        Utils.um(mContext, "绑定新号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate did not reach ButterKnife.bind, and skipping the call then
        // avoids a NullPointerException.
        if (null != bind) {
            bind.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 rebuilds the helper and refreshes the icon, whatever the
        // result code.
        if (requestCode == 1) {
            initData();
        }
    }

    /**
     * Starts a scan with the helper from initData. Its listener handles a match, a mismatch with
     * the attempts left, a final failure, and a start refused because the device is locked.
     */
    private void initVerify() {
        mFingerprintIdentify.startIdentify(4, new BaseFingerprint.IdentifyListener() {


            @Override
            public void onSucceed() {
                // Success flips finger_flg: a stored true becomes false with the off icon, and
                // false or unset becomes true with the on icon, so each confirmed scan toggles the
                // setting.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (AESSPUtils.getBoolean("finger_flg", false)) {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
                    AlertUtil.t(mContext, "指纹验证功能已取消");
                    AESSPUtils.saveBoolean("finger_flg", false);
                } else {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
                    AlertUtil.t(mContext, "指纹验证功能已打开");
                    AESSPUtils.saveBoolean("finger_flg", true);
                }

            }

            @Override
            public void onNotMatch(int availableTimes) {

                AlertUtil.t(mContext, "验证失败，您还有" + availableTimes + "次机会");
                PLog.d("dev.beta", "onNotMatch availableTimes= " + availableTimes);
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                AlertUtil.t(mContext, "验证失败指纹暂被锁定，请于60秒后重试");
                // Storing the current time here starts the 60-second lockout that iv_fingerprint
                // enforces on the next tap.
                SpUtils.putLong("is_fingerprint", System.currentTimeMillis());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // No stamp is stored here and the dialog stays open, so the user leaves it with
                // the cancel button.
                AlertUtil.t(mContext, "验证失败，指纹已被锁定");
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the label is current after returning from
        // BindPhoneActivity.
        if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone())) {
            tvPhone.setText("已绑定");
        } else {
            tvPhone.setText("未绑定");
        }
    }
}
