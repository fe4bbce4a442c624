/*
 * Account cancellation screen taking a phone number, a password and agreement to a cancellation
 * policy. The policy text opens PrivacyWebViewActivity. The submit button checks the phone, then
 * the password, then the checkbox; the first check that fails shows its toast and stops. When all
 * pass it shows a user-not-found toast and does nothing more.
 */
package com.sylavex.lawwisdom.mvp.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.mvp.login.PrivacyWebViewActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ZhuxiaoActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_tel_title)
    TextView tvTelTitle;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.iv_personal_del)
    ImageView ivPersonalDel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_del)
    ImageView ivPasswordDel;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_zhuxiaozhengci)
    TextView tvZhuxiaozhengci;

    /**
     * Kept so the anonymous listeners below can build an Intent, since inside them this means the
     * listener.
     */
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuxiao_activity);
        // Fills the @BindView fields; the listeners below are set on them, so this must come
        // first.
        ButterKnife.bind(this);
        mContext = this;

        tvZhuxiaozhengci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PrivacyWebViewActivity.class);
                startActivity(intent);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so "   " is rejected like a
                // blank field.
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    CustomToast.showToastMultipleClicks("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    CustomToast.showToastMultipleClicks("请输入密码");
                    return;
                }
                if (!checkbox.isChecked()) {
                    CustomToast.showToastMultipleClicks("请勾选注销政策");
                    return;
                }

                // Reached only after all three checks pass; this message is the only outcome here.
                CustomToast.showToastMultipleClicks("未找到此用户");
                return;

            }
        });

    }
}
