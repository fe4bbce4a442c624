/*
 * Lets the logged-in user bind a new mobile number with an SMS code. initView fills in the name
 * and a masked current number from the cached user info, and tints the confirm button when both
 * fields hold text. It also routes throttled taps on the send and confirm buttons to sendPhoneCode
 * and resetPhone. A successful code request starts the 60-second TimeCount that blocks the send
 * button. A bind answered with code 0 updates the cached phone and closes the screen, and the
 * timer is cancelled in onDestroy.
 */
package com.sylavex.lawwisdom.execute.me;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 绑定新的手机号
 **/
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_yzm_send)
    TextView tvYzmSend;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Kept for the Utils.isPhone check in sendPhoneCode.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from writing to the views of a destroyed activity.
        // time is null only if initView never ran.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // 60000 ms total with 1000 ms ticks gives a countdown of about a minute. The timer is
        // created here but started only after a code request succeeds.
        time = new TimeCount(60000, 1000);
        if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getName()))
            tvLoginName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        if(!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone())){
            String phone=ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone();
            if(!("").equalsIgnoreCase(phone) && phone.length()>0){
                // Only an 11-character number gets the masked tip: "12345678901" keeps its first
                // three and last four characters, giving "123****8901". Any other non-empty length
                // leaves tvTips as the layout set it.
                if(phone.length()==11) {
                    String substring1 = phone.substring(0, 3);
                    String substring2 = phone.substring(7);
                    String substring=substring1+"****"+substring2;
                    tvTips.setText("绑定新手机号后，下次登录可使用新号，当前手机号为"+substring);
                }
            }
        }else{
            // With no cached phone, the tip offers phone login after binding.
            tvTips.setText("绑定号码后，下次登录可使用手机号登录");
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks its own new text s together with the other field, so the
                // active background appears only when both are non-empty. The background is only a
                // cue; resetPhone still validates both fields.
                if (!TextUtils.isEmpty(etYzm.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    tvOk.setBackgroundResource(R.drawable.login_btn_bg_execute);
                } else {
                    tvOk.setBackgroundResource(R.drawable.login_btn_bg_execute_inital);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher with the roles of the two fields swapped.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    tvOk.setBackgroundResource(R.drawable.login_btn_bg_execute);
                } else {
                    tvOk.setBackgroundResource(R.drawable.login_btn_bg_execute_inital);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // throttleFirst lets the first tap through and drops further taps for the next 2 seconds,
        // so a double tap sends one code request.
        addDisposable(RxView.clicks(tvYzmSend).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    sendPhoneCode();

                }));

        // Applies the same throttling to the confirm button, so a quick double tap does not send
        // two bind requests.
        addDisposable(RxView.clicks(tvOk).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    resetPhone();

                }));
    }

    /**
     * Trims both inputs and stops at the first empty one with a toast. Unlike sendPhoneCode, it
     * checks only for emptiness before binding.
     */
    private void resetPhone() {
        String phone = etPhone.getText().toString().trim();
        String yzm = etYzm.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            CustomToast.showToast("请填写验证码");
            return;
        }

        bindPhone(phone,yzm);
    }

    private void bindPhone(final String phone, String yzm){
        showDialog();
        HttpExcueWorkUtils insatance = HttpExcueWorkUtils.getInstance();
        // The trimmed phone and code go into the query as typed.
        insatance.get(ExecuteConstants.BIND_MOBILE + "?mobile="+phone+"&code="+yzm, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean s) {
                // The server message is toasted whatever the result; only code 0 counts as
                // success.
                CustomToast.showToast(s.getMsg());
                disDialog();
                if(s.getCode()==0){
                    // Writes the new number into the cached user info before finishing, so later
                    // reads of getPhone return it.
                    ContextApplicationLike.getExecueUserInfo().getUser_info().setPhone(phone);
                    finish();

                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }
    private TimeCount time;

    /**
     * 获取验证码
     */
    void sendPhoneCode() {

        String phone = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("请填写手机号");
            return;
        }
        // Utils.isPhone decides the format. A non-empty but rejected number gets a long toast and
        // no request.
        if (!Utils.isPhone(mContext, phone)) {
            CustomToast.showToastLong("请填写正确的手机号");
            return;
        }
        getPhoneCode(phone);
    }

    /**
     * 获取验证码网络请求
     */
    private void getPhoneCode(String phone) {
        showDialog();
        HttpExecuteNotTokenNetUtils util = HttpExecuteNotTokenNetUtils.getInstance();
        // The number is appended straight into the URL path before a fixed suffix. This request
        // uses HttpExecuteNotTokenNetUtils rather than HttpExcueWorkUtils.
        util.get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZHZX", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean s) {
                disDialog();
                // The countdown starts only on success, so after a failed request the send button
                // stays tappable.
                time.start();
                CustomToast.showToast(s.getMsg());
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }


    /**
     * A non-static inner class, so its callbacks can reach tvYzmSend directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {   //计时完毕时触发
            // Restores the label and re-enables taps once the countdown runs out.
            tvYzmSend.setText("重新获取验证码");
            tvYzmSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示
            // Disabling clicks on every tick keeps the send button blocked for the whole
            // countdown. With 59500 ms left, integer division shows 59.
            tvYzmSend.setClickable(false);
            tvYzmSend.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
