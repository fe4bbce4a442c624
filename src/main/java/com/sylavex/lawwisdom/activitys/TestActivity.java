/*
 * Binds five labels with ButterKnife and relabels four of them, then routes clicks by view id in
 * onViewClicked to the token viewer, the execute home, the meeting list, training, a not-yet-built
 * notice, switching user and logging out. Both account actions clear the token before leaving.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.workbench.TestToken;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * 测试服务器（TYPE 7）登录后的首页：会商、舆情、培训入口，查看 token、进入执行首页，切换用户与退出登录
 */
public class TestActivity extends BaseActivity {
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.cahnge_user)
    TextView cahngeUser;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.term_huishang_number)
    TextView termHuishangNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        ButterKnife.bind(this);
        textView8.setText("查看token");
        textView9.setText("执行首页");
        cahngeUser.setText("切换用户");
        loginOut.setText("退出登录");
    }

    /**
     * Each entry opens a screen and keeps this one on the stack, except switching user, which
     * finishes it, and logout, which calls finishAffinity to close this activity and those below
     * it of the same affinity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView8:
                startActivity(new Intent(this, TestToken.class));
                break;
            case R.id.textView9:
                startActivity(new Intent(this, ExecuteActivity.class));
                break;
            case R.id.ll_main_huishang:
                startActivity(new Intent(this, MeetingListActivity.class));
                break;
            case R.id.ll_yuqing:
                CustomToast.showToastMultipleClicks("正在建设中，敬请等待");
                break;
            case R.id.ll_peixun:
                startActivity(new Intent(this, LearnintrainingActivity.class));
                break;
            case R.id.cahnge_user:
                clearToken();
                // The login screen gets IS_REGISTERJGPUSH true, and this screen finishes so back
                // cannot return to it after the token was cleared.
                startActivity(new Intent(this, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true));
                finish();
                break;
            case R.id.login_out:
                clearToken();
                finishAffinity();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the token in both ContextApplicationLike and SpUtils; both are set to an empty string
     * rather than removed.
     */
    private void clearToken() {
        ContextApplicationLike.token = "";
        SpUtils.putString("token", "");
    }
}
