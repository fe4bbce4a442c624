/*
 * Lets the user take a face photo with the camera and compresses it into the app cache. The photo
 * is uploaded to object storage, and the stored object key is posted with the current user's id to
 * a real-person verification endpoint; the reply decides which of three popups is shown. Control
 * runs from the iv_ok click through chooseFromCamera, onActivityResult with request code 3,
 * uploadToOSS and UploadSfz, with the fields path, tempFile and fileList carrying the photo
 * between steps. On a pass, a popup counts down ten seconds and then, or when its button is
 * tapped, returns RESULT_OK and finishes. A failure reports the attempts left, and a count of "0"
 * shows the attempts-used-up popup.
 */
package com.sylavex.lawwisdom.execute.cocheck;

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
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.GetRealPersonStatusBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementing OSSProgressCallback lets the activity itself be handed to the upload helper in
 * uploadToOSS; upload progress then arrives in onProgress.
 */
public class CocheckoutAliCertificationActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Kept as a field, unlike the other two popups, because the countdown's onFinish and both
     * click listeners must dismiss this same window.
     */
    private PopupWindow popupWindowSuccess;
    @BindView(R.id.tv_next_ok)
    TextView tvNextOk;
    @BindView(R.id.iv_ok)
    TextView ivOk;
    // 跳转到照相回调
    private String path;
    /**
     * Full-size camera output on external storage; it is deleted after compression, or straight
     * away when the capture is cancelled.
     */
    private File tempFile;
    /**
     * Holds the local compressed path before upload, then only the uploaded object key; UploadSfz
     * reads index 0.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private String token;
    //认证成功取消后面跟随的秒数
    private TextView tvCancelNoVerfi;
    //倒计时
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_result);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Set once per activity instance, so every retake compresses into the same cache file,
        // which is deleted again after each upload attempt.
        path = new File(getCacheDir(), System.currentTimeMillis() + "face.jpg").getPath();
        token = getIntent().getStringExtra("token");
        // Logs only whether the token is empty, never its value.
        PLog.d("jdoe", "阿里 token ::" + (TextUtils.isEmpty(token) ? "empty" : "***"));
    }

    @OnClick(R.id.iv_ok)
    public void onViewClicked() {
        // An empty token stops the flow here with a toast, and the camera is never opened.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast("token 为空");
        } else {
            chooseFromCamera();
        }
    }

    //认证次数超过3次
    private void showPopVerfiedMoreThanThreeTime() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_verified_more_than_three_times, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//要为popWindow设置一个背景才有效
        popupWindow.setOutsideTouchable(false);//点击外部不消失
        popupWindow.setFocusable(true);//设置可以获取焦点
        // Dims the window behind the popup; the dismiss listener restores alpha 1.0, so every way
        // of closing the popup brightens the screen again.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CocheckoutAliCertificationActivity.this, 1.0f);
            }
        });
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Both buttons only close the popup; no new attempt is started.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();

                }
            }
        });
    }

    //认证失败的弹窗
    private void showPopVerfied(GetRealPersonStatusBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_verified_fail, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//要为popWindow设置一个背景才有效
        popupWindow.setOutsideTouchable(false);//点击外部不消失
        popupWindow.setFocusable(true);//设置可以获取焦点
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CocheckoutAliCertificationActivity.this, 1.0f);
            }
        });
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        // The reply's data is the remaining-attempt count, so "2" reads as two attempts left.
        tvTip.setText("实名认证失败！\n当前账号还可以实名认证" + bean.getData() + "次。");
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

    //刷脸验证通过
    private void showPopVerfiedSuccess() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_verified_success, null);
        popupWindowSuccess = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowSuccess.setBackgroundDrawable(new BitmapDrawable());//要为popWindow设置一个背景才有效
        popupWindowSuccess.setOutsideTouchable(false);//点击外部不消失
        popupWindowSuccess.setFocusable(true);//设置可以获取焦点
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindowSuccess.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindowSuccess.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CocheckoutAliCertificationActivity.this, 1.0f);
            }
        });

        // Created lazily and set back to null whenever the popup closes, so a later success builds
        // a fresh ten-second timer.
        if (null == timer)
            initTimer();
        // CountDownTimer delivers its ticks through a handler on this thread after this method
        // returns, so tvCancelNoVerfi is assigned below before the first onTick reads it.
        timer.start();
        tvCancelNoVerfi = (TextView) contentView.findViewById(R.id.tv_cancel);
        ImageView ivDelete = (ImageView) contentView.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSuccess != null) {
                    popupWindowSuccess.dismiss();
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        });
        // Unlike iv_delete, which only closes the popup and leaves this screen open, this button
        // also reports RESULT_OK to the caller and finishes.
        tvCancelNoVerfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSuccess != null) {
                    popupWindowSuccess.dismiss();
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
            }
        });
    }

    private void initTimer() {
        try {
            // Ten seconds in total, ticking once per second.
            timer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The +1 makes the label count 10 down to 1: at 9990 ms left it shows 9+1=10,
                    // and at 900 ms left it shows 0+1=1.
                    tvCancelNoVerfi.setText("知道了(" + (millisUntilFinished / 1000 + 1) + ")");
                }

                @Override
                public void onFinish() {
                    // Timing out ends the same way as tapping tv_cancel: close the popup, stop the
                    // timer, return RESULT_OK and finish.
                    if (popupWindowSuccess != null) {
                        popupWindowSuccess.dismiss();
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    Intent intent1 = new Intent();
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void chooseFromCamera() {
        // The timestamp name keeps each capture from overwriting an earlier one.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 通过FileProvider创建一个content类型的Uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            Log.e("dasd", uriForFile.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 3 is the only case onActivityResult handles.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: {
                // On cancel or failure the partial capture is removed and nothing is uploaded.
                if (resultCode != RESULT_OK) {
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    break;
                }
                fileList.clear();
                // Only the compressed copy at path is kept; the full-size original is deleted
                // right after.
                BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                tempFile.delete();
                fileList.add(path);
                uploadToOSS(fileList);
                break;
            }
        }

    }

    private void uploadToOSS(ArrayList strings) {
        // The progress dialog stays up through both the upload and the verification request; it is
        // closed only in the upload's onFailure or in UploadSfz's callbacks.
        showDialog();
        FTPUtils.OSSForIdNoThumbnailProgress(strings, this, "", this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The cached copy is deleted on success and on failure alike, since path is reused
                // for the next capture.
                new File(path).delete();
                fileList.clear();
                // From here on fileList carries the storage object key, not a local path.
                fileList.add(request.getObjectKey());
                PLog.d("公安：：：：" + fileList.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadSfz(fileList);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                new File(path).delete();
                // Only the dialog is closed, so the user can start again from iv_ok.
                disDialog();

            }
        });
    }

    /**
     * Sends the object key as "photo" with the logged-in user's id, then chooses a popup from the
     * reply.
     */
    private void UploadSfz(ArrayList<String> strings) {
        HashMap map = new HashMap<>();
        map.put("photo", strings.get(0));
        map.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        PLog.d("公安人脸识别：：：" + map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GONGAN_AUTHERNTICATE, map, new BeanCallBack<GetRealPersonStatusBean>() {
            @Override
            public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                disDialog();
                try {
                    // A pass is recognised only by this exact msg text; any other msg is treated
                    // as a failure.
                    if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                        showPopVerfiedSuccess();
                    } else {
                        // Null data shows no popup. A non-numeric value makes Integer.valueOf
                        // throw, which the catch below absorbs, so again no popup appears.
                        if (getRealPersonStatusBean.getData() != null) {
                            ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                            // "0" means no attempts left; any other number shows the failure popup
                            // with that count.
                            if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                showPopVerfied(getRealPersonStatusBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // Network or server errors go to the base class's handleError after the dialog is
                // closed.
                handleError(error);
            }
        }, GetRealPersonStatusBean.class);

    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
        // Logs bytes sent against total size, for example "51200/204800".
        PLog.e("人脸上传进度：：" + String.valueOf(l) + "/" + String.valueOf(l1));
    }
}
