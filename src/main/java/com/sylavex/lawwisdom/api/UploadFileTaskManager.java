/*
 * Uploads locally recorded media files one at a time to an OSS bucket, then registers them with
 * the forensics record service. startTask reads the oldest MediaFileBean still marked not uploaded
 * and hands uploadOss to a thread pool. uploadOss watermarks the file, adds thumbnails and starts
 * one resumable upload per file. Once the shared completion callback has counted every upload,
 * http gathers location, getAddPK finds or creates a record key, and upToHttp posts the object
 * keys. On success the row is marked uploaded and startTask runs again, while finishTask ends the
 * chain on failure or when nothing is left.
 */
package com.sylavex.lawwisdom.api;

import android.app.Service;
import android.content.Context;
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
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.update.downloadfile.OnProgressListener;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class UploadFileTaskManager extends TaskManager {
    Dao<MediaFileBean,Integer> dao;
    DatabaseHelper helper;
    private Context mContext;
    /**
     * fileList gathers OSS object keys across upload callbacks until http sends them; uploadOss
     * also declares a local fileList of file paths, so the member is always reached through
     * UploadFileTaskManager.this.
     */
    private ArrayList<String> fileList=new ArrayList<>(),thumbnailList=new ArrayList<>();
    private OnProgressListener onProgressListener;
    private final String TASKTAG = "UploadFileTaskManager";
    /**
     * Set to true when an OSS upload fails, so the timer task knows to retry; reset to false when
     * a file finishes or a retry begins.
     */
    private boolean isStarted;
    long lastClickTime;
    /**
     * Static, so the timer is shared by every instance of this manager, and startTask cancels it
     * once the queue is empty.
     */
    private static Timer mTimer ;
    /**
     * Rows still to upload, oldest first; every step after startTask works on beans.get(0) only.
     */
    private List<MediaFileBean> beans = null;
    private OSSAsyncTask task;
    /**
     * Counts completed uploads for the current file set; onSuccess compares it with the number of
     * paths submitted.
     */
    private int number;
    int progress = 0;
    /**
     * Set when an upload batch starts and cleared by the timer retry, so a stale batch cannot
     * trigger http once a new one has started.
     */
    private boolean isCanUpload=false;
    /**
     * Progress is reported only for main files, because thumbnail requests get a null progress
     * callback in UploadOOSForIdNoThumbnailProgress.
     */
    private OSSProgressCallback<ResumableUploadRequest> onprogress=new OSSProgressCallback<ResumableUploadRequest>() {
        @Override
        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
            PLog.d("manny","当前进度"+currentSize+"=======总"+totalSize);
            // Percentage in long arithmetic, e.g. 512 of 1024 bytes gives 51200 / 1024 = 50.
            progress = (int) (currentSize * 100l / totalSize);
            NumChangeBean numChangeBean=new NumChangeBean();
            numChangeBean.isuplodenum=false;
            // A new NumChangeBean is built on each call, so this compares against that bean's
            // initial rate and not against the last posted value.
            if(progress>numChangeBean.rate){
                numChangeBean.rate=progress;
                EventBus.getDefault().post(numChangeBean);
            }
        }
    };
    public UploadFileTaskManager(Service service) {
        super(service);
        this.mContext = service;
        helper=DatabaseHelper.getDaoHelp(service);
    }

    /**
     * Each call handles only the oldest pending row; upToHttp calls it again after a success, and
     * this drains the queue one file at a time.
     */
    public void startTask() {
        super.startTask(TASKTAG);
        PLog.d("manny","startTask  isStarted"+isStarted);
        try {
            dao = helper.getDao(MediaFileBean.class);
            // createTime ascending puts the oldest unuploaded row first.
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isUpload",false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // beans stays null only when the query threw, and then the task ends without touching the
        // timer.
        if (beans==null){
            finishTask(TASKTAG);
        }else {
            if (beans.size()>0) {
                File file = new File(beans.get(0).path);
                // A missing file is marked as handled through modifyUploadStatus so it drops out
                // of the next query, and the method recurses to move on to the next row.
                if (!file.exists()) {
                    CustomToast.showToastLong(beans.get(0).path+"文件不存在,已删除本条记录");
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(beans.get(0).path);
                    try {
                        DatabaseHelper.modifyUploadStatus(strings,mContext);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    startTask();
                    return;
                }
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        uploadOss();
                    }
                });
            }else {
                // With nothing left to upload, the periodic retry timer is stopped before the task
                // ends.
                if (mTimer != null){
                    mTimer.cancel();
                    mTimer = null;
                }
                finishTask(TASKTAG);
            }
        }
    }

    /**
     * Runs on a pool thread and starts uploads of the watermarked file and its generated
     * thumbnails, all sharing one completion callback.
     */
    private void uploadOss() {
        isCanUpload=true;
        ArrayList<String> strings = new ArrayList<>();
        strings.add(beans.get(0).path);
        ArrayList<String> waterMarkList = BitmapUtils.addWaterMark(mContext, strings,beans.get(0).ah);
        ArrayList<String> fileList = FTPUtils.generalThumbnail(waterMarkList);
        // The court ID is passed as the ah argument of the upload method, so it forms the folder
        // part of every object key.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        UploadOOSForIdNoThumbnailProgress(fileList,mContext, courtId,onprogress,new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public synchronized void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // Thumbnail keys and repeated keys are not added to the list that is sent to the
                // server.
                if (!(request.getObjectKey().contains("thumbnail_")) && !UploadFileTaskManager.this.fileList.contains(request.getObjectKey())) {
                    UploadFileTaskManager.this.fileList.add(request.getObjectKey());
                }
                if (thumbnailList.contains(request.getObjectKey())) {
                    UploadFileTaskManager.this.fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                number++;
                // Waits until every submitted path has finished, e.g. one image plus one thumbnail
                // gives a size of 2, so http runs on the second success only.
                if (number < fileList.size()||!isCanUpload) {
                    return;
                }
                PLog.v(TASKTAG," fileList= "+ UploadFileTaskManager.this.fileList.get(0));
                http(UploadFileTaskManager.this.fileList);
                // http has already joined the keys into a string before its asynchronous location
                // request, so resetting the counter and the list here does not affect the request
                // being built.
                number = 0;
                UploadFileTaskManager.this.fileList.clear();
            }
            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.e(TASKTAG, "" + clientException + serviceException);
                isStarted=true;
                finishTask(TASKTAG);
            }
        });
    }

    /**
     * Builds the attachment request for the current row, then adds the device location and passes
     * it on to getAddPK; the keys are joined with commas, e.g. [a, b] becomes "a,b".
     */
    private void http(final ArrayList<String> fileList) {
        StringBuilder files = new StringBuilder();
        if (fileList!=null){
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                files.append(fileList.get(i));
                if (i!=size-1) {
                    files.append(",");
                }
            }
        }
        HashMap<String, String> input = new HashMap<>();
        input.put("files", files.toString());
        input.put("createtime", DateUtil.getLongToForStr(beans.get(0).createTime));
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("sbhm", Utils.getDivicesNumbr(mContext));
        input.put("ajbs", beans.get(0).ajbs);
        input.put("measuretype", beans.get(0).measureType);
        input.put("measurename", beans.get(0).measureName);
        input.put("ah", beans.get(0).ah);
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                PLog.v(TASKTAG, " getLoacattion = address"+address);
                // Location counts only when both coordinates are non-zero and an address exists;
                // otherwise the three location fields are sent as empty strings.
                if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                    getAddPK(input);
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getAddPK(input);
                }
            }

            @Override
            public void onFail(int errorCode, String errorTxt) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getAddPK(input);
            }
        });
    }

    /**
     * Uses the row's stored record key when present; otherwise asks the server for the key by
     * judge, case, measure type and day, and falls back to creating the record through addFRGetPK
     * when the lookup fails or returns no data.
     */
    private void getAddPK(final HashMap<String, String> input) {
        if (TextUtils.isEmpty(beans.get(0).pk)) {
            HashMap<String, String> input1 = new HashMap<>();
            input1.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
            input1.put("ajbs", beans.get(0).ajbs);
            input1.put("measuretype", beans.get(0).measureType);
            input1.put("createtime", DateUtil.getLongToForStrDAY(beans.get(0).createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, input1, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean o) {
                    PLog.v(TASKTAG, " getAddPK onSuccess"+o.data);
                    if (!o.iserror && o != null && !TextUtils.isEmpty(o.data)) {
                        input.put("frPK", o.data);
                        upToHttp(input);
                    } else {
                        addFRGetPK(input);
                    }
                }

                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    PLog.v(TASKTAG, " getAddPK  onFail"+error.errorMessage);
                    addFRGetPK(input);
                }
            }, TheOnsiteForensicsAddBean.class);
        } else {
            //说明有PK值，直接调用
            input.put("frPK", beans.get(0).pk);
            upToHttp(input);
        }
    }
    /**
     * Posts the attachments for the record key in frPK; after a success without an error flag the
     * row is marked uploaded, a count event is posted, and startTask picks up the next row.
     */
    private void upToHttp(HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                PLog.v(TASKTAG, " upToHttp onResponse");
                try {
                    if (!getBaseBean.iserror) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(beans.get(0).path);
                        DatabaseHelper.modifyUploadStatus(strings,mContext);
                        NumChangeBean numChangeBean=new NumChangeBean();
                        numChangeBean.isuplodenum=true;
                        EventBus.getDefault().post(numChangeBean);
                        isStarted=false;
                        startTask();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                PLog.v(TASKTAG, " upToHttp onFailure");
                finishTask(TASKTAG);
                LogUtils.i(TASKTAG, "" + error);
            }
        }, GetBaseBean.class);
    }


    /**
     * Starts one resumable upload per path with shared progress and completion callbacks, so the
     * caller's completion handler must count results to know when the whole batch is done.
     */
    public void UploadOOSForIdNoThumbnailProgress(final ArrayList<String> uploadFilePaths, final Context context, final String ah, final OSSProgressCallback<ResumableUploadRequest> onProgressCallback, final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> onCompleteCallback) {
        // The resumable upload keeps its checkpoint records in this directory, which lets an
        // interrupted upload continue.
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog();
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        String objectKey;
        for (String filePath : uploadFilePaths) {
            // 创建上传请求
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");
            String suffix = filePath.substring(filePath.lastIndexOf(".")+1).toLowerCase();
            // objectName runs from the last slash through the last dot, e.g. "/sdcard/a/img.JPG"
            // gives "/img." with suffix "jpg", so the key ends in "/img.jpg" under a date folder
            // and the ah value.
            String objectName = filePath.substring(filePath.lastIndexOf("/"), filePath.lastIndexOf(".") + 1);
            // A literal "null" string is treated like an empty value and sends the file to the
            // CommonFile folder.
            if (!TextUtils.isEmpty(ah) && !"null".equals(ah)) {
                objectKey = DateUtil.getSimpleDateToFolder() + ah + objectName + suffix;
            } else {
                objectKey = DateUtil.getSimpleDateToFolder()+ "CommonFile" + objectName + suffix;
            }
            ResumableUploadRequest request;
            // 异步上传
            if (filePath.contains("thumbnail_")) {
                request = new ResumableUploadRequest(Constants.MYBUCKET, objectKey, filePath, metadata, recordDirectory);
                request.setProgressCallback(null);
            }else {
                request = new ResumableUploadRequest(Constants.MYBUCKET, objectKey, filePath, metadata, recordDirectory);
                request.setProgressCallback(onProgressCallback);
            }
            // task is overwritten on every loop, so it holds only the last upload started.
            task =oss.asyncResumableUpload(request, onCompleteCallback);
        }
    }

    /**
     * The timer first fires after one second and then every 300000 ms, which is five minutes.
     */
    private void initTimerTask() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
            //1s后执行
            mTimer = new Timer();
            mTimer.schedule(new AcquireTopAppTask(), 1*1000, 300000L);
            PLog.v(TASKTAG, " initTimerTask() ");
        } catch (Exception e) {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }
    class AcquireTopAppTask extends TimerTask {
        @Override
        public void run() {
            // Retries only after a failed upload (isStarted set) whose last reported progress
            // stayed below 100; clearing isCanUpload stops callbacks from the old batch from
            // sending their results.
            if (progress!=-1&&progress<100&&isStarted) {
                isStarted=false;
                isCanUpload=false;
                startTask();
                PLog.v(TASKTAG, " AcquireTopAppTask  progress=" + progress);
            }
        }
    }

    /**
     * Creates a new forensics record from the same input map; its returned key goes into frPK
     * before the attachments are posted, and any failure ends the task.
     */
    public void addFRGetPK(final HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {
                if (!theOnsiteForensicsAddBean.iserror && theOnsiteForensicsAddBean != null && !TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                    input.put("frPK", theOnsiteForensicsAddBean.data);
                    upToHttp(input);
                } else {
                    finishTask(TASKTAG);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                finishTask(TASKTAG);
            }
        }, TheOnsiteForensicsAddBean.class);
    }
}
