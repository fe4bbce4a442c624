/*
 * Runs the identity check that must pass before a co-check request can go on. A throttled tap on
 * the start button calls getAlipayidentify, which asks the server for a verification token. With a
 * token, initAli hands it to RPVerify.startByNative; without one, a popup offers to open
 * CertificationActivity. The verify result opens CoCheckCaseActivity on a pass, a retry popup on a
 * fail, or a toast for any other outcome. onActivityResult closes this screen when either launched
 * screen returns RESULT_OK.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 *
 *发起协查 人脸识别页面
 *
 * */
public class CoCheckFaceRecognitionActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_anhao_wait_assign)
    TextView tvAnhaoWaitAssign;
    @BindView(R.id.tv_start_verification)
    TextView tvStartVerification;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Set to this activity in onCreate and used to inflate the popups and build intents.
     */
    private Context mContext;
    /**
     * Written only when a server response carries a token, so it keeps the last token received; on
     * a first attempt without one it is still null when the certification screen is launched.
     */
    private String token;
    /**
     * Read once from the launching intent (null if the extra is absent) and forwarded unchanged to
     * CertificationActivity.
     */
    private String zhifubaoxiecha;
    /**
     * Request codes for the two screens started for a result; onActivityResult tells them apart by
     * these values.
     */
    public static final int CERTIFICATION = 18;
    public static final int CAEElISTCODE = 19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_chech_face_recognition_layout);
        // Binding has to happen before topview and the other @BindView fields are touched,
        // otherwise they are still null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext=this;

        zhifubaoxiecha=getIntent().getStringExtra("zhifubaoxiecha");
        // Only wires the button here; no request is made until the user taps it.
        initData();
    }

    /**
     * Shows the progress dialog, then fetches the token; both callbacks hide the dialog before
     * anything else, so it never stays up after a reply.
     */
    private void getAlipayidentify() {
        showDialog();
        PLog.d("阿里 人脸识别");
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ALI_PAYID_ENTIFY, new BeanCallBack<AlipayidentifyBean>() {

            @Override
            public void onSuccess(AlipayidentifyBean data) {

                disDialog();
                alipayidentifyBean=data;

                // Both checks are needed: a response with no data object, or data with no token,
                // means the user has not finished certification, so the popup is shown instead of
                // starting verification.
                if(data.getData()!=null&&data.getData().getToken()!=null){
                    token=alipayidentifyBean.getData().getToken();
                    initAli();
                }else {
                    showAuthenticateNow();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                disDialog();
                handleError(error);
            }
        }, AlipayidentifyBean.class);

    }
    /**
     * Holds the most recent successful response; only its token is read afterwards.
     */
    AlipayidentifyBean alipayidentifyBean;

    /**
     * throttleFirst(2, SECONDS) passes the first tap and drops the rest of a 2-second window, e.g.
     * taps at 0 s, 1 s and 2.5 s start requests only at 0 s and 2.5 s.
     */
    private void initData() {
        addDisposable(RxView.clicks(tvStartVerification)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getAlipayidentify();
                    }
                }));

    }


    //还未完成认证
    private void showAuthenticateNow() {
        // Centered popup for a user who has no token yet. The close icon only dismisses it, cancel
        // also finishes this screen, and save opens certification.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_co_check_authenticate_now, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with setFocusable(true) lets the back key dismiss the
        // popup, while setOutsideTouchable(false) keeps taps outside it from closing it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Dims the window to 0.4 while the popup is up; the dismiss listener below restores 1, and
        // every button closes through dismiss, so each path undims.
        LawUtils.backgroundAlpha(CoCheckFaceRecognitionActivity.this, (float) 0.4);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CoCheckFaceRecognitionActivity.this, (float) 1);
            }
        });
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });
        // Starts certification with CERTIFICATION, so a RESULT_OK coming back from it finishes
        // this screen.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                Intent intent=new Intent(mContext, CertificationActivity.class);
                intent.putExtra("token",token);
                intent.putExtra("zhifubaoxiecha",zhifubaoxiecha);
                startActivityForResult(intent,CERTIFICATION);
            }
        });
    }



    //认证失败
    private void showAuthenticateFail() {
        // Same popup pattern shown when verification fails; here cancel only dismisses and keeps
        // the user on this screen, and save starts over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_co_check_authenticate_fail, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(CoCheckFaceRecognitionActivity.this, (float) 0.4);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CoCheckFaceRecognitionActivity.this, (float) 1);
            }
        });
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Retrying goes back to the server for a fresh token rather than reusing the one
                // already held.
                getAlipayidentify();

            }
        });
    }



    /**
     * Only RESULT_OK closes this screen; any other result leaves it open so the user can try
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAEElISTCODE:
                    finish();
                    break;
                case CERTIFICATION:
                    finish();
                    break;
            }
        }
    }

    /**
     * 初始化阿里云实名认证
     */
    public void initAli(){
        PLog.d("阿里实名认证：：token:::"+token);
        // Starts the SDK's native verification flow with the server token; onFinish reports the
        // outcome.
        RPVerify.startByNative(this, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                //认证结束，请检查认证结果
                PLog.d("阿里实名认证：：" + auditResult+"code:::"+code );
                // On a pass, SINGLE_TOP|CLEAR_TOP reuses an existing CoCheckCaseActivity in the
                // task and clears the screens above it, and the shared isFaceZhiFuBao flag records
                // that face verification passed.
                if(auditResult==RPResult.AUDIT_PASS){
                    Intent intent = new Intent(mContext, CoCheckCaseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent,CAEElISTCODE);
                    ContextApplicationLike.isFaceZhiFuBao=true;
                }else if(auditResult==RPResult.AUDIT_FAIL){
                    showAuthenticateFail();
                }else if(auditResult==RPResult.AUDIT_NOT){
                    CustomToast.showToastMultipleClicks("未完成认证");
                }else if(auditResult==RPResult.AUDIT_EXCEPTION){
                    CustomToast.showToastMultipleClicks("客户端异常");
                }else if(auditResult==RPResult.AUDIT_IN_AUDIT){
                    //认证待审核
                    CustomToast.showToastMultipleClicks("认证审核中");
                }else {
                    CustomToast.showToastMultipleClicks("服务器异常");
                }
            }

        });
    }


}
