/*
 * Runs a face-based real-name check from a result screen and returns RESULT_OK to its caller when
 * the check passes. If any of three string extras is present, a token and identity fields are
 * fetched at start, and a tap hands the token to RPVerify, whose outcome is then reported to
 * GET_REAL_PERSONSTATUS. Otherwise a tap opens the camera, compresses the photo, uploads it
 * through FTPUtils to OSS and posts the object key to GONGAN_AUTHERNTICATE. Server replies update
 * the shared attempt counter ContextApplicationLike.numCer and choose between success, retry and
 * locked popups.
 */
package com.sylavex.lawwisdom.execute.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.GetRealPersonStatusBean;
import com.sylavex.lawwisdom.execute.bean.GetShangHaiAliTokenBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the OSS progress callback in uploadToOSS, where onProgress only logs the bytes
 * sent.
 */
public class CertificationResultActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_next_ok)
    TextView tvNextOk;
    @BindView(R.id.iv_ok)
    TextView ivOk;
    private CountDownTimer timer;
    private PopupWindow popupWindowSuccess;
    private TextView tvCancelNoVerfi;
    /**
     * Holds the compressed local photo path before upload, then is cleared and refilled with the
     * uploaded object key, so UploadSfz reads element 0 as that key.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Raw camera output in external storage, deleted once its compressed copy has been written to
     * path.
     */
    private File tempFile;
    /**
     * Compressed copy in the cache dir, named with the creation time; it is deleted after the
     * upload either succeeds or fails.
     */
    private String path;
    /**
     * Read from intent extras; if any of these three is non-empty, the RPVerify path is used
     * instead of the camera, and the first non-empty one decides which global flag a pass sets.
     */
    private String wangluokongzhi;
    private String wangchafankui;
    private String zhifubaoxiecha;
    /**
     * Filled by getToke and sent back in getRealPersonStatus; they stay empty strings until that
     * request succeeds.
     */
    private String bizId = "";
    private String xingming = "";
    private String shoujihaoma = "";
    private String shenfenzhenghaoma = "";
    private String token = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_result);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        path = new File(getCacheDir(), System.currentTimeMillis() + "face.jpg").getPath();
        wangluokongzhi = getIntent().getStringExtra("wangluokongzhi");
        wangchafankui = getIntent().getStringExtra("wangchafankui");
        zhifubaoxiecha = getIntent().getStringExtra("zhifubaoxiecha");
        // Same test onViewClicked uses, so the token is requested only when a tap will take the
        // RPVerify path.
        if (!TextUtils.isEmpty(wangluokongzhi) || !TextUtils.isEmpty(wangchafankui) || !TextUtils.isEmpty(zhifubaoxiecha)) {
            getToke();
        }
    }


    @OnClick({R.id.iv_ok})
    public void onViewClicked() {
        // Taps proceed only while numCer is 1, 2 or 3. For example, 0 after a server reply of "0",
        // or any value of 4 or more, shows the locked popup instead.
        if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {
            if (TextUtils.isEmpty(wangluokongzhi)&& TextUtils.isEmpty(wangchafankui)&& TextUtils.isEmpty(zhifubaoxiecha)) {
                chooseFromCamera();
            } else {
                initAli();
            }
        } else {
            showPopVerfiedMoreThanThreeTime();
        }
    }

    public void initAli() {
        PLog.d("阿里实名认证");
        // token is the value stored by getToke in onCreate.
        RPVerify.startByNative(this, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String s, String s1) {
                PLog.d("阿里实名认证：：" + auditResult + "code:::" + s);
                // The server status is queried on every outcome, not only on a pass, so numCer and
                // the popups follow the server's count.
                getRealPersonStatus();
                if (auditResult == RPResult.AUDIT_PASS) {
                    //通过
                    if (!TextUtils.isEmpty(wangluokongzhi)) {
                        ContextApplicationLike.iswangluokongzhi = true;
                    } else if (!TextUtils.isEmpty(wangchafankui)) {
                        ContextApplicationLike.iswangchafankui = true;
                    } else if (!TextUtils.isEmpty(zhifubaoxiecha)) {
                        ContextApplicationLike.isFaceZhiFuBao = true;
                    }

                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    //失败
                    CustomToast.showToastMultipleClicks("认证失败");
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    //取消
                    CustomToast.showToastMultipleClicks("未完成认证");
                } else if (auditResult == RPResult.AUDIT_EXCEPTION) {
                    CustomToast.showToastMultipleClicks("客户端异常");
                } else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                    CustomToast.showToastMultipleClicks("认证审核中");
                } else {
                    CustomToast.showToastMultipleClicks("服务器异常");
                }
            }
        });
    }


    private void showPopVerfiedMoreThanThreeTime() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_verified_more_than_three_times, null);
        // Each call inflates a new popup whose buttons only dismiss it; dismissal restores full
        // window alpha after the 0.4 dim.
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);   //宽高
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);                               //获取焦点
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationResultActivity.this, 1f);
            }
        });
        TextView tvSave = popView.findViewById(R.id.tv_save);
        ImageView ivDelete = popView.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void showPopVerfied(GetRealPersonStatusBean bean) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_verified_fail, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);   //宽高
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);                               //获取焦点
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationResultActivity.this, 1f);
            }
        });
        TextView tvTip = popView.findViewById(R.id.tv_tip);
        TextView tvCancle = popView.findViewById(R.id.tv_cancle);
        TextView tvSave = popView.findViewById(R.id.tv_save);
        ImageView ivDelete = popView.findViewById(R.id.iv_delete);
        // bean.getData() is the remaining attempt count as the server sent it, so a reply of "2"
        // tells the user two more attempts remain.
        tvTip.setText("实名认证失败！" + "\n" + "当前账号还可以实名认证" + bean.getData() + "次。");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void showPopVerfiedSuccess() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_verified_success, null);
        // Kept in a field, unlike the other popups, so closeSuccessPopup can dismiss it from the
        // timer, the buttons or onDestroy.
        popupWindowSuccess = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);   //宽高
        popupWindowSuccess.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSuccess.setOutsideTouchable(false);
        popupWindowSuccess.setFocusable(false);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindowSuccess.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindowSuccess.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationResultActivity.this, 1f);
            }
        });
        // closeSuccessPopup sets timer to null, so a later showing builds a new countdown here.
        if (timer == null) {
            initTimer();
        }
        timer.start();

        // Assigned after timer.start(); CountDownTimer.start() posts its first tick to the main
        // looper rather than calling onTick directly, so this label exists by the first tick.
        tvCancelNoVerfi = popView.findViewById(R.id.tv_cancel);
        tvCancelNoVerfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSuccessPopup();
                // The cancel button ends the screen as a success at once; the delete icon below
                // only closes the popup and stops the countdown, leaving the activity open.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        ImageView ivDelete = popView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSuccessPopup();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity goes away, so its onFinish cannot call finish
        // later, and dismisses the popup attached to the decor view.
        closeSuccessPopup();
        super.onDestroy();
    }

    /** Closes the success popup and stops its countdown, so the next showing starts a fresh one. */
    private void closeSuccessPopup() {
        if (popupWindowSuccess != null) {
            popupWindowSuccess.dismiss();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initTimer() {

        try {
            // Counts down five seconds in one-second ticks, then closes the popup and returns
            // RESULT_OK, just as the cancel button does.
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so the +1 shows the seconds still running:
                    // 4,999 ms left gives 4 + 1 = 5, and 999 ms gives 0 + 1 = 1.
                    tvCancelNoVerfi.setText("知道了(" + (millisUntilFinished / 1000 + 1) + ")");
                }

                @Override
                public void onFinish() {
                    closeSuccessPopup();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*调用相机*/
    private void chooseFromCamera() {
        // The camera writes the full-size capture here, and onActivityResult later compresses it
        // into path.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(CertificationResultActivity.this, getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 3 is the case onActivityResult handles for this capture.
        startActivityForResult(intent, 3);
    }

    /**
     * 系统返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // A cancelled or failed capture does nothing further and leaves the screen as it
                // was.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Reset so the list carries only this capture's path.
                fileList.clear();
                // 将文件压缩
                BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                tempFile.delete();
                fileList.add(path);
                //执行上传服务器操作
                uploadToOSS(fileList);
                break;
            default:
                break;
        }
    }


    /*上传OSS*/
    private void uploadToOSS(ArrayList list) {
        // The dialog stays up through the upload; it is closed in onFailure, or later by
        // UploadSfz's callbacks after a successful upload.
        showDialog();
        FTPUtils.OSSForIdNoThumbnailProgress(
                list,
                this,
                "",
                this,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        new File(path).delete();
                        fileList.clear();
                        // The local path is replaced by the object key, which UploadSfz sends as
                        // the photo field.
                        fileList.add(putObjectRequest.getObjectKey());
                        PLog.d("公安：：：：" + fileList.toString());
                        /*实名认证*/
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UploadSfz(fileList);

                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        new File(path).delete();
                        disDialog();
                    }
                });
    }

    /*上传人脸照片进行公安认证*/
    private void UploadSfz(ArrayList<String> fileList) {
        Map<String, String> map = new HashMap<>();
        // Only the first entry is sent, which after upload is the single object key.
        map.put("photo", fileList.get(0));
        map.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        PLog.d("公安人脸识别：：：" + map.toString());

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GONGAN_AUTHERNTICATE, map, new BeanCallBack<GetRealPersonStatusBean>() {
            @Override
            public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                disDialog();
                try {
                    // Success is decided by the exact message text; on a pass, data is ignored and
                    // the success popup with its countdown is shown.
                    if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                        showPopVerfiedSuccess();
                    } else {
                        if (getRealPersonStatusBean.getData() != null) {
                            // data is parsed as the remaining attempt count and stored globally
                            // for the check in onViewClicked. A non-numeric value throws here and
                            // is caught below, leaving numCer unchanged and showing no popup.
                            ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                            // A count of "0" means no attempts are left, so the locked popup is
                            // shown rather than the retry one.
                            if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                //今日实名认证失败，已认证至锁定状态
                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                //实名认证失败！当前账号还可以实名认证1次
                                showPopVerfied(getRealPersonStatusBean);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }

        }, GetRealPersonStatusBean.class);
    }


    //OSS进度
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Progress is only logged; it does not drive the dialog or any view.
        PLog.e("人脸上传进度：：" + currentSize + "/" + totalSize);
    }

    /**
     * Reports the RPVerify outcome with the identity fields from getToke and the device number.
     * The reply is handled as in UploadSfz, except that a pass finishes the activity with
     * RESULT_OK directly instead of showing the success popup.
     */
    private void getRealPersonStatus() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("bizId", bizId);
        map.put("userId", ContextApplicationLike.executeLoginBean.getUser_info().getId());
        map.put("shenfenzhenghaoma", shenfenzhenghaoma);
        map.put("xingming", xingming);
        map.put("shoujihaoma", shoujihaoma);
        map.put("shebeihaoma", Utils.getDivicesNumbr(this));
        PLog.d("阿里身份证识别后 统计"+map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_REAL_PERSONSTATUS, map, new BeanCallBack<GetRealPersonStatusBean>() {
            @Override
            public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                disDialog();
                try {
                    if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (getRealPersonStatusBean.getData() != null) {
                            ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                            if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                //今日实名认证失败，已认证至锁定状态
                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                //实名认证失败！当前账号还可以实名认证1次
                                showPopVerfied(getRealPersonStatusBean);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }

        }, GetRealPersonStatusBean.class);
    }

    /**
     * Fetches the token RPVerify needs and the identity fields that getRealPersonStatus sends
     * back. If data is missing, it throws inside the try and the fields keep their earlier values.
     */
    private void getToke() {

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ALIYUN_TOKEN, new BeanCallBack<GetShangHaiAliTokenBean>() {
            @Override
            public void onSuccess(GetShangHaiAliTokenBean getShangHaiAliTokenBeanBean) {
                disDialog();
                try {
                    bizId = getShangHaiAliTokenBeanBean.getData().getBizId();
                    xingming = getShangHaiAliTokenBeanBean.getData().getXingming();
                    shenfenzhenghaoma = getShangHaiAliTokenBeanBean.getData().getShenfenzhenghaoma();
                    shoujihaoma = getShangHaiAliTokenBeanBean.getData().getShoujihaoma();
                    token = getShangHaiAliTokenBeanBean.getData().getToken();
                    PLog.d("cert.debug", "bizId>>" + bizId + xingming + shenfenzhenghaoma);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }

        }, GetShangHaiAliTokenBean.class);
    }

}
