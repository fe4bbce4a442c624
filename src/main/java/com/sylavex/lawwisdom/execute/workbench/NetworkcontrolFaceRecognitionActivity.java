/*
 * Runs a face-based identity check and reports success to the screen that started it. A throttled
 * tap fetches a verification token from the server. With a token it launches the RPVerify native
 * flow; without one it shows a popup that leads to CertificationActivity. The RPVerify result
 * either sets one of two shared verified flags and finishes with RESULT_OK, offers a retry popup,
 * or shows a toast. Results from the certification screen are relayed upward through
 * onActivityResult, so the caller sees RESULT_OK only after one of these paths succeeds.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.AlipayidentifyBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.me.CertificationActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class NetworkcontrolFaceRecognitionActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_anhao_wait_assign)
    TextView tvAnhaoWaitAssign;
    @BindView(R.id.tv_start_verification)
    TextView tvStartVerification;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private Context mContext;
    /**
     * Holds the latest token-lookup response.
     */
    AlipayidentifyBean alipayidentifyBean;
    /**
     * Verification token from the latest successful lookup; initAli hands it to RPVerify and the
     * certification screen receives it as an extra.
     */
    private String token;
    private String url;

    /**
     * The two extras select which shared flag a passed check sets; either may be null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String wangluokongzhi;
    private String wangchafankui;

    /**
     * Request codes; a RESULT_OK under either one is passed on to the caller in onActivityResult.
     */
    public static final int CERTIFICATION = 18;
    public static final int CAEElISTCODE = 19;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_chech_face_recognition_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        //网络控制
        url = getIntent().getStringExtra("url");
        wangluokongzhi = getIntent().getStringExtra("wangluokongzhi");
        wangchafankui = getIntent().getStringExtra("wangchafankui");
        // Only wires the start button; no lookup happens until the user taps it.
        initData();
    }

    private void initData() {
        // throttleFirst passes the first tap and drops any further taps in the next two seconds,
        // so a double tap issues one lookup.
        addDisposable(RxView.clicks(tvStartVerification).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            getAlipayidentify();
        }));
    }

    /**
     * 阿里 人脸识别
     */
    private void getAlipayidentify() {
        // The progress dialog opened here is closed first in both callbacks.
        showDialog();
        PLog.d("阿里 人脸识别");
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ALI_PAYID_ENTIFY, new BeanCallBack<AlipayidentifyBean>() {
            @Override
            public void onSuccess(AlipayidentifyBean response) {
                disDialog();
                alipayidentifyBean = response;
                // A response with no data or no token counts as an unverified user and goes to the
                // certification popup instead of the native flow.
                if (response.getData() != null && response.getData().getToken() != null) {
                    token = alipayidentifyBean.getData().getToken();
                    initAli();
                } else {
                    //未实名
                    showAuthenticateNow();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // Errors go to the shared handler; the screen stays open so the user can tap start
                // again.
                handleError(error);
            }
        }, AlipayidentifyBean.class);
    }

    /**
     * 未实名
     */
    private void showAuthenticateNow() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_co_check_authenticate_now, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Focusable lets the popup receive key events such as back instead of the window
        // underneath.
        popupWindow.setFocusable(true);
        // Dims the activity to 40% opacity while the popup is up; the dismiss listener sets it
        // back to 1, so every way of closing the popup undoes the dim.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NetworkcontrolFaceRecognitionActivity.this, 1f);
            }
        });
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        // The close icon only dismisses the popup and leaves the user on this screen.
        ImageView delete = (ImageView) contentView.findViewById(R.id.iv_delete);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Cancel abandons verification: the activity finishes without setting a result, so
                // the caller receives RESULT_CANCELED.
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Forwards the token and both flag extras; a RESULT_OK from that screen comes back
                // under CERTIFICATION and is relayed upward.
                Intent intent = new Intent(mContext, CertificationActivity.class);
                intent.putExtra("token",token);
                intent.putExtra("wangluokongzhi",wangluokongzhi);
                intent.putExtra("wangchafankui",wangchafankui);
                startActivityForResult(intent, CERTIFICATION);
            }
        });

    }
    /**
     * 认证失败
     */
    private void showAuthenticateFail() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_co_check_authenticate_fail, null);
        // Same popup setup as the unverified case but with the failure layout; here cancel and the
        // close icon both only dismiss.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NetworkcontrolFaceRecognitionActivity.this, 1f);
            }
        });
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        ImageView delete = (ImageView) contentView.findViewById(R.id.iv_delete);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Retry repeats the whole server lookup instead of reusing the previous token.
                getAlipayidentify();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, leaving the user here to try again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CERTIFICATION:
                    // Both request codes end the same way: an empty RESULT_OK intent to the
                    // caller, then finish.
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    break;
                case CAEElISTCODE:
                    Intent resultIntent1 = new Intent();
                    setResult(RESULT_OK, resultIntent1);
                    finish();
                    break;
            }
        }
    }




    public void initAli() {
        PLog.d("阿里实名认证：：token:::");
        // RPVerify runs the verification UI and calls onFinish with the outcome; only the first
        // string argument is logged.
        RPVerify.startByNative(this, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String s, String s1) {
                PLog.d("阿里实名认证：：" + auditResult + "code:::" + s);
                // Any outcome other than a pass leaves the activity open with no result set, so
                // the user can tap start again.
                if (auditResult == RPResult.AUDIT_PASS) {
                    //通过

                    if (!TextUtils.isEmpty(wangchafankui)){
                        // wangchafankui is checked first, so if both extras are set only
                        // iswangchafankui becomes true; with neither set, no flag changes but the
                        // result is still RESULT_OK.
                        ContextApplicationLike.iswangchafankui = true;
                    }else if (!TextUtils.isEmpty(wangluokongzhi)){
                        ContextApplicationLike.iswangluokongzhi = true;
                    }
                    // Finishing with RESULT_OK lets the starting screen's onActivityResult see the
                    // success.
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    //不通过开始提示
                    showAuthenticateFail();
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    //未完成认证
                    CustomToast.showToastMultipleClicks("未完成认证");

                } else if (auditResult == RPResult.AUDIT_EXCEPTION) {
                    //客户端异常
                    CustomToast.showToastMultipleClicks("客户端异常");
                } else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                    //审核中间态
                    CustomToast.showToastMultipleClicks("认证审核中");
                } else {
                    //服务异常
                    CustomToast.showToastMultipleClicks("服务器异常");
                }
            }
        });
    }

}
