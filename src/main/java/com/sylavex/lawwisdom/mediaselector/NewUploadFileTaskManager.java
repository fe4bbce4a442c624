/*
 * Works through a local queue of pending file records: each file is uploaded to OSS object
 * storage, and its object keys are then registered with the backend together with the device
 * location. startTask is the entry point and runs again after every finished record, first saving
 * records already in state 3 and otherwise uploading the next state-1 record on a pool thread. The
 * upload callback, the location lookup and the HTTP callbacks hand control on one to the next, and
 * every path ends in startTask or checkFinish. Each step works on beans.get(0), so the list held
 * in beans is the state they all share.
 */
package com.sylavex.lawwisdom.mediaselector;

import android.app.Service;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.events.MessageEvent;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.uploadfile.ProgressBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUploadFileTaskManager extends TaskManager {
    /**
     * Object keys of the non-thumbnail files finished in the current upload batch; uploadOss
     * cleans it after the batch completes or fails.
     */
    private ArrayList<String> fileList = new ArrayList<String>();
    private ArrayList<String> thumbnailList = new ArrayList<String>();

    private final String TASKTAG = "NewUploadFileTaskManager";
    /**
     * Result of the latest DAO query; index 0 is the record that the upload, progress, location
     * and HTTP steps all read and delete, so it must not be replaced while a record is in flight.
     */
    private List<UploadFileBean> beans = null;
    private Context mContext;
    /**
     * Count of upload callbacks that succeeded in the current batch, compared against the number
     * of files handed to the uploader.
     */
    private int number;
    UploadFileBeanDao dao;
    public NewUploadFileTaskManager(Service mContext) {
        super(mContext);
        this.mContext = mContext;
        dao = new UploadFileBeanDao(mContext);
    }

    /**
     * The task is registered with TASKTAG before any work, and each exit path below either
     * schedules more work or calls checkFinish to release it.
     */
    public void startTask() {
        super.startTask(TASKTAG);
        try {
            //第一步，去查询state = 3的记录，如果有的话，先去调底层接口，没有则查询state = 1的需要上传的记录
            beans = dao.queryAllUpload(3);//已经上传完成，等待保存
            PLog.d("devlog", "queryAllUpload  3 size=" + beans.size());
            if (beans.size() > 0) {
                PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
                PLog.i("devlog", "startTask state =3  " + beans.get(0).httpPath);
                http(beans.get(0).httpPath);//开始网络请求
                // Counts save attempts per record in shared preferences, keyed by its createTime;
                // upToHttp's failure handler deletes the record once it reads 2 here, so a record
                // is not retried forever.
                int anInt = SpUtils.getInt(beans.get(0).createTime + "", 0);
                SpUtils.putInt(beans.get(0).createTime + "", anInt + 1);
                return;
            }
            beans = dao.queryAllUpload(1);//需要去上传文件
            PLog.d("devlog", "queryAllUpload  1 size=" + beans.size());
            if (beans.size() > 0) {
                // A state-1 record whose file has vanished is deleted and the queue restarted at
                // once, so one missing file does not block the records behind it.
                File file = new File(beans.get(0).path);
                if(!file.exists()){
                    CustomToast.showToastLong(beans.get(0).path + "文件不存在,已删除本条记录");
                    ArrayList<String> deleteList = new ArrayList<>();
                    deleteList.add(beans.get(0).path);
                    dao.delete(beans.get(0));
                    startTask();//去上传后续文件
                    return;
                }
                // The upload runs on the pool thread because watermarking and thumbnail generation
                // in uploadOss do file and bitmap work before the network calls start.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        uploadOss();
                    }
                });
                return;
            }
            checkFinish();
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.outPutLog("NewUploadFileTaskManager  startTask Throwable =" + e.getMessage());
            checkFinish();

        }
    }
    OSSAsyncTask task;
    /**
     * Watermarks the record's file with its ah value, derives the thumbnail list, and starts one
     * resumable upload per resulting path; the callback counts completions and, when all are done,
     * moves the joined keys onto the next record of the same uuid or marks the record ready to
     * save.
     */
    private void uploadOss() {//上传数据

        try {
            // Reset so the progress callback reports this file from 0 again instead of staying
            // silent until it passes the previous file's percentage.
            lastProgress = 0;
            ArrayList<String> files = new ArrayList();
            files.add(beans.get(0).path);
            ArrayList<String> files2 = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext,files,beans.get(0).ah));
            PLog.d("devlog", " uploadOss OSSForIdNoThumbnailProgress");
            OOSForIdNoThumbnailProgress(files2, mContext, beans.get(0).unitCode, onprogress, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public synchronized void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    if (!request.getObjectKey().contains("thumbnail_")) {
                        if (!fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                    }
                    if(thumbnailList.contains(request.getObjectKey())){//返回最后一张图作为缩略图
                        fileList.add(thumbnailList.get(thumbnailList.size()-1));
                    }
                    // Only picture files are deleted, since for those the uploaded path is a
                    // compressed copy rather than the user's original.
                    if (FTPUtils.isPicture(request.getUploadFilePath())) {
                        FileUtils.delFile(request.getUploadFilePath());//压缩拷贝的文件删除
                    }
                    number++;
                    // Runs once, when the success count reaches the number of paths given to the
                    // uploader.
                    if (number >= files2.size()) {//全部上传完成
                        StringBuilder url = new StringBuilder();
                        // The first key is appended to whatever keys earlier records of the same
                        // uuid left in httpPath. Example: record A (empty httpPath, httpPathTime
                        // t1) uploads key kA, so B gets "kA|t1"; B then uploads kB and, being last
                        // with time t2, ends up with "kA|t1,kB|t2" when the same record heads both
                        // queries.
                        if(TextUtils.isEmpty(beans.get(0).httpPath)){
                            url.append(fileList.get(0));
                        }else {
                            url.append(beans.get(0).httpPath);
                            url.append(",");
                            url.append(fileList.get(0));
                        }

                        List<UploadFileBean> beans1 = dao.queryAllUploadByUUID(1, beans.get(0).uuid);//该uuid下需要去上传文件
                        // With more records left under this uuid, the accumulated keys move onto
                        // the second record and the finished one is deleted, so only the last
                        // record of a uuid reaches state 3 and is saved in one request.
                        if (beans1.size() > 1) {
                            if(beans1.get(0).httpPathTime!=null&&!"" .equals(beans1.get(0).httpPathTime)){
                                beans1.get(1).httpPath = url.toString() + "|"+beans1.get(0).httpPathTime;
                            }else {
                                beans1.get(1).httpPath = url.toString();
                            }

                            dao.update(beans1.get(1));
                            dao.delete(beans1.get(0));
                        } else {
                            // State 3 marks the record as uploaded and awaiting the backend save;
                            // startTask picks such records first if the save below does not
                            // complete.
                            beans1.get(0).upload_state = 3;
                            if(beans1.get(0).httpPathTime!=null&&!"" .equals(beans1.get(0).httpPathTime)){
                                beans1.get(0).httpPath = url.toString() + "|"+beans1.get(0).httpPathTime;
                            }else {
                                beans1.get(0).httpPath = url.toString();
                            }
                            dao.update(beans1.get(0));
                        }
                        ProgressBean upBean = new ProgressBean();
                        upBean.isUploadOver = true;
                        EventBus.getDefault().post(upBean);
                        NumChangeBean numChangeBean = new NumChangeBean();
                        numChangeBean.isuplodenum = true;
                        EventBus.getDefault().post(numChangeBean);
                        // Cleared before the next step because http or startTask may begin a new
                        // batch that reuses these fields.
                        number = 0;
                        fileList.clear();
                        if(beans1.size()==1){//没有下一个文件了
                            http(beans1.get(0).httpPath);//开始网络请求
                        }else {
                            startTask();//去上传后续文件
                        }
                    }
                }

                @Override
                public synchronized void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    PLog.e("devlog", " OOSForIdNoThumbnailProgress " + clientException+ serviceException);
                    PLog.outPutLog("OOSForIdNoThumbnailProgress "+ (clientException == null ? null : clientException.getMessage())
                            + (serviceException == null ? null : serviceException.getMessage()));
                    number = 0;
                    fileList.clear();

                    checkFinish();
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
            if (beans != null && beans.size() > 0) {
                dao.delete(beans.get(0));
            }
            PLog.outPutLog(Log.getStackTraceString(e));
            number = 0;
            fileList.clear();
            checkFinish();
        }
    }

    /**
     * Builds the save parameters from the current record and the device number, then asks for the
     * location; both listener branches fill the three position keys, with empty strings when none
     * is available, before handing the map to getAddPK.
     */
    private void http(String url) {

        String deviceNo = Utils.getDivicesNumbr(mContext);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("files", url);
        hashMap.put("createtime", DataUtil.getLongToForStr(beans.get(0).createTime));
        hashMap.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        hashMap.put("ajbs", beans.get(0).ajbs);
        hashMap.put("measuretype", beans.get(0).measureType);
        hashMap.put("measurename", beans.get(0).measureName);
        hashMap.put("ah", beans.get(0).ah);
        hashMap.put("sbhm", deviceNo);
        PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
        PLog.i("devlog", "http ");
        LocationUtils.getInstance(). getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String message) {
                PLog.i("devlog", " getLoacattion = address" + message);
                PLog.v("NewUploadFileTaskManager", " getLoacattion = address" + message);
                // A zero latitude or longitude, or an empty address, is treated as no fix and sent
                // as empty values.
                if(lat ==0||lon==0||TextUtils.isEmpty(message)){
                    hashMap.put("vposition","");
                    hashMap.put("vlat", "");
                    hashMap.put("vlng", "");
                    getAddPK(hashMap);
                }else {
                    hashMap.put("vposition", message);
                    hashMap.put("vlat", String.valueOf(lat));
                    hashMap.put("vlng", String.valueOf(lon));
                    getAddPK(hashMap);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                PLog.i("devlog"," getLoacattion onFail "+msg);
                hashMap.put("vposition","");
                hashMap.put("vlat", "");
                hashMap.put("vlng", "");
                getAddPK(hashMap);
            }
        });

    }
    /**
     * The save needs a forensic record key under frPK: the one stored on the record is used if
     * present, otherwise the backend is asked for one by user, ajbs, measure type and day of
     * createtime, and addFRGetPK creates a record when that lookup fails or returns nothing.
     */
    private void getAddPK(HashMap<String, String> hashMap) {
        PLog.i("devlog"," getAddPK");
        if(TextUtils.isEmpty(beans.get(0).pk_forensic_record)){
            HashMap<String, String> hashMap1 = new HashMap<String, String>();
            hashMap1.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
            hashMap1.put("ajbs", beans.get(0).ajbs);
            hashMap1.put("measuretype", beans.get(0).measureType);
            hashMap1.put("createtime", DataUtil.getLongToForStrDAY(beans.get(0).createTime));
            // The lookup sends the date through the day formatter, while the save map uses the
            // full createtime format.
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, hashMap1, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                        @Override
                        public void onSuccess(TheOnsiteForensicsAddBean result) {
                            PLog.i("devlog"," getAddPK  onSuccess");
                            PLog.v("NewUploadFileTaskManager", " getAddPK onSuccess"+ result.data);
                            if(result.iserror == false&&result!=null&&!TextUtils.isEmpty(result.data)){
                                hashMap.put("frPK", result.data );
                                upToHttp(hashMap);
                            }else {
                                addFRGetPK(hashMap);
                            }
                        }

                        @Override
                        public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                            PLog.i("devlog"," getAddPK  onFail"+error.errorMessage);
                            PLog.v("NewUploadFileTaskManager", " getAddPK  onFail"+error.errorMessage);
                            addFRGetPK(hashMap);
                        }
                    }
                    , TheOnsiteForensicsAddBean.class);
        }else {
            hashMap.put("frPK", beans.get(0).pk_forensic_record);
            upToHttp(hashMap);
        }
    }

    /**
     * Posts the full parameter map as an attachment save; on success the record is deleted,
     * count-change and MessageEvent(1) events are posted, and startTask continues with the next
     * record.
     */
    private void upToHttp(HashMap<String, String> hashMap) {//文件添加

        String canshuurl = Constants.FORENSICRECORD_ADDFRATT;
        HttpWorkUtils.getInstance().post(canshuurl, hashMap, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean data) {
                PLog.v("NewUploadFileTaskManager", " upToHttp onResponse");
                try {
                    if (data.iserror == false) {//保存成功
                        // The toast is posted to the UI thread because this callback may not
                        // arrive on it.
                        AppUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(data.message);
                            }
                        });
                        dao.delete(beans.get(0));
                        NumChangeBean numChangeBean = new NumChangeBean();
                        numChangeBean.isuplodenum = true;
                        EventBus.getDefault().post(numChangeBean);
                        EventBus.getDefault().post(new MessageEvent(1));
                        startTask();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(final com.sylavex.lawwisdom.Base.Error error) {
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastLong("上传失败"+ error.errorMessage);
                    }
                });
                PLog.v("NewUploadFileTaskManager", "NewUploadFileTaskManager upToHttp onFailure" + error.errorMessage);
                PLog.outPutLog("NewUploadFileTaskManager upToHttp onFailure" + error.errorMessage);
                // A record whose count in preferences has reached 2 is deleted and the queue moves
                // on; otherwise the task finishes and the record, still in state 3, is tried again
                // next run, which raises the count.
                int anInt = SpUtils.getInt(beans.get(0).createTime+"", 0);
                if(anInt==2){
                    if (beans != null && beans.size() > 0) {
                        dao.delete(beans.get(0));//多次失败后删除记录
                    }
                    startTask();
                }else {
                    checkFinish();
                }

            }
        },GetBaseBean.class);
    }

    /**
     * Creates the forensic record by posting the same parameter map that the save uses, and takes
     * the returned data as frPK; an empty or error result ends the task with the record left in
     * state 3.
     */
    public void addFRGetPK(HashMap<String, String> hashMap) {
        PLog.v("NewUploadFileTaskManager", " addFRGetPK");
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, hashMap, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                    @Override
                    public void onSuccess(TheOnsiteForensicsAddBean result) {
                        PLog.v("NewUploadFileTaskManager", " addFRGetPK  onSuccess");
                        if(result.iserror == false&&result!=null&&!TextUtils.isEmpty(result.data)){
                            hashMap.put("frPK", result.data );
                            upToHttp(hashMap);
                        } else {
                            checkFinish();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        PLog.v("NewUploadFileTaskManager", " addFRGetPK  onFail");
                        checkFinish();
                        PLog.outPutLog("NewUploadFileTaskManager addFRGetPK onFail" + error.errorMessage);

                    }
                }, TheOnsiteForensicsAddBean.class
        );
    }

    /**
     * Progress state shared across calls: lastProgress limits events to rising percentages, while
     * currentSizeOfSpeed and current are the byte count and time of the last speed sample.
     */
    int progress = 0;
    int lastProgress = 0;
    long currentSizeOfSpeed = 0;
    long current = 0;
    private OSSProgressCallback<ResumableUploadRequest> onprogress = new OSSProgressCallback<ResumableUploadRequest>() {
        @Override
        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
            PLog.d("devlog", "当前进度" + currentSize + "=======总" + totalSize);
            // Integer percentage from long arithmetic; example: 512000 of 2048000 bytes gives 25.
            // Only the main file reports here, since thumbnail requests are given no progress
            // callback.
            progress = (int) (100 * currentSize / totalSize);
            if (progress > lastProgress) {//大于
                ProgressBean bean = new ProgressBean();
                lastProgress = progress;
                bean.uuid = beans.get(0).uuid;
                bean.progress = progress;
                // Bytes per millisecond since the last sample, which is about KB/s; dividing by at
                // least 1 avoids a zero divisor, and a new file whose size is below the old sample
                // gives a negative value that is clamped to 0.
                float sizeSpeed = ((currentSize - currentSizeOfSpeed) / Math.max(1, System.currentTimeMillis() - current));
                if (sizeSpeed < 0) {
                    sizeSpeed = 0;
                }
                String progressStr = "";
                // The speed text is refreshed only when over a second has passed since the last
                // sample, so events in between carry an empty speed. Example: 3000000 bytes over
                // 1500 ms is 2000, above 1024, so it shows as "2.0M/s".
                if (System.currentTimeMillis() - current > 1000) {
                    if (sizeSpeed > 1024) {
                        float f = sizeSpeed / 1024;
                        PLog.v("devlog测试----网速", " progress= " + String.format("%.1f", f) + "M/s");
                        progressStr = String.format("%.1f", f) + "M/s";
                    } else {
                        progressStr = (int) sizeSpeed + "kb/s";
                        PLog.v("devlog测试----网速", " progress= " + sizeSpeed + "kb/s");
                    }
                    currentSizeOfSpeed = currentSize;
                    current = System.currentTimeMillis();

                }
                // Every rise in percentage is also written to the record, so the stored progress
                // tracks the upload.
                beans.get(0).progress = progress;
                dao.update(beans.get(0));
                bean.speed = progressStr;
                EventBus.getDefault().post(bean);
                PLog.v("devlog", " progress= " + progress);
            }

        }
    };

    /**
     * Reports this manager's task done under TASKTAG; every path that stops without starting more
     * work calls it.
     */
    private void checkFinish() {
        finishTask(TASKTAG);
    }


    private void OOSForIdNoThumbnailProgress(ArrayList<String> filePathArr, Context mContext, String unitCode, OSSProgressCallback<ResumableUploadRequest> onprogress, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> completedCallback) {
        // Resumable uploads keep their checkpoint records in this directory so that an interrupted
        // upload of the same file can continue; mkdirs creates it when it is missing.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(root);
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数，3次
        // The host header is taken from the authority of the endpoint URL.
        conf.setIpWithHeader(android.net.Uri.parse(Constants.WEBPOINT).getAuthority()); // IP终端的Host头
        OSSLog.enableLog();

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(mContext, Constants.WEBPOINT, credentialProvider, conf);
        // Each path gets its own asynchronous request sharing one client and one completion
        // callback, so completions may arrive in any order and are counted by the caller.
        for (int i = 0; i < filePathArr.size(); i++) {


            ObjectMetadata meta = new ObjectMetadata();
            meta.setHeader("x-oss-object-acl", "public-read");
            String filePath = filePathArr.get(i);
            // The extension is lowercased so keys do not depend on the file's case. Example:
            // "/sdcard/x/IMG_1.JPG" gives filename "/IMG_1." and extension "jpg", so the key is
            // the date folder, then CommonFile or the unit code, then "/IMG_1.jpg".
            String endtype = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();  //把大写的后缀名转换成小写的
            String filename =  filePath.substring(filePath.lastIndexOf("/"), filePath.lastIndexOf(".") + 1) ;
            String objFilePath = null;
            // A unit code stored as the text "null" is treated the same as an empty one.
            if (TextUtils.isEmpty(unitCode) || "null".equals(unitCode)) {
                objFilePath = DataUtil.getSimpleDateToFolder()+"CommonFile" + filename + endtype;
            } else {
                objFilePath =  DataUtil.getSimpleDateToFolder()+unitCode +filename+ endtype;
            }
            ResumableUploadRequest request = null;
            if (filePath.contains("thumbnail_")) {//无缩略图监听
                request = new ResumableUploadRequest(Constants.MYBUCKET, objFilePath, filePath, meta, root);
                request.setProgressCallback(null);
            } else {
                request = new ResumableUploadRequest(Constants.MYBUCKET, objFilePath, filePath, meta, root);
                request.setProgressCallback(onprogress);
            }

            // task ends up holding the handle of the last request started in this loop, which is
            // the one deleteTask cancels.
            task = oss.asyncResumableUpload(request, completedCallback);

        }

    }

    /**
     * Cancels the held upload and releases the task; the record keeps its state in the database,
     * so a later startTask resumes from it.
     */
    public void deleteTask() {
        if(task!=null){
            task.cancel();
            PLog.v("devlog", " task.cancel()");
        }
        checkFinish();
    }
}
