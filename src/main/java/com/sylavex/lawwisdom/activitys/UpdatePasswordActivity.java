/*
 * A password change screen. It checks the old, new and confirm password fields locally, then
 * passes the logged-in user's id and both passwords to UpdatePasswordPresenter.updateNewPassword.
 * When the launching intent carries a "phone" extra, it shows a role row: the role labels are
 * fetched from the server by getVType, stored in dutyList and chosen through ShowRollView.
 * Otherwise that row is hidden. The presenter answers through updatePassword(boolean, String),
 * which on success clears the stored password and sends the user to LoginNewActivity.
 * ButterKnife.bind must run after setContentView and before any bound view is touched; onCreate
 * keeps that order.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.UpdatePasswordView;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.presenter.UpdatePasswordPresenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswordActivity extends MvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {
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
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * Set only when the intent has a "phone" extra; it decides whether the role row is shown and
     * the role list is fetched.
     */
    boolean isShow = false;
    private Gson gson;
    List<IncidentType> roleList;

    /**
     * matches() needs the whole string to fit, so the number must be exactly 11 digits: a 12-digit
     * string, or one with a trailing space, returns false.
     */
    public static boolean isMobile(String mobiles) {
        Pattern p = Pattern.compile("^1(3|5|7|8|4)\\d{9}");    //以1开头，第二位为3、5、7、8、4的11位手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    private String mNewPassword;    //新密码
    private String mConfirmPassword;    //确认密码

    /**
     * Request code checked in onActivityResult to pick out the SMS verification result.
     */
    public static final int REQUEST_CODE = 2019;

    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar(false, R.color.theme_news_color);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // The same intent is read again for the "post" extra below, which pre-fills the role text.
        intent = getIntent();
        if (intent.hasExtra("phone")) {
            mobile = intent.getStringExtra("phone");
            isShow = true;
        }


        // The role list is fetched only in the "phone" case, so dutyList stays empty when the row
        // is hidden.
        if (isShow) {
            getVType("sys_user_role");
            if (intent.hasExtra("post")) {
                tvDuty.setText(intent.getStringExtra("post"));
            }
        } else {
            llDuty.setVisibility(View.GONE);
        }
        // Only the confirm field is watched, so the button background is refreshed only when the
        // confirm text changes. Editing the new password field alone does not update it.
        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The active background is used only when both the new and confirm fields are
                // non-empty. It does not affect whether a click is handled; updatePassword still
                // validates everything.
                if (TextUtils.isEmpty(mNewPwdEt.getText().toString()) || TextUtils.isEmpty(charSequence.toString())) {
                    submitBtn.setBackground(UpdatePasswordActivity.this.getResources().getDrawable(R.drawable.login_btn_bg_execute_inital));
                } else {
                    submitBtn.setBackground(UpdatePasswordActivity.this.getResources().getDrawable(R.drawable.login_btn_bg_execute));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Role labels in server order, filled by setDuty and shown by the role picker.
     */
    List<String> dutyList = new ArrayList<>();
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    /**
     * Posts vtype to GET_INCIDENT_TYPE and passes the parsed list to setDuty. onFail is empty, so
     * on failure dutyList keeps its previous contents, which is empty the first time.
     */
    protected void getVType(String vtype) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE,
                map,
                new BeanCallBack<TheGetIncidentType>() {
                    @Override
                    public void onSuccess(TheGetIncidentType theGetIncidentType) {
                        if (theGetIncidentType != null) {
                            setDuty(theGetIncidentType.data);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                    }
                }, TheGetIncidentType.class);
    }

    /**
     * Clears the list first so repeated fetches replace the labels instead of appending. Labels
     * keep the server's order, so an index in dutyList matches the same index in roleList.
     */
    void setDuty(List<IncidentType> roleList){
        dutyList.clear();
        for (int i = 0; i < roleList.size(); i++) {
            dutyList.add(roleList.get(i).label);
        }

    }
    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this, this);
    }

    /**
     * 确认修改密码
     */
    @OnClick(R.id.submit_btn)
    void updatePassword() {
        // All three inputs are trimmed, so leading or trailing spaces are neither checked nor
        // sent.
        String mUserPassword = mUserPwdEt.getText().toString().trim();
        mNewPassword = mNewPwdEt.getText().toString().trim();
        mConfirmPassword = mConfirmPwdEt.getText().toString().trim();


        String duty = tvDuty.getText().toString().trim();

        // Only the first empty field is reported, in order old, new, confirm.
        if (TextUtils.isEmpty(mUserPassword) || TextUtils.isEmpty(mNewPassword) || TextUtils.isEmpty(mConfirmPassword)) {
            if (TextUtils.isEmpty(mUserPassword)) {
                CustomToast.showToast(this, "请输入原密码");
                return;
            } else if (TextUtils.isEmpty(mNewPassword)) {
                CustomToast.showToast(this, "请输入新密码");
                return;
            } else if (TextUtils.isEmpty(mConfirmPassword)) {
                CustomToast.showToast(this, "请确认新密码");
                return;
            }
        }
        // Length is checked before the pattern so a too short or too long password gets the length
        // message. For example, "Abcdef1" has 7 characters and stops here.
        if (mNewPassword.length() < 8 || mNewPassword.length() > 16) {
            CustomToast.showToast(this, "新密码输入错误！密码为8-16位数");
            return;
        }
        // regex also needs at least one digit and allows only ASCII letters and digits, although
        // the message mentions only the uppercase letter. "Abcdefg1" passes; "abcdefg1" fails for
        // lack of an uppercase letter.
        if (!mNewPassword.matches(regex)) {
            CustomToast.showToast(this, "新密码输入错误！密码中至少包含一个大写字母");
            return;
        }

        if (!mConfirmPassword.equals(mNewPassword)) {
            CustomToast.showToast(this, "确认密码和新密码不一致");
            return;
        }
        // The user id comes from the application's cached login info; an empty id ends the attempt
        // with a re-login message.
        String id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        if (TextUtils.isEmpty(id)) {
            CustomToast.showToast(this, "登录过期请重新登录");
            return;
        }

        if(!TextUtils.isEmpty(duty) && !"集约执行员".equals(duty)){
            int pos = dutyList.indexOf(duty);

        }

        // The request is sent only after every local check passes. The reply arrives through
        // updatePassword(boolean, String).
        mvpPresenter.updateNewPassword(id, mUserPassword, mNewPassword);
    }

    /**
     * View callback from the presenter, an overload of the click handler above.
     */
    @Override
    public void updatePassword(boolean success, String msg) {

        // Runs on the UI thread whichever thread the presenter calls from, since it starts
        // activities and shows a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // After a successful change, the saved password is overwritten with an empty
                    // string and the user is sent to the login screen. finish() removes this
                    // screen from the back stack.
                    AESSPUtils.saveString(Constants.PASSWORD, "");
                    Intent intent = new Intent(getBaseContext(), LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }
                // The server message is shown in both outcomes; on success it appears after the
                // login screen has been started.
                CustomToast.showToast(UpdatePasswordActivity.this, msg);
            }
        });

    }

    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.iv_verify_password)
    ImageView ivVerifyPassword;
    private boolean isShowPasswordOld = false, isShowPasswordNew = false, isShowPasswordVerify = false;

    /**
     * Each eye icon flips its own flag and switches its field between masked and plain text, with
     * a matching icon.
     */
    @OnClick({R.id.iv_old_password, R.id.iv_new_password, R.id.iv_verify_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_password:
                if (isShowPasswordOld) {
                    mUserPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordOld = !isShowPasswordOld;
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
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

    boolean isFirstUpdate = false;
    /**
     * Two lookaheads require an uppercase letter and a digit; the character class and {8,16} limit
     * the length to 8 through 16 letters or digits.
     */
    private String regex = "^(?=.*?[A-Z])(?=.*?[0-9])[a-zA-Z0-9]{8,16}$";
    Intent intent;

    private String mobile;

    private boolean isSuccess = false;

    /**
     * Only RESULT_OK results for REQUEST_CODE are read; isSuccess takes the "isSuccess" extra and
     * defaults to false when it is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                isSuccess = data.getBooleanExtra("isSuccess", false);
                if (isSuccess) {
                    AvToast.makeText(UpdatePasswordActivity.this, "短信验证成功");
                } else {
                    AvToast.makeText(UpdatePasswordActivity.this, "短信验证失败");
                }
            }
        }
    }

    /**
     * Opens a picker over dutyList; the chosen label is written to tvDuty, which updatePassword
     * reads as duty.
     */
    @OnClick(R.id.ll_duty)
    public void onViewClicked() {
        ShowRollView.getView(this, "角色选择", dutyList, (name, position) -> {
            tvDuty.setText(name);
        });
    }
}
