/*
 * Downloads a new APK in the background and hands it to the system installer. onStartCommand reads
 * the label, URL, size, icon and target activity class from the start intent, picks the save file,
 * posts notification 0 and starts an UpdateRunnable thread. That thread calls downloadUpdateFile,
 * which streams the response into the file while refreshing the notification and any
 * IUpgradeCallback, then sends one message to updateHandler. The handler runs on the thread that
 * built the service and either opens the install screen or shows a retry notification. Clients
 * bind through UpgradeAppBinder to reach setUpgradeCallback.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zennotec.android.commons.io.FileUtils;
import com.zennotec.android.commons.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新服务
 */
public class UpgradeService extends Service {

    private static final String TAG = UpgradeService.class.getSimpleName();

    // 下载完成的消息
    private static final int DOWNLOAD_COMPLETE = 0;
    // 下载失败的消息
    private static final int DOWNLOAD_FAIL = 1;

    /** 应用程序label的id */
    private int appLabelId = 0;

    /** 应用包名称 */
    private String packageName = null;

    /** 应用下载地址 */
    private String downloadUrl = null;

    /** 应用程序新安装包的大小 */
    private int appNewSize = 0;

    /** 应用程序的图标 */
    public static final String KEY_APP_ICON = "appIcon";

    /** 应用程序label的id */
    public static final String KEY_APP_LABEL_ID = "appLabelId";

    /** 应用程序新安装包的大小 */
    public static final String KEY_APP_NEW_SIZE = "appSize";

    /** 应用程序包名 */
    public static final String KEY_PACKAGE_NAME = "packageName";

    /** 应用程序下载地址 */
    public static final String KEY_APP_DOWNLOAD_URL = "appDownloadUrl";

    /** context class */
    public static final String KEY_CONTEXT_CLASS = "contextClass";

    /** 应用程序的图标 */
    private int appIcon = 0;

    /** 下载包安装路径 */
    private File updateDir = null;
    /** 更新文件 */
    private File updateFile = null;

