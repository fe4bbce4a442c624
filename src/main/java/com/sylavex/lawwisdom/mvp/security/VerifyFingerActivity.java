/*
 * Shows a fingerprint check over the user's avatar and reports the result to other screens through
 * EventBus. onCreate loads the avatar, starts the identifier and opens a non-cancelable dialog,
 * and initVerify starts a four-attempt session whose callbacks end it. A match posts MsgEvent(1)
 * and finishes. A lockout saves the time under AUTO, finishes and opens LoginNewActivity. onClick
 * reads that time back, so retries are refused for 60 seconds. Choosing the other login or
 * pressing back posts MsgEvent(2) and finishes.
 */
package com.sylavex.lawwisdom.mvp.security;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.MsgEvent;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import org.greenrobot.eventbus.EventBus;

public class VerifyFingerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key holding the lockout time in milliseconds; onFailed writes it and onClick
     * reads it to enforce the 60-second wait.
     */
    public static final String AUTO = "auto";
    private TextView tv_hand_login;
    private TextView tv_mian_login;
    private ImageView imageView;
    private FingerprintIdentify mFingerprintIdentify;
    private Dialog dialog;
    private Unbinder bind;

    @BindView(R.id.iv_finger_icon)
    CircleImageView ivFingerIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_finger);
        bind = ButterKnife.bind(this);

        // load avatar
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.drawable.icon_expert)
                .placeholder(R.drawable.placehold_image);

        Glide.with(this).load(Constants.HTTPIMAGEURL + ContextApplicationLike.getExecueUserInfo().getUser_info().getAvatar()).apply(options).into(ivFingerIcon);

        // init must run before startIdentify in initVerify, which uses this same instance.
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.init();

        // The dialog cannot be cancelled, so back and outside taps leave it open; only tv_cancel
        // closes it, and tapping the fingerprint image opens it again.
        dialog = new Dialog(this, R.style.Fin_Dialog);
        dialog.setContentView(R.layout.finger_dialog);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_top = (TextView) dialog.findViewById(R.id.tv_top);
        // Cancelling also stops the identify session, so callbacks stop while the dialog is hidden
        // until onClick starts a new one.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.cancelIdentify();
            }
        });
        // initVerify runs only while the dialog is showing, so a session always has its dialog on
        // screen.
        if (dialog.isShowing()) {
            initVerify();
        }
        tv_hand_login = (TextView) findViewById(R.id.tv_hand_login);
        imageView = (ImageView) findViewById(R.id.iv_verify_finger);
        imageView.setOnClickListener(this);
        tv_mian_login = (TextView) findViewById(R.id.tv_mian_login);
        tv_mian_login.setOnClickListener(this);
    }

    private void initVerify() {
        // The 4 is the attempt limit; onNotMatch reports the attempts left after each miss, and
        // onFailed ends the session.
        mFingerprintIdentify.startIdentify(4, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                // A check before dismissing, since the user may have closed the dialog already.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                PLog.d("指纹验证通过");
                MsgEvent msgEvent = new MsgEvent(1);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onNotMatch(int availableTimes) {
                AlertUtil.t(VerifyFingerActivity.this, "验证失败，您还有" + availableTimes + "次机会");
                PLog.d("dev", "onNotMatch availableTimes= " + availableTimes);
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Saves the current time so onClick can block new attempts for the next 60
                // seconds.
                SpUtils.putLong(AUTO, System.currentTimeMillis());
                PLog.d("指纹验证未通过");
                AlertUtil.t(VerifyFingerActivity.this, "验证失败指纹暂被锁定，请于60秒后重试");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // This screen closes and the password login screen opens in its place.
                finish();
                startActivity(new Intent(VerifyFingerActivity.this, LoginNewActivity.class));
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                AlertUtil.t(VerifyFingerActivity.this, "验证失败，指纹已被锁定");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_verify_finger:
                // With no saved time the default 0 makes the gap the whole epoch, far over 60
                // seconds, so the first tap always passes.
                long dif = System.currentTimeMillis() - SpUtils.getLong(AUTO, 0);
                // Whole seconds since the lockout; for example a gap of 45300 ms gives 45, so the
                // message below says 15 seconds remain.
                int dis = (int) (dif / 1000);
                // Strictly greater, so at exactly 60 seconds the tap is still refused and the
                // message shows 0 seconds.
                if (dis > 60) {
                    // If the dialog is already showing, a session is already running, and this
                    // avoids starting a second one.
                    if (!dialog.isShowing()) {
                        dialog.show();
                        // Starts a new identify session on the identifier.
                        initVerify();
                    }
                } else {
                    AlertUtil.t(VerifyFingerActivity.this, "指纹暂被锁定，请于" + (60 - dis) + "秒后重试");
                }
                break;
            case R.id.tv_mian_login:
                MsgEvent msgEvent = new MsgEvent(2);
                EventBus.getDefault().post(msgEvent);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Posts the same event as the other-login button, so listeners handle back like that
        // choice.
        super.onBackPressed();
        MsgEvent msgEvent = new MsgEvent(2);
        EventBus.getDefault().post(msgEvent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops the identify callbacks from reaching a destroyed activity.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }

        if (bind != null) {
            bind.unbind();
        }
        // Dismissing here stops the dialog window from outliving its activity; the field is then
        // cleared, which dispatchTouchEvent checks.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the dialog is up, the activity window drops touches; the dialog has its own window
        // and still takes touches.
        if (dialog != null && dialog.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                PLog.d("返回键");
                return super.onKeyDown(keyCode, event);
        }
        // Returns true for every other key, so none of them reaches the default handling.
        return true;
    }
}
