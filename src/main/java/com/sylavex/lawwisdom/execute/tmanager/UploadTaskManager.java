/*
 * Uploads the current user's queued files one row at a time, choosing rows from the local upload
 * table by state. A state-1 row is checked on disk, optionally watermarked and uploaded to object
 * storage, with a progress notification and EventBus progress events; it then becomes state 2 with
 * its object key. A state-2 row is posted as JSON and deleted on success, and startTask then runs
 * again for the next row. Failed posts raise a try counter and move the row to state 3 after three
 * tries. The fields bean, builder and notificationManager are shared by startTask, the callbacks
 * and the notification helpers.
 */
package com.sylavex.lawwisdom.execute.tmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadTaskManager extends TaskManager {

    private static final String TAG = "UploadTaskManager";

    private Gson gson;

    private Notification.Builder builder;
    private Notification notification;

    /**
     * Holds only the last request started by ossUpload, so delete can cancel only that one.
     */
    OSSAsyncTask task;
    /**
     * Static, so all instances share it; startTask sets it before either notification helper runs,
     * and both helpers depend on it.
     */
    private static NotificationManager notificationManager;
    /**
     * Rows from the latest DAO query; index 0 is the row being processed, and the progress
     * callback and notification helpers read it too.
     */
    private List<UploadFileTaskBean> bean;
    private String userId;

    /**
     * Collects object keys as uploads succeed, while number counts those successes; both are reset
     * once the count reaches the size of the path list.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private int number;
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * The same id is used to post, update and cancel the progress notification.
     */
    private int notificationId = 12;


    public UploadTaskManager(Service service) {
        super(service);
        try {
            // Any failure while reading the logged-in user, such as a null in the chain, leaves
            // userId empty, and startTask then returns at once.
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        } catch (Exception e) {
            userId = "";
            e.printStackTrace();
        }
    }

    public void startTask() {
        super.startTask(TAG);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        bean = AppDatabase.getSingleton(service).getUploadFileDao().getByState(1, userId);
        PLog.d(TAG, "bean size " + bean.size());
        if (bean.size() > 0) {
            // Only the first state-1 row is handled per call; later rows wait for the next
            // startTask.
            File file = new File(bean.get(0).getLocalPath());
            if (!file.exists()) {
                ToastUtils.showToast(bean.get(0).getLocalPath() + "文件不存在,已删除本条记录");
                // The row of a missing file is deleted and startTask recurses to try the next
                // state-1 row; each pass removes one row, so the recursion stops at a file that
                // exists or when no state-1 rows remain.
                AppDatabase.getSingleton(service).getUploadFileDao().delete(bean.get(0));
                startTask();
                return;
            }
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(bean.get(0).getLocalPath());
            // Rows with both ajbs and measureType set get the path list from
            // BitmapUtils.addWaterMark; other rows upload the original path unchanged. The same
            // condition later chooses the success toast.
            final ArrayList<String> finalPathList = !TextUtils.isEmpty(bean.get(0).getAjbs()) && !TextUtils.isEmpty(bean.get(0).getMeasureType())
                    ? BitmapUtils.addWaterMark(service, stringArrayList, bean.get(0).getAh()) : stringArrayList;
            // Must be assigned before the helpers below, which create channels and post through
            // it.
            notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showChannelNotification();
            } else {
                showChannelNotificationBelowO();
            }
            ossUpload(finalPathList, service, bean.get(0).getCourtCode(), onprogress, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onSuccess(ResumableUploadRequest putObjectRequest, ResumableUploadResult result) {
                    AppUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            fileList.add(putObjectRequest.getObjectKey());
                            number += 1;
                            // Finishes only when every path has completed. With two paths, the
                            // first success sets number to 1 and waits, and the second sets it to
                            // 2 and proceeds. The row's path becomes the key that arrived first,
                            // not necessarily the first path in the list.
                            if (number >= finalPathList.size()) {
                                bean.get(0).setPath(fileList.get(0));
                                bean.get(0).setState(2);
                                bean.get(0).setProgress(100);
                                AppDatabase.getSingleton(service).getUploadFileDao().update(bean.get(0));
                                EventBus.getDefault().post(bean.get(0));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Removes the channel and the progress notification before the
                                    // row, now state 2 at 100 percent, is posted to the server.
                                    notificationManager.deleteNotificationChannel("111");
                                }
                                notificationManager.cancel(notificationId);
                                uploadHttp(bean.get(0));
                                fileList.clear();
                                number = 0;
                            }
                        }
                    });
                }

                @Override
                public void onFailure(ResumableUploadRequest request, ClientException e, ServiceException e1) {
                    // Only one of the two exceptions is set, depending on where the failure happened
                    String message = e != null ? e.getMessage() : (e1 != null ? e1.getMessage() : null);
                    PLog.e(TAG, " ossUpload onFailure  " + message);
                    PLog.outPutLog(" ossUpload onFailure  " + message);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.deleteNotificationChannel("111");
                    }
                    // The row keeps state 1, so a later startTask uploads it again from the start.
                    notificationManager.cancel(notificationId);
                    CustomToast.showToastMultipleClicks("文件上传失败");
                    checkFinish();
                }
            });
        } else {
            // With no state-1 rows left, the first row whose storage upload finished but whose
            // record post has not yet succeeded is posted.
            bean = AppDatabase.getSingleton(service).getUploadFileDao().getByState(2, userId);
            if (bean.size() > 0) {
                uploadHttp(bean.get(0));
            }
        }
    }


    private OSSProgressCallback<ResumableUploadRequest> onprogress = new OSSProgressCallback<ResumableUploadRequest>() {
        @Override
        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
            PLog.d(TAG, "当前进度" + currentSize + "=======总" + totalSize);
            // Multiplying before dividing keeps a whole percentage: 512 of 2048 bytes gives 51200
            // / 2048 = 25. The arithmetic is done in long, so large files do not overflow before
            // the cast.
            final int progress = (int) (100 * currentSize / totalSize);
            PLog.v(TAG, " progress= " + progress);
            // A fresh bean that carries only the current row's fjId and the percentage is posted
            // on EventBus.
            UploadFileTaskBean bean1 = new UploadFileTaskBean();
            bean1.setProgress(progress);
            bean1.setFjId(bean.get(0).getFjId());
            EventBus.getDefault().post(bean1);
            // Reuses the builder from whichever notification helper ran in startTask before the
            // upload began.
            builder.setProgress(100, progress, false);
            notification = builder.build();
            notificationManager.notify(notificationId, notification);
        }
    };

    /**
     * oss上传文件
     *
     * @param pathList
     * @param context
     * @param onProgressCallback
     */
    private void ossUpload(ArrayList<String> pathList, Context context, String courtCode, OSSProgressCallback<ResumableUploadRequest> onProgressCallback, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> onCompleteCallback) {
        //断点续传所需要的文件夹
        String uploadFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        // The directory for resumable-upload records is created if absent, because each request
        // writes its progress record there.
        File recordDirectory = new File(uploadFilePath);
        if (!recordDirectory.exists()) {
            recordDirectory.mkdirs();
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        conf.setIpWithHeader(android.net.Uri.parse(Constants.WEBPOINT).getAuthority()); // IP终端的Host头
        OSSLog.enableLog();
        // Keys come from Constants, and a new client is built on every call.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        final OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        for (final String path : pathList) {
            ObjectMetadata meta = new ObjectMetadata();
            // 设置读写权限public,private
            meta.setHeader("x-oss-object-acl", "private");
            // For /sdcard/dir/Photo.JPG the extension becomes jpg and substring1 becomes /Photo.,
            // so the key is the DateUtil folder, then the court code (or CommonFile when it is
            // empty or the text null), then /Photo. and jpg. The path must contain a slash
            // followed later by a dot.
            String substring = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            String substring1 = path.substring(path.lastIndexOf("/"), path.lastIndexOf(".") + 1);
            final String fileObject;
            if (TextUtils.isEmpty(courtCode) || "null".equals(courtCode)) {
                fileObject = DateUtil.getSimpleDateToFolder() + "CommonFile" + substring1 + substring;
            } else {
                fileObject = DateUtil.getSimpleDateToFolder() + courtCode + substring1 + substring;
            }

            // 创建上传请求对象
            ResumableUploadRequest request;
            // Paths containing thumbnail_ upload without a progress callback, so only the main
            // file moves the notification; both branches otherwise build the same request.
            if (path.contains("thumbnail_")) {
                request = new ResumableUploadRequest(Constants.MYBUCKET, fileObject, path, meta, uploadFilePath);
                request.setProgressCallback(null);
            } else {
                request = new ResumableUploadRequest(Constants.MYBUCKET, fileObject, path, meta, uploadFilePath);
                request.setProgressCallback(onProgressCallback);
            }
            // Each path starts its own asynchronous upload, and all share the completion callback
            // that counts successes.
            task = oss.asyncResumableUpload(request, onCompleteCallback);
        }
    }

    /**
     * Posts the whole row as JSON to the forensic-record endpoint. Code 0 deletes the row by fjId
     * and restarts the queue; any other code counts as a failed try.
     */
    private void uploadHttp(UploadFileTaskBean uploadFileTaskBean) {
        if (gson == null) {
            gson = new Gson();
        }
        String json = gson.toJson(uploadFileTaskBean);
        PLog.d(TAG, " json = " + json);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVE_FORENSIC_RECORD, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                PLog.d(TAG, " onSuccess ");
                if (data.getCode() == 0) {
                    AppDatabase.getSingleton(service).getUploadFileDao().deleteForFjId(uploadFileTaskBean.getFjId());
                    if (!TextUtils.isEmpty(uploadFileTaskBean.getAjbs()) && !TextUtils.isEmpty(uploadFileTaskBean.getMeasureType())) {
                        CustomToast.showToastLongMultipleClicks("文件上传成功,请到取证记录查看");
                    } else {
                        CustomToast.showToastLongMultipleClicks("文件上传成功,请到未上传待关联查看");
                    }
                    EventBus.getDefault().post(new JudgeBean());
                    startTask();
                } else {
                    // tryTime rises by one on each failure. At 1 or 2 the server message is shown
                    // and the row keeps its state; the third failure sets state 3, which neither
                    // state query in startTask selects again.
                    uploadFileTaskBean.setTryTime(uploadFileTaskBean.getTryTime() + 1);
                    int tryTime = uploadFileTaskBean.getTryTime();
                    if (tryTime < 3) {
                        CustomToast.showToastLongMultipleClicks(data.getMsg());
                    } else {
                        uploadFileTaskBean.setState(3);
                    }
                    // The row is saved in both cases, so the count persists across runs.
                    AppDatabase.getSingleton(service).getUploadFileDao().update(uploadFileTaskBean);
                    checkFinish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                PLog.d(TAG, " Error ");
                PLog.outPutLog(" uploadHttp  " + e.errorMessage);
                checkFinish();
                // Network errors follow the same three-try rule as a non-zero code.
                uploadFileTaskBean.setTryTime(uploadFileTaskBean.getTryTime() + 1);
                int tryTime = uploadFileTaskBean.getTryTime();
                if (tryTime < 3) {
                    CustomToast.showToastMultipleClicks(e.errorMessage);
                } else {
                    uploadFileTaskBean.setState(3);
                }
                AppDatabase.getSingleton(service).getUploadFileDao().update(uploadFileTaskBean);
            }
        }, ExecuteBaseBean.class);
    }


    /**
     * Cancels only the upload held in task, which is the last one started.
     */
    public void delete() {
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Reached from the service's onDestroy and from the failure paths, using the same tag that
     * startTask passed to super.
     */
    public void checkFinish() {
        finishTask(TAG);
    }

    /**
     * 8.0以上通知
     */
    private void showChannelNotification() {
        //创建通知通道组
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("b", "b");
        // On Android 8.0 and later a channel must exist before notify; channel 111 is created here
        // and deleted when the upload ends.
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
        NotificationChannel mChannel1 = new NotificationChannel("111", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        mChannel1.enableLights(true); // 开启指示灯
        mChannel1.setLightColor(Color.GREEN); // 指示灯颜色
        notificationManager.createNotificationChannel(mChannel1);
        builder = new Notification.Builder(service, "111");
        // setOnlyAlertOnce stops the frequent progress updates from alerting again.
        builder
                .setContentTitle("正在上传 " + LawUtils.getAllFileName(bean.get(0).getLocalPath()))
                .setSmallIcon(R.drawable.logo_main)
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true)
        ;
        notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 8.0以下通知
     */
    private void showChannelNotificationBelowO() {
        builder = new Notification.Builder(service);
        builder
                .setContentTitle("正在上传 " + bean.get(0).getLocalPath())
                .setSmallIcon(R.drawable.logo_main)
                .setProgress(100, 0, false);
        notification = builder.build();
        // Below 8.0 these flags mark the notification as ongoing and auto-cancel;
        // cancel(notificationId) removes it when the upload ends.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);
    }


}
