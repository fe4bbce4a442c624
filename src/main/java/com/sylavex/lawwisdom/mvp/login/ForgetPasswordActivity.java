/*
 * Lets a user set a new password without being logged in. The screen reads the court id, user name
 * and phone from the launching intent and checks the new and confirm fields locally. It then sends
 * the new password straight through HttpExecuteNotTokenNetUtils rather than through the presenter.
 * A text watcher keeps the submit button enabled only while both new-password fields hold text,
 * and three eye icons toggle masking on each field. Either the direct request's success handler or
 * the presenter's updatePassword(boolean, String) callback clears the stored password, returns to
 * LoginNewActivity and finishes this screen.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.UpdatePasswordView;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.presenter.UpdatePasswordPresenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * 文件描述：忘记密码
 */
public class ForgetPasswordActivity extends MvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_user_password)
    EditText mUserPwdEt;
    @BindView(R.id.et_new_password)
    EditText mNewPwdEt;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPwdEt;
    @BindView(R.id.line_show_toast)
    LinearLayout lineShowToast;
    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.iv_verify_password)
    ImageView ivVerifyPassword;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    private Context mContext;
    private String fayuanId;
    private String userName;
    private String phone;
    private String mNewPassword;
    private String mConfirmPassword;
    Intent intent;
    /**
     * Accepts 8 to 16 ASCII letters or digits with at least one uppercase letter and at least one
     * digit, so "Abcdefg1" passes while "abcdefg1" (no uppercase) and "Abcdefgh" (no digit) fail;
     * the separate length check in the submit handler runs before this pattern.
     */
    private String regex = "^(?=.*?[A-Z])(?=.*?[0-9])[a-zA-Z0-9]{8,16}$";
    /**
     * Each flag is true while its field shows plain text; all start false to match the masked
     * fields, so the first tap on an eye icon reveals the text.
     */
    private boolean isShowPasswordOld;
    private boolean isShowPasswordNew;
    private boolean isShowPasswordVerify;
    boolean isFirstUpdate = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        intent = getIntent();
        // Court id and user name are sent as courtId and username in the reset request, so whoever
        // starts this screen must supply them as extras.
        fayuanId = intent.getStringExtra("fayuanId");
        userName = intent.getStringExtra("userName");
        phone=intent.getStringExtra("phone");
        // Shared by the new and confirm fields; it reads both fields on every change, so the
        // button state does not depend on which one was edited. The old-password field is not
        // watched.
        TextWatcher pwdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests untrimmed text, so a field holding only spaces enables the button; the
                // submit handler trims it and then reports the field as empty.
                if (TextUtils.isEmpty(mConfirmPwdEt.getText().toString()) || TextUtils.isEmpty(mNewPwdEt.getText().toString())) {
                    submitBtn.setClickable(false);
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundResource(R.drawable.login_btn_bg);
                } else {
                    submitBtn.setClickable(true);
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundResource(R.drawable.login_btn_bg_press);
                }
            }
        };
        mConfirmPwdEt.addTextChangedListener(pwdWatcher);
        mNewPwdEt.addTextChangedListener(pwdWatcher);
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this, this);
    }

    /**
     * Runs the checks in a fixed order and shows only the first failure: empty new, empty confirm,
     * length, pattern, then match. The request is sent only when all of them pass. For example,
     * "Abc1" stops at the length toast, while "Abcdefg1" with confirm "Abcdefg2" gets through to
     * the mismatch toast.
     */
    @OnClick(R.id.submit_btn)
    void updatePassword() {
        // Leading and trailing spaces are removed before checking and sending, so " Abcdefg1 " is
        // treated as "Abcdefg1".
        mNewPassword = mNewPwdEt.getText().toString().trim();
        mConfirmPassword = mConfirmPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(mNewPassword) || TextUtils.isEmpty(mConfirmPassword)) {
            if (TextUtils.isEmpty(mNewPassword)) {
                CustomToast.showToast(this, "请输入新密码");
            } else {
                if (TextUtils.isEmpty(mConfirmPassword)) {
                    CustomToast.showToast(this, "请确认新密码");
                }
            }
        } else {
            // Repeats the {8,16} bound of the regex so that a wrong length gets its own message
            // before the pattern check.
            if (mNewPassword.length() < 8 || mNewPassword.length() >16) {
                CustomToast.showToast(this, "新密码输入错误！密码为8-16位数");
            } else {
                if (!mNewPassword.matches(regex)) {
                    CustomToast.showToast(this, "新密码输入错误！密码中至少包含一个大写字母");
                } else {
                    if (!mConfirmPassword.equals(mNewPassword)) {
                        CustomToast.showToast(this, "确认密码和新密码不一致");
                    } else {
                        ForgetPassword();
                    }
                }
            }
        }
    }

    /**
     * View callback from the presenter. The body is posted with runOnUiThread so the toast, the
     * activity start and finish run on the main thread whichever thread reports. The message is
     * shown on both success and failure.
     */
    @Override
    public void updatePassword(final boolean success, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // Clears the saved password so the old value is no longer stored when the
                    // login screen opens.
                    AESSPUtils.saveString(Constants.PASSWORD, "");
                    Intent intent = new Intent(ForgetPasswordActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }
                CustomToast.showToast(ForgetPasswordActivity.this, msg);
            }
        });
    }

    /**
     * One handler for the three eye icons; each icon toggles its own field between masked and
     * plain text and swaps its image to match.
     */
    @OnClick({R.id.iv_old_password, R.id.iv_new_password, R.id.iv_verify_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_password:
                // When the flag is true the field is currently plain, so this branch masks it. The
                // flag flips after the transformation is applied, and setSelection puts the caret
                // back at the end of the text after the swap.
                if (isShowPasswordOld) {
                    mUserPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordOld = !isShowPasswordOld;
                    mUserPwdEt.setSelection(mUserPwdEt.getText().toString().length());
                    ivOldPassword.setImageResource(R.drawable.icon_update_hade_password);
                } else {
                    mUserPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordOld = !isShowPasswordOld;
                    mUserPwdEt.setSelection(mUserPwdEt.getText().toString().length());
                    ivOldPassword.setImageResource(R.drawable.icon_update_show_password);
                }
                break;
            case R.id.iv_new_password:
                if (isShowPasswordNew) {
                    mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.icon_update_hade_password);
                } else {
                    mNewPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.icon_update_show_password);
                }
                break;
            case R.id.iv_verify_password:
                if (isShowPasswordVerify) {
                    mConfirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordVerify = !isShowPasswordVerify;
                    mConfirmPwdEt.setSelection(mConfirmPwdEt.getText().toString().length());
                    ivVerifyPassword.setImageResource(R.drawable.icon_update_hade_password);
                } else {
                    mConfirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordVerify = !isShowPasswordVerify;
                    mConfirmPwdEt.setSelection(mConfirmPwdEt.getText().toString().length());
                    ivVerifyPassword.setImageResource(R.drawable.icon_update_show_password);
                }
                break;
        }
    }
    /**
     * Sends a GET to the reset endpoint with the password, the URL-encoded user name and the court
     * id as query parameters. These come from fields set in onCreate and in the submit handler, so
     * it must be called only after validation has filled mNewPassword.
     */
    private void ForgetPassword() {
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.FORGETPWD +
                        "?password=" + mNewPassword +
                        "&username=" + Uri.encode(userName)+
                        "&courtId=" + fayuanId,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        // Any response that reaches onSuccess is treated as a completed reset; the
                        // bean's fields are not read.
                        CustomToast.showToast(mContext,"密码修改成功");
                        Intent intent = new Intent(mContext, LoginNewActivity.class);
                        // Clears the stored password and saves the user name under
                        // Constants.USERNAME before opening the login screen and finishing this
                        // one.
                        AESSPUtils.saveString(Constants.PASSWORD, "");
                        AESSPUtils.saveString(Constants.USERNAME, userName);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        // A failure only shows a generic network or server toast; the entered
                        // fields stay filled, so the user can submit again.
                        AvToast.makeText(mContext, "网络或服务器异常");
                    }
                }, ExecuteBaseBean.class);
    }
}
