/*
 * Shows the welcome layout and, when its enter button is tapped, opens the login screen and
 * finishes itself so back does not return here.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

/**
 * 同意隐私政策后的欢迎页：点“立即体验”进入登录
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_guide_activity);
        findViewById(R.id.btn_enter).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginNewActivity.class));
            finish();
        });
    }
}
