/*
 * Moves files over HTTP with xUtils and reports start, progress, success, error and cancel to one
 * NetworkCallback, tagging each report with a NetworkType. download saves the response to a given
 * path and deletes that path on cancel or error. upload builds a timestamped zip of log files on a
 * background thread and posts it as multipart, deleting the zip after success, error or cancel.
 * The latest request handles are kept so the stop methods and unregisterInstance can cancel them;
 * requests need the xUtils initialisation done in HeySdk.init.
 */
package com.sylavex.hssdk.sdk;

import com.sylavex.android.hsdatabean.json.NetworkType;
import com.sylavex.hshttplibrary.tool.FileUtil2;
import com.sylavex.hshttplibrary.tool.GBLog;

import app.meeting.info.DeviceInfo;
import app.listener.video.NetworkCallback;
import app.meeting.client.util.ZipUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Describe: 网络操作类
 */
public class NetworkController{
    private static NetworkController instance;
    private NetworkCallback callback;
    /**
     * Handle of the most recent request only; a new request replaces the earlier handle, so only
     * the latest can be cancelled from here.
     */
    public Callback.Cancelable uploadTask = null;
    public Callback.Cancelable downloadTask = null;

    /**
     * Reuses an existing instance and always hands it to HeySdk.
     */
    public static void registerInstance(){
        GBLog.i("NetworkCtrl", "NetworkCtrl registerInstance");
        if(instance == null){
            instance = new NetworkController();
        }
        HeySdk.setNetworkCtrl(instance);
    }

    /**
     * Cancels any running transfer before dropping the static instance.
     */
    protected void unregisterInstance(){
        GBLog.i("NetworkCtrl", "NetworkCtrl unregisterInstance");
        stopUpload();
        stopDownload();
        instance = null;
    }

    public void setNetworkCallback( NetworkCallback callback){
        this.callback = callback;
    }

    /**
     * Synchronized so concurrent calls assign downloadTask one at a time. downloadDir is used as
     * the save path and is the path deleted when the download is cancelled or fails; a cancel does
     * not notify the callback.
     */
    public synchronized void download( String url, final String downloadDir, final NetworkType type){
        GBLog.i("NetworkCtrl", "download url=" + url + ",target=" + downloadDir);
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(downloadDir);
        params.setAutoRename(false);
        downloadTask = x.http().get(params, new Callback.ProgressCallback<File>(){

            @Override
            public void onCancelled( Callback.CancelledException cex){
                GBLog.i("NetworkCtrl", "onCancelled");
                // 删除下载文件
                FileUtil2.deleteRecursive(new File(downloadDir), false);
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback){
                GBLog.e("NetworkCtrl", "onFailure! ex:" + ex.getMessage());
                // 删除下载文件
                FileUtil2.deleteRecursive(new File(downloadDir), false);
                if(callback != null){
                    callback.onError(ex.getMessage(), type);
                }
            }

            @Override
            public void onFinished(){
            }

            @Override
            public void onLoading( long total, long current, boolean isDownloading){
                // The (float) cast avoids integer division. A total of 0 logs NaN or Infinity.
                // Progress is forwarded only while isDownloading is true.
                GBLog.i("NetworkCtrl", "download onLoading isDownloading=" + isDownloading + ",pro=" + (float) current / total);
                if(isDownloading && callback != null){
                    callback.onLoading(total, current, type);
                }
            }

            @Override
            public void onStarted(){
                GBLog.i("NetworkCtrl", "onStart");
                if(callback != null){
                    callback.onStarted(type);
                }
            }

            @Override
            public void onSuccess( File result){
                // 下载成功
                GBLog.i("NetworkCtrl", "onSuccess " + result.getPath());
                if(callback != null){
                    callback.onSuccess(result, type);
                }
            }

            @Override
            public void onWaiting(){
            }
        });
    }

