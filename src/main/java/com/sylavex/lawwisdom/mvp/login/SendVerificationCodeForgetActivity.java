/*
 * Second step of password recovery: shows a masked phone number, requests an SMS code for it and
 * checks the code typed in, then opens ForgetPasswordActivity with fayuanId, userName and phone
 * from the starting intent. A tap on send builds a 60-second CountDownTimer and calls
 * getPhoneCode, which starts that timer only on a successful reply. The countdown keeps the send
 * button disabled, and its end reveals the phone help row. The save button is enabled only while
 * the code field has text. The underlined phone link opens a bottom popup whose phone entry dials
 * through callTel.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RxTimer;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码-获取验证码界面
 */
public class SendVerificationCodeForgetActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    private Context mContext;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Raw number from the "phone" extra, used to send and check codes; tips holds the masked form
     * that messages show.
     */
    private String phone;
    private long time;
    private String tips, userName;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;

    /**
     * fayuanId is read again only when it is forwarded to ForgetPasswordActivity after a
     * successful check.
     */
    private String fayuanId, vCode;
    /**
     * Handle from ButterKnife.bind; onDestroy releases it, and that sets every bound view field to
     * null.
     */
    private Unbinder bind;
    /**
     * Countdown for the resend button; it is null before the first initTimer and again after a
     * countdown finishes, so getPhoneCode rebuilds it when needed.
     */
    CountDownTimer timer;
    RxTimer rxTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_verification_layout);
        // Views must be bound before topview and the other view fields are used below.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        fayuanId = intent.getStringExtra("fayuanId");
        userName = intent.getStringExtra("userName");
        // An 11-character number is masked, e.g. "12345678901" gives "123" + "****" + "8901"; any
        // other length is shown unchanged. The same length test gates checkData in onViewClicked.
        if (!"".equalsIgnoreCase(phone) && phone.length() > 0 && phone.length() == 11) {
            tips = phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            tips = phone;
        }
        tvTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Clicks on the phone link go through throttleFirst, so only the first click in each
        // 2-second window opens the popup; the subscription is handed to addDisposable.
        addDisposable(RxView.clicks(tvTel)
                //2秒钟内只允许点击1次
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    showClickDialog();
                }));
        tvTips.setText("找回密码，需要短信验证");
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text enables the save button and gives it the pressed background; emptying
                // the field, for example through iv_clear_code, disables it again.
                String charSequence = etVerCode.getText().toString();
                if (!TextUtils.isEmpty(charSequence)) {
                    tvSave.setClickable(true);
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.drawable.login_btn_bg_press);
                } else {
                    tvSave.setClickable(false);
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }
        });

    }

    private void initTimer() {
        try {
            // Total of 60 000 ms with a 1 000 ms step: onTick shows millisUntilFinished / 1000,
            // e.g. 59 000 gives "重新发送(59)", and keeps the button disabled. The timer is only built
            // here; getPhoneCode starts it.
            timer = new CountDownTimer(60 * 1000, 1000) {//60s，1s间隔
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                    tvSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // At the end the button is enabled again and the help row with the phone link
                    // becomes visible; timer is set to null so the next successful request builds
                    // a new one.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    llTel.setVisibility(View.VISIBLE);
                    tvTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an SMS code by appending the phone and a fixed suffix to GET_PHONE_CODE, using the
     * client that sends no token; the loading dialog shown here is closed in both callbacks.
     */
    private void getPhoneCode(String phone) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(
                ExecuteConstants.GET_PHONE_CODE + phone + "/" + "SIGNZHZX",
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        disDialog();
                        // After onDestroy the bound views are null, so a reply that arrives late
                        // stops here and touches neither the timer nor the views.
                        if (tvSendCode == null) {
                            return;
                        }
                        // Covers a reply that arrives after a finished countdown has set timer to
                        // null.
                        if (timer == null) {
                            initTimer();
                        }
                        // The countdown starts only once the server accepts the request; the
                        // server's message is then shown as a toast.
                        timer.start();
                        CustomToast.showToast(bean.getMsg());
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the views to null; cancelling the timer stops further onTick calls that
        // would write to tvSendCode.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_send_code, R.id.iv_clear_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String code = etVerCode.getText().toString();
                // An empty code is rejected with a prompt before any request is made.
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }
                // checkData runs only for an 11-character phone; with any other length the tap
                // does nothing after the empty check.
                if (!"".equalsIgnoreCase(phone) && phone.length() > 0 && phone.length() == 11) {
                    checkData(phone, code);
                }
                break;
            case R.id.tv_send_code:
                // The timer is built before the request so that getPhoneCode can start it on
                // success.
                initTimer();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The notice shows the masked tips, not the raw number.
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("我们已经给手机号码" + tips + "的手机号发送了一个四位数字验证码。");
                    }
                });
                getPhoneCode(phone);
                break;
            case R.id.iv_clear_code:
                etVerCode.setText("");
                break;
        }
    }

    /**
     * 信息验证
     */
    private void checkData(String phone, String code) {
        showDialog();
        // Phone and code are percent-encoded with Uri.encode before they go into the query string
        // as mobile and code.
        String url = ExecuteConstants.VALIDATECODE + "?mobile=" + Uri.encode(phone) + "&code=" + Uri.encode(code);
        HttpExecuteNotTokenNetUtils.getInstance().get(
                url,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        ToastUtils.showToast("成功");
                        disDialog();
                        // The countdown stops before the screen is left. The phone and the extras
                        // fayuanId and userName go to ForgetPasswordActivity, and finish removes
                        // this screen so back does not return here.
                        if (timer != null) {
                            timer.cancel();
                        }
                        disDialog();
                        Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
                        intent.putExtra("fayuanId", fayuanId);
                        intent.putExtra("userName", userName);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * Dials a fixed number through Utils.callPhone, not the user's phone.
     */
    private void callTel() {
        Utils.callPhone(mContext, "13800000000");
    }

    private void showClickDialog() {
        // Inflates pop_forget_password into a full-size, focusable popup shown at the bottom
        // centre.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_forget_password, null);
        PopupWindow avatorPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // However the popup closes, this listener sets the activity's background alpha back to 1f
        // through LawUtils.backgroundAlpha.
        avatorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变化
                LawUtils.backgroundAlpha(SendVerificationCodeForgetActivity.this, 1f);
            }
        });
        //显示PopupWindow
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Child views are looked up in the popup's own content view; this tv_tel is not the
        // activity's bound tvTel.
        TextView pop_tel = contentView.findViewById(R.id.tv_tel);
        CardView pop_cancel = contentView.findViewById(R.id.pop_cancel);
        RelativeLayout rl_tel = contentView.findViewById(R.id.rl_tel);
        pop_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLog.d("app.user", "pop_tel teltel");
                callTel();
            }
        });
        // Taps on rl_tel and on pop_cancel only dismiss the popup; dialling happens only from
        // pop_tel.
        rl_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }
}