    /** 通知栏 */
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    /** 通知栏跳转Intent */
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    /** 更新回调 */
    private IUpgradeCallback upgradeCallback;

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients receive the UpgradeAppBinder, whose getService returns this instance so
        // they can register a callback.
        return this.iBinder;
    }

    /**
     * 设置更新UI回调
     * 
     * @param upgradeCallback 更新UI回调
     */
    public void setUpgradeCallback(IUpgradeCallback upgradeCallback) {
        // May be set at any time; every progress and result call checks for null, so updates sent
        // before registration are dropped.
        this.upgradeCallback = upgradeCallback;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent nothing is set up and no download starts.
        if (intent != null) {
            this.appLabelId = intent.getIntExtra(KEY_APP_LABEL_ID, 0);
            this.packageName = intent.getStringExtra(KEY_PACKAGE_NAME);
            this.downloadUrl = intent.getStringExtra(KEY_APP_DOWNLOAD_URL);
            this.appNewSize = intent.getIntExtra(KEY_APP_NEW_SIZE, 0);
            this.appIcon = intent.getIntExtra(KEY_APP_ICON, 0);
            @SuppressWarnings("unchecked")
            Class<Context> contextClass = (Class<Context>) intent.getSerializableExtra(KEY_CONTEXT_CLASS);

            // The file is named after the app label string plus .apk, so appLabelId must be a
            // valid string resource or getString throws.
            String updateFileName = getResources().getString(this.appLabelId) + ".apk";
            // Both branches use the same file name; only the directory differs, either the app's
            // files dir or a path built from packageName.
            if (FileUtils.hasSdcard()) {
                this.updateDir = getFilesDir();
                this.updateFile = new File(this.updateDir, updateFileName);
            } else {
                this.updateDir = new File("/data/data/" + this.packageName);
                this.updateFile = new File(this.updateDir, updateFileName);
            }

            this.updateNotificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
            this.updateNotification = new Notification();

            // Tapping the notification opens the activity class passed in KEY_CONTEXT_CLASS; the
            // failure notification reuses this PendingIntent.
            this.updateIntent = new Intent(this, contextClass);
            this.updatePendingIntent = PendingIntent.getActivity(this, 0, this.updateIntent, 0);

            this.updateNotification.icon = this.appIcon;
            this.updateNotification.tickerText = "开始下载";
            this.updateNotification.setLatestEventInfo(this, getText(this.appLabelId), "0%",
                this.updatePendingIntent);
            this.updateNotificationManager.notify(0, this.updateNotification);

            // The download runs off the main thread and reports back only through updateHandler.
            new Thread(new UpdateRunnable()).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 监听更新UI
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message comes from UpdateRunnable and carries only what, either
            // DOWNLOAD_COMPLETE or DOWNLOAD_FAIL.
            switch (msg.what) {
            case DOWNLOAD_COMPLETE:
                // Runs chmod 644 on the downloaded file in a shell process; an IOException is only
                // logged and the install steps below still run.
                String permission = "chmod 644 " + UpgradeService.this.updateFile.getPath();
                try {
                    Runtime.getRuntime().exec(permission);
                } catch (IOException e) {
                    LogUtils.e(TAG, e);
                }

                updateNotificationManager.cancel(0);
                if (UpgradeService.this.upgradeCallback != null) {
                    UpgradeService.this.upgradeCallback.afterUpgrade(true, "更新成功");
                }

                // 弹出文件安装对话框
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(UpgradeService.this.updateFile)
                    : FileProvider.getUriForFile(UpgradeService.this, getPackageName() + ".fileprovider", UpgradeService.this.updateFile);
                // Before Android N a file Uri is passed; from N on it comes from FileProvider, so
                // a provider with authority packageName + ".fileprovider" covering updateFile's
                // directory must be declared, or getUriForFile throws.
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK is needed because the activity is started from a service context; the
                // read grant gives the installer access to the content Uri.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(installIntent);

                stopService(updateIntent);
                break;

            case DOWNLOAD_FAIL:
                updateNotification.setLatestEventInfo(UpgradeService.this,
                    UpgradeService.this.getText(UpgradeService.this.appLabelId), "下载失败，点击重新下载。",
                    updatePendingIntent);
                // DOWNLOAD_COMPLETE equals 0, so this replaces the progress notification instead
                // of adding a second one; the service keeps running.
                updateNotificationManager.notify(DOWNLOAD_COMPLETE, updateNotification);
                if (UpgradeService.this.upgradeCallback != null) {
                    UpgradeService.this.upgradeCallback.afterUpgrade(false, "更新失败");
                }
                break;

            default:
                stopService(updateIntent);
            }
        }
    };

    /**
     * 下载更新程序
     */
    class UpdateRunnable implements Runnable {
        /**
         * Obtained once when the runnable is created and sent at most once; run sets its what
         * before sending.
         */
        Message message = updateHandler.obtainMessage();

        @Override
        public void run() {

            message.what = DOWNLOAD_COMPLETE;
            try {
                if (!UpgradeService.this.updateDir.exists()) {
                    UpgradeService.this.updateDir.mkdirs();
                }
                if (!UpgradeService.this.updateFile.exists()) {
                    UpgradeService.this.updateFile.createNewFile();
                }
                long downloadSize = UpgradeService.this.downloadUpdateFile(downloadUrl,
                    UpgradeService.this.updateFile);
                // When zero bytes are read, no message is sent, so neither handler branch runs and
                // the notification keeps its last text.
                if (downloadSize > 0) {
                    UpgradeService.this.updateHandler.sendMessage(message);
                }
            } catch (Exception e) {
                // Any exception, such as a 404, a timeout or an error in the progress arithmetic,
                // is reported as DOWNLOAD_FAIL.
                Log.e(UpgradeService.TAG, "下载文件失败：", e);
                message.what = DOWNLOAD_FAIL;
                UpgradeService.this.updateHandler.sendMessage(message);
            }

        }
    }

    /**
     * 下载更新文件
     * 
     * @param downloadPath 下载路径
     * @param saveFile 保存文件
     */
    public long downloadUpdateFile(String downloadPath, File saveFile) throws Exception {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        long downloadFileSize = 0;
        // Zero means no update has been shown yet; each later update raises it by 10.
        int oldPercental = 0;
        try {
            URL url = new URL(downloadPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // getContentLength returns -1 when the length is unknown; then appNewSize from the
            // start intent is used if it is positive.
            long contentLength = conn.getContentLength();
            if (contentLength <= 0 && this.appNewSize > 0) {
                contentLength = this.appNewSize;
            }

            // Only 404 becomes an error here; for other statuses of 400 and up, getInputStream
            // throws instead.
            if (conn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            inputStream = conn.getInputStream();
            // Opened without append, so a file left by an earlier attempt is truncated and a retry
            // starts from zero.
            outputStream = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[4096];
            int readSize = 0;
            while ((readSize = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, readSize);
                downloadFileSize += readSize;
                // 更新进度，进度增长超过10%时更新回调和通知栏
                int currentPercental = (int) (downloadFileSize * 1L * 100 / contentLength);
                // The first chunk always updates. After that, an update fires once the percent
                // exceeds oldPercental + 10. For example, with contentLength 100000 and 4096-byte
                // reads, updates show 4%, then 24%, then 32%. If contentLength is 0, the long
                // division throws ArithmeticException; if it is -1, the percent is negative and
                // only the first update fires.
                if (oldPercental == 0 || currentPercental - 10 > oldPercental) {
                    oldPercental += 10;
                    if (this.upgradeCallback != null) {
                        this.upgradeCallback.onProgressUpdate(currentPercental);
                    }
                    this.updateNotification.setLatestEventInfo(this, "正在下载", currentPercental + "%",
                        this.updatePendingIntent);
                    this.updateNotificationManager.notify(0, this.updateNotification);
                }
                // 通知更新100%
                if (downloadFileSize == contentLength && this.upgradeCallback != null) {
                    // 100 is reported only when the byte count exactly equals contentLength.
                    this.upgradeCallback.onProgressUpdate(100);
                }
            }
        } finally {
            // Runs even when the download throws; the exception still propagates to
            // UpdateRunnable.
            if (conn != null) {
                conn.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Returns the number of bytes written; the caller sends a message only when this is above
        // 0.
        return downloadFileSize;
    }

    /**
     * 更新下载的服务binder
     */
    public class UpgradeAppBinder extends Binder {
        public UpgradeService getService() {
            return UpgradeService.this;
        }
    }

    /** service binder */
    private final UpgradeAppBinder iBinder = new UpgradeAppBinder();
}