    /**
     * Zipping runs on a new thread, so a zip failure is reported from that thread. The upload is
     * started from there too.
     */
    public void upload( final String url, final String dir, final String userName, final String packName){
        GBLog.i("NetworkCtrl", "upload url=" + url + ",logDir=" + dir + ",userName=" + userName + ",packageName=" + packName);
        new Thread(new Runnable(){
            @Override
            public void run(){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
                // The zip goes in the log folder and is named from the user name and the current
                // time to the second, for example dir "/d" and user "u" give
                // "/d/Android_log_u_<time>.zip".
                File logFile = new File(dir + "/Android_log_" + userName + "_" + simpleDateFormat.format(new Date()) + ".zip");
                // 删除上次ZIP文件
                FileUtil2.deleteRecursive(logFile, false);
                // 日志文件夹
                File logDir = new File(dir);
                // 视频SDK日志文件夹
                File zipDir = new File(((DeviceInfo) null).rootPath + "/.valvirex.sdk." + packName);
                // Files from both folders are collected into one list and zipped into one archive.
                ArrayList<File> files = new ArrayList<>();
                FileUtil2.collectLogFiles(logDir, files, 15); // SDK日志
                FileUtil2.collectLogFiles(zipDir, files, 0); // 视频SDK日志
                boolean isZip = ((ZipUtil) null).zipFiles(files, logFile);
                GBLog.i("NetworkCtrl", "upload isZip=" + isZip);
                // A failed zip is deleted and reported as "zipFail" with UPLOAD_LOG; nothing is
                // posted.
                if(isZip){
                    uploadFile(url, logFile, NetworkType.UPLOAD_LOG);
                }else{
                    // 删除ZIP文件
                    FileUtil2.deleteRecursive(logFile, false);
                    if(callback != null){
                        callback.onError("zipFail", NetworkType.UPLOAD_LOG);
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized so uploadTask is assigned one call at a time. The file is sent in the multipart
     * field named "file", and each result handler deletes it.
     */
    private synchronized void uploadFile( String url, final File file, final NetworkType type){
        GBLog.i("NetworkCtrl", "private upload");

        final RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        uploadTask = x.http().post(params, new Callback.ProgressCallback<File>(){
            @Override
            public void onSuccess( File result){
                GBLog.i("NetworkCtrl", "upload onSuccess");
                // 删除ZIP文件
                FileUtil2.deleteRecursive(file, false);
                if(callback != null){
                    callback.onSuccess(result, type);
                }
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback){
                GBLog.e("NetworkCtrl", "upload onError! ex:" + ex.getMessage());
                // 删除ZIP文件
                FileUtil2.deleteRecursive(file, false);
                if(callback != null){
                    callback.onError(ex.getMessage(), type);
                }
            }

            @Override
            public void onCancelled( Callback.CancelledException cex){
                GBLog.i("NetworkCtrl", "upload onCancelled");
                // 删除ZIP文件
                FileUtil2.deleteRecursive(file, false);
                if(callback != null){
                    callback.onCancelled(type);
                }
            }

            @Override
            public void onFinished(){
                // 上传结束
            }

            @Override
            public void onWaiting(){
                // 上传等待
            }

            @Override
            public void onStarted(){
                GBLog.i("NetworkCtrl", "upload onStart");
                if(callback != null){
                    callback.onStarted(type);
                }
            }

            @Override
            public void onLoading( long total, long current, boolean isUploading){
                GBLog.i("NetworkCtrl", "upload onLoading isUpload=" + isUploading + ",per=" + (float) current / total);
                if(!isUploading && callback != null){
                    callback.onLoading(total, current, type);
                }
            }
        });
    }

    /**
     * Cancels the kept upload and drops the handle; a second call does nothing.
     */
    public void stopUpload(){
        GBLog.i("NetworkCtrl", "stopUpload");
        if(uploadTask != null){
            uploadTask.cancel();
            uploadTask = null;
        }
    }

    /**
     * Cancels the kept download and drops the handle; a second call does nothing.
     */
    public void stopDownload(){
        GBLog.i("NetworkCtrl", "stopDownload");
        if(downloadTask != null){
            downloadTask.cancel();
            downloadTask = null;
        }
    }

}
