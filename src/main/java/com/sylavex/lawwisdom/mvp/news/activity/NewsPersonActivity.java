/*
 * The user's own page in the news part of the app. Each row opens another screen, and the name
 * line is refreshed from the stored news login on every resume.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.MyZanActivity;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * The news user's own page: log in or register, my likes and collections, profile, settings and
 * the service hotline.
 */
public class NewsPersonActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_person_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume, not onCreate, so the name updates after returning from the login
        // or profile screens.
        LoginInfoBean bean = ContextApplicationLike.getNewsLoginBean(this);
        // A missing login, missing data or an empty name all show the "登录/注册" prompt instead of a
        // name.
        String name = bean == null || bean.getData() == null ? null : bean.getData().getName();
        tvName.setText(name == null || name.isEmpty() ? "登录/注册" : name);
    }

    @OnClick({R.id.tv_name, R.id.ll_zan, R.id.ll_shoucang, R.id.ll_edit, R.id.ll_setup, R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The name line opens the login screen whether or not a name is shown.
            case R.id.tv_name:
                startActivity(new Intent(this, NewsLoginAccoutActivity.class));
                break;
            // The ll_zan and ll_shoucang rows open the same MyZanActivity and differ only in the
            // TYPE extra, "1" or "0".
            case R.id.ll_zan:
                startActivity(new Intent(this, MyZanActivity.class).putExtra(MyZanActivity.TYPE, "1"));
                break;
            case R.id.ll_shoucang:
                startActivity(new Intent(this, MyZanActivity.class).putExtra(MyZanActivity.TYPE, "0"));
                break;
            case R.id.ll_edit:
                startActivity(new Intent(this, NewsPersonEditActivity.class));
                break;
            case R.id.ll_setup:
                startActivity(new Intent(this, NewsSystemSetupActivity.class));
                break;
            case R.id.ll_service:
                startActivity(new Intent(this, NewsStaffServiceActivity.class));
                break;
        }
    }
}
