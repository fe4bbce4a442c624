/*
 * Base handler for file downloads, built on the library's file response handler. It can show a
 * progress dialog, drive an optional ProgressBar and estimate transfer speed. On success it either
 * reports the downloaded temp file or first copies it to targetPath. Each library callback does
 * its own work and then calls an onAsync hook for subclasses to override; the hooks defined here
 * are empty.
 */
package com.library.android.widget.http.asynchttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.activity.ActivityStackManager;
import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.natives.WidgetDialogUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public abstract class AsyncHttpResponseFileHandler extends FileAsyncHttpResponseHandler implements AsyncHttpResponseFileInterface {

    /**
     * Only the single-argument constructor derives this from the class name; the other
     * constructors keep BaseHandler.
     */
    protected String TAG = "BaseHandler";
    public final static String CORE_DOWNLOAD_FILE = "download_file";
    public final static String CORE_DOWNLOAD_FILE_PATH = "download_file_path";

    protected Context context;
    /**
     * When null, the download stays in the library's file and only that is reported; when set, the
     * file is copied here on success.
     */
    private String targetPath = null;
    private String downloadFilePath = null; // 下载文件的保存路径
    protected String description = "Send http request.";
    private RequestHandle requestHandle;

    // 网速显示
    private float internetSpeed = 0F;
    /**
     * Epoch seconds of the last speed update; zero before the first progress callback.
     */
    protected long lastTime = 0;
    private int bytesWritten = 0;
    private int totalSize = 0;

    protected boolean alert = false;
    protected ProgressDialog dialog;
    protected ProgressBar progressBar;

    public AsyncHttpResponseFileHandler(Context context) {
        super(context);
        this.context = context;
        TAG = this.getClass().getSimpleName();
        // A 21-character class name such as MyDownloadFileHandler becomes MyDownloadFileH...:FHRH,
        // while shorter names become Name:FHRH.
        if (TAG.length() > 15) { // TAG过长时截断
            TAG = new StringBuffer().append(TAG.substring(0, 15)).append("...").append(":").append("FHRH").toString();
        } else {
            TAG = new StringBuffer().append(TAG).append(":").append("FHRH").toString();
        }
        // Logs the default description, since a subclass cannot change the field before this
        // constructor finishes.
        WidgetLogger.i(TAG, description);
    }

    public AsyncHttpResponseFileHandler(Context context, ProgressBar progressBar) {
        super(context);
        this.context = context;
        this.progressBar = progressBar;
        WidgetLogger.i("BaseHandler", "Send http request.");
    }

    public AsyncHttpResponseFileHandler(Context context, boolean alert) {
        super(context);
        this.context = context;
        this.alert = alert;
        WidgetLogger.i("BaseHandler", "Send http request.");
    }

    @Override
    public void onStart() {
        super.onStart();

        // 生成进度dialog
        if (alert == true) {
            // The dialog is shown on the current container's current activity and dismissed in
            // onFinish.
            dialog = WidgetDialogUtils.showProgress(ActivityStackManager.getCurrentContainer().getCurrentActivity());
        }

        onAsyncStart();
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);

        this.totalSize = totalSize;

        // 每秒最多更新一次网速
        long time = (new Date().getTime()) / 1000;
        // Speed is the bytes since the previous callback divided by the whole seconds since the
        // last update. Moving from 1,000 to 5,096 bytes two seconds after that update gives 2,048
        // bytes per second. Within the same second only the byte mark moves.
        if (time - lastTime > 0) {
            setInternetSpeed((bytesWritten - this.bytesWritten) * 1f / (time - lastTime));
            this.bytesWritten = bytesWritten;
            lastTime = time;
        } else {
            this.bytesWritten = bytesWritten;
        }

        // 更新进度条
        if (progressBar != null) {
            // Float division avoids an exception when totalSize is 0; for example, 512 of 2,048
            // bytes sets the bar to 25.
            int value = Math.round(100f * bytesWritten / totalSize);
            progressBar.setProgress(value);
        }

        onAsyncProgress(bytesWritten, totalSize);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
        // The hook runs first; then the main client's timeout is reset and any partial file is
        // deleted.
        onAsyncFailure(statusCode, headers, error, file);

        AsyncHttpHelper.reset();
        WidgetLogger.i(TAG, StringUtils.trimToEmpty(error.getMessage()));

        if (file != null) {
            WidgetFileUtils.deleteDir(file);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CORE_DOWNLOAD_FILE, file);

        if (targetPath != null) {
            // The temp file is deleted afterwards either way, so on success subclasses should read
            // CORE_DOWNLOAD_FILE_PATH rather than the File in the bundle.
            if (WidgetFileUtils.copyFileTo(file.getPath(), targetPath)) {
                setDownloadFilePath(targetPath);
                bundle.putString(CORE_DOWNLOAD_FILE_PATH, targetPath);
                onAsyncSuccess(bundle);
            } else {
                // A failed copy is reported with a null error.
                onAsyncFailure(statusCode, headers, null, file);
            }

            // 删除原始文件
            WidgetFileUtils.deleteDir(file);
        } else {
            onAsyncSuccess(bundle);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();

        // Restores the main client's default timeout, as onFailure does.
        AsyncHttpHelper.reset();
        WidgetLogger.i(TAG, "调用client.cancelAllRequests(),取消所有在发送的http请求!");
        onAsyncCancel();
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (null != dialog) {
            dialog.dismiss();
        }

        onAsyncFinish();
    }

    /**
     * requestHandle is null unless it was set, so calling this for a request not sent through
     * AsyncHttpHelper get or post throws NullPointerException.
     */
    public void cancelRequest(boolean mayInterruptIfRunning) {
        requestHandle.cancel(mayInterruptIfRunning);
    }


    @Override
    public void onAsyncStart() {

    }

    @Override
    public void onAsyncProgress(int bytesWritten, int totalSize) {

    }

    @Override
    public void onAsyncCancel() {

    }

    @Override
    public void onAsyncFinish() {

    }

    /**
     * No callback in this class calls the JSON-based hooks; file results go through the Bundle and
     * File variants.
     */
    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable error) {

    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public RequestHandle getRequestHandle() {
        return requestHandle;
    }

    public void setRequestHandle(RequestHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    public float getInternetSpeed() {
        return internetSpeed;
    }

    public void setInternetSpeed(float internetSpeed) {
        this.internetSpeed = internetSpeed;
    }

    public int getBytesWritten() {
        return bytesWritten;
    }

    /**
     * Changing this moves the baseline that the next speed calculation subtracts from.
     */
    public void setBytesWritten(int bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

}
