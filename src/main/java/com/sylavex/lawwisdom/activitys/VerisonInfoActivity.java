/*
 * Shows the installed version name and asks the update service about the installed version code;
 * the text shown comes from the memo in the reply.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.TheGetUpdateInfo;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * 版本介绍：当前版本号，以及服务器上最新版本的说明（版本信息 memo 以 "##" 分成 地址##是否强制##说明）
 */
public class VerisonInfoActivity extends BaseActivity {
    /**
     * Filled only by the server reply or its error, so it stays empty until the request returns.
     */
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verison_info_activity);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("版本介绍");
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：V" + Util.getVersionName(this));
        tvContent = findViewById(R.id.tv_content);
        getLatestVersion();
    }

    private void getLatestVersion() {
        final int versionCode = Util.getVersionCode(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        params.put("code", "android.exjudge.version");
        HttpWorkUtils.getInstance().post(Constants.APP_CHECK_UPDATE, params, new BeanCallBack<TheGetUpdateInfo>() {
            @Override
            public void onSuccess(TheGetUpdateInfo bean) {
                // Missing data or an empty memo counts as being up to date.
                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getMemo())) {
                    tvContent.setText("已是最新版本");
                    return;
                }
                // The memo must split into exactly three parts, and the third is shown. Example:
                // "a##b##notes" shows notes, while a memo with two or four parts shows the
                // up-to-date text; "a##b##" also gives two parts, because split drops trailing
                // empty strings.
                String[] memo = bean.getData().getMemo().split("##");
                tvContent.setText(memo.length == 3 ? memo[2] : "已是最新版本");
            }

            @Override
            public void onFail(Error error) {
                // On failure the error message takes the place of the version notes.
                tvContent.setText(error.errorMessage);
            }
        }, TheGetUpdateInfo.class);
    }
}
