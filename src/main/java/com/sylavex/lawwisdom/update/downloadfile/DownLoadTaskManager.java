/*
 * Runs a queue of pending file downloads kept in the local database, one at a time, oldest
 * createTime first, with a single progress notification the user can tap to pause or resume.
 * startTask loads every record whose isDowned is false, downloads the first one and registers the
 * click receiver. The xUtils success and error callbacks clear isRunning and call startTask again,
 * so the queue advances until the query returns nothing and checkFinish unregisters the receiver
 * and ends the task. Progress is drawn into the shared RemoteViews and also posted on EventBus.
 * The status field is shared by the receiver, invoke and the state helpers, and it decides what
 * the next tap does.
 */
package com.sylavex.lawwisdom.update.downloadfile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownLoadTaskManager extends TaskManager {

   //TASKTAG 下载服务标志
    private final String TASKTAG = "DownLoadTaskManager";

    /**
     * Pending records from the latest query. Element 0 is always the file being downloaded, and
     * the callbacks read it to tag messages and database updates.
     */
    private List<DownKeepFileBean> beans = null;
    private int position = 0;
    /**
     * Folder for the current case number, created by download before the request starts.
     */
    private File file;
    /**
     * Base download folder. The case number is appended to it with no separator in between.
     */
    private String filePath = PathHolder.FILE_DOWNLOADPATH;
    /**
     * Stops startTask from launching a second download while one is active. invoke and the
     * receiver clear it before calling startTask when they need a restart.
     */
    boolean isRunning = false;


    //通知栏相关
    private Notification notification;
    private RemoteViews mRemoteViews;
    private NotificationManager notificationManager;
    /**
     * Handle of the current xUtils request, used to pause or stop it. It is null until the first
     * download starts.
     */
    private Callback.Cancelable cancelable;
    private final int REQUEST_CODE_BROADCAST = 1;
    /**
     * Action of the broadcast sent by tapping the progress notification. The same string is used
     * for the PendingIntent and for the receiver's filter.
     */
    private final String BROADCAST_ACTION_CLICK = "servicetask";
    /**
     * Every update reuses this id, so each notify replaces the one progress notification.
     */
    private final int NOTIFICATION_ID = 1;
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Decides what the next tap on the progress notification does.
     */
    public Status status = Status.DOWNLOADING;

    DatabaseHelper helper;
    /**
     * Set by the first startTask that finds a network. invoke case 4 deletes through it.
     */
    Dao<DownKeepFileBean, Integer> dao;

    public DownLoadTaskManager(Service service) {
        super(service);
        helper = DatabaseHelper.getDaoHelp(service);
    }

    /**
     * 开始任务
     */
    public void startTask() {
        super.startTask(TASKTAG);
        // With no network, nothing is queried and isRunning is left unchanged.
        if (!NetWorkUtils.checkEnable(service)) {
           return;
        }
        PLog.d(TASKTAG, "startTask  isRunning=" + isRunning);
        if (!isRunning) {
            isRunning = true;
            try {
                dao = helper.getDao(DownKeepFileBean.class);
                // Only undownloaded records are loaded, in ascending createTime order, so the
                // oldest pending record becomes element 0.
                beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isDowned", false).query();
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed query is handled like an empty queue, and the task ends.
                beans = null;
            }
            if (beans != null) {
                PLog.d(TASKTAG, "startTask  beans.size()=" + beans.size());
                if (beans.size() > 0) {
                    download(beans.get(0).path, beans.get(0).downloadFile, beans.get(0).ah);
                    // Safe to call once per file because registerBroadCast returns early when a
                    // receiver already exists.
                    registerBroadCast();
                } else {
                    checkFinish();
                }
            } else {
                checkFinish();
            }
        }
    }

    /**
     * 服务的交互 事件
     *
     * @param invoke
     */
    public void invoke(int invoke) {
        // Codes: 1 starts, 2 pauses, 3 resumes, 4 drops the current record and moves on, and 5
        // stops the request and removes the notification. Cases 2 and 5 dereference cancelable, so
        // a download must already have been started.
        switch (invoke) {
            case 1:
                startTask();
                break;
            case 2:
                cancelable.cancel();
                mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                status = Status.PAUSE;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 3:
                // Cleared first, or the isRunning guard in startTask would skip the restart. The
                // restart requests the same first record again, with auto-resume on.
                isRunning = false;
                startTask();
                mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                status = Status.DOWNLOADING;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 4:
                if (isRunning) {
                    if (cancelable != null) cancelable.cancel();
                    try {
                        // Removing the record means the following startTask query returns the next
                        // pending one.
                        dao.delete(beans.get(0));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // Also sets status to PAUSE and removes the progress notification.
                cancelDownload();
                isRunning = false;
                startTask();
                break;
            case 5:
                 cancelable.cancel();
                 cancelDownload();
                 break;
            default:
        }
    }

    private void registerBroadCast() {
        // Only one receiver is registered at a time. checkFinish clears this field when it
        // unregisters.
        if (myBroadcastReceiver != null) return;
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION_CLICK);
        service.registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * A click on the progress notification moves through the states: downloading to paused
     * (request cancelled), paused or failed to downloading again (the queue restarts), success to notification
     * removed.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals(BROADCAST_ACTION_CLICK)) {
                return;
            }
            LogUtils.d("status=", "" + status);
            // 使用switch列举所有的状态。
            switch (status) {
                case DOWNLOADING:
                    cancelable.cancel();
                    mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                    status = Status.PAUSE;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case FAIL:
                case PAUSE:
                    // Only a pause needs the flag cleared here, because onError has already
                    // cleared it on failure.
                    if (status == Status.PAUSE) isRunning = false;
                    startTask();
                    mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                    status = Status.DOWNLOADING;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case SUCCESS:
                    notificationManager.cancel(NOTIFICATION_ID);
                    break;
            }
        }
    }


    /**
     * Saves url to filePath + caseNumber + "/" + fileName. For example, case "A1" and file "x.mp4"
     * give filePath + "A1/x.mp4". The callbacks read beans.get(0), so the arguments must come from
     * that record.
     */
    private void download(String url, final String fileName, final String caseNumber) {
        // Global in-progress flag. It is reset in onSuccess, onError and onCancelled.
        Constants.isDownloadingstatus = true;
        x.Ext.init(service.getApplication());
        RequestParams params = new RequestParams(url);
        file=new File(filePath+ caseNumber+"/");
        if(!file.exists()){
            file.mkdirs();
        }
        // Builds a new notification and RemoteViews for each file, which replace the previous ones
        // under the same id.
        showNotificationProgress(service);
        showFileName(fileName);
        params.setSaveFilePath(filePath + caseNumber + "/" + fileName);
        // Lets xUtils continue a partially saved file instead of starting over.
        params.setAutoResume(true);
        // The handle is kept so that pause, the drop or stop commands and checkFinish can stop
        // this request.
        cancelable = x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File file) {
                PLog.i(TASKTAG, " onSuccess ");
                Toast.makeText(service, "文件已保存至内部存储/lawinforce/取证记录/" + beans.get(0).ah+"文件夹中", Toast.LENGTH_LONG).show();
                LawUtils.scanFile(service,filePath + caseNumber + "/" + fileName);
                // Cleared before the startTask call at the end, so that call queries again instead
                // of returning early.
                isRunning = false;
                downloadSuccess();
                OnsiteForensicRecordBodyBean onsiteForensicRecordBodyBean = new OnsiteForensicRecordBodyBean();
                onsiteForensicRecordBodyBean.vpath = beans.get(0).path;
                onsiteForensicRecordBodyBean.pk = beans.get(0).pkForensicRecord;
                // Passes this record's path and key to DatabaseHelper.deleteData.
                DatabaseHelper.deleteData(onsiteForensicRecordBodyBean, service);
                Constants.isDownloadingstatus = false;
                // The random id runs from 10 to 1009. Successive completion notices therefore
                // usually get different ids and separate PendingIntents, and they avoid the
                // progress notification's id 1.
                DownloadNotificationUtils.showNotification(service, beans.get(0).ah + "案件的取证文件已下载完毕，储存在/lawinforce/取证记录/" + beans.get(0).ah + "文件夹中,点击本通知可进入该案件的取证记录页面", new Random().nextInt(1000) + 10, beans.get(0).pkForensicRecord);
                // Starts the next pending record, or ends the task when none remain.
                startTask();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                isRunning = false;
                LogUtils.d("download", "下载异常");
                downloadFail();
                OnsiteForensicRecordBodyBean onsiteForensicRecordBodyBean = new OnsiteForensicRecordBodyBean();
                onsiteForensicRecordBodyBean.vpath = beans.get(0).path;
                onsiteForensicRecordBodyBean.pk = beans.get(0).pkForensicRecord;
                DatabaseHelper.deleteData(onsiteForensicRecordBodyBean, service);
                Constants.isDownloadingstatus = false;
                // Deletes the partial file, named by the save path plus ".tmp", so the next
                // attempt starts from zero.
                FileUtils.delFile(filePath + caseNumber + "/" + fileName + ".tmp");
                // Restarts the queue, and the oldest pending record is tried next.
                startTask();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                PLog.i(TASKTAG, " onCancelled ");
                // isRunning and status are not changed here. After a pause, isRunning stays true
                // until invoke or the receiver clears it.
                Constants.isDownloadingstatus = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                PLog.i(TASKTAG, " onStarted ");
                OnsiteForensicRecordBodyBean onsiteForensicRecordBodyBean = new OnsiteForensicRecordBodyBean();
                onsiteForensicRecordBodyBean.vpath = beans.get(0).path;
                onsiteForensicRecordBodyBean.pk = beans.get(0).pkForensicRecord;
            }

            //下载进度回调
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtils.d("download", "total=" + total + "--current=" + current);
                // Percent sent to listeners, 0 when total is not positive. For example, 300 of
                // 1200 bytes gives 100*300/1200 = 25.
                int Psate = total > 0 ? (int) (100 * current / total) : 0;
                updateNotification(total, current);
                OnsiteForensicRecordBodyBean onsiteForensicRecordBodyBean = new OnsiteForensicRecordBodyBean();
                onsiteForensicRecordBodyBean.progress = Psate;
                onsiteForensicRecordBodyBean.position = beans.get(0).position;
                onsiteForensicRecordBodyBean.state = 1;
                onsiteForensicRecordBodyBean.pk = beans.get(0).pkForensicRecord;
                PLog.i(TASKTAG, "pkForensicRecord=" + beans.get(0).pkForensicRecord + ",position=" + beans.get(0).position + ",progress=" + Psate);
                // Subscribers receive the record key, its list position and the percent.
                EventBus.getDefault().post(onsiteForensicRecordBodyBean);
            }
        });
    }

    /**
     * 显示通知栏,初始化布局
     *
     * @param context
     */
    public void showNotificationProgress(Context context) {
        // A fresh layout is created per file. mRemoteViews and notification are then shared by
        // every update helper.
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        mRemoteViews.setProgressBar(R.id.pb, 100, 0, false);
        mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
        mRemoteViews.setImageViewResource(R.id.iv, R.drawable.logo_main);
        // A tap sends BROADCAST_ACTION_CLICK, which MyBroadcastReceiver handles while it is
        // registered.
        PendingIntent clickIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_BROADCAST, new Intent(BROADCAST_ACTION_CLICK), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel(context);
            // The channel id "2" must match the channel created in initNotificationChannel.
            Notification.Builder builder = new Notification.Builder(context, "2");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_main);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
            //后面的操作都是NotificationManager要执行的操作
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_main);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        }

        // OR keeps the builder's ongoing flag and adds auto-cancel.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = clickIntent;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Creates group "b" and the silent, low-importance channel "2". It is called only on API 26
     * and above, each time a notification is built, and recreating an existing channel is allowed
     * on Android.
     */
    public static void initNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("b", "b"));
        NotificationChannel mChannel = new NotificationChannel("2", "Channel2", NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.setSound(null, null);
        notificationManager.createNotificationChannel(mChannel);
    }



    /**
     * 显示文件名称
     *
     * @param fileName
     */
    private void showFileName(String fileName) {
        // Keeps the text after the last '/', or the whole name when there is none, because -1 + 1
        // = 0. For example, "a/b.pdf" shows "b.pdf".
        String currentFile = fileName.substring(fileName.lastIndexOf("/") + 1);
        mRemoteViews.setTextViewText(R.id.tv_name, currentFile);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 更新通知栏状态
     *
     * @param totalSize   总大小
     * @param currentSize 当前大小
     */
    private void updateNotification(long totalSize, long currentSize) {
        //更新文件大小显示
        mRemoteViews.setTextViewText(R.id.tv_size, formatSize(currentSize) + "/" + formatSize(totalSize));

        //更新下载进度显示
        int progress = Math.round(currentSize * 1.0f / totalSize * 100);
        // The percent comes from float math rounded to an int. For example, 300 of 1200 bytes
        // gives 0.25 * 100 = 25.
        mRemoteViews.setTextViewText(R.id.tv_progress, progress + "%");
        mRemoteViews.setProgressBar(R.id.pb, 100, progress, false);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    /**
     * 下载失败
     */
    private void downloadFail() {
        status = Status.FAIL;
        // Makes sure the request is stopped before the queue is restarted.
        if (!cancelable.isCancelled()) {
            cancelable.cancel();
        }
        mRemoteViews.setTextViewText(R.id.tv_message, "下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载成功
     */
    private void downloadSuccess() {
        status = Status.SUCCESS;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载完成");
        notificationManager.notify(NOTIFICATION_ID, notification);
        // Removed right after the final update. The completion notice from
        // DownloadNotificationUtils is shown instead.
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 取消下载
     */
    private void cancelDownload() {
        // Leaves the same state a pause would, then removes the progress notification.
        status = Status.PAUSE;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载取消");
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 格式化文件大小,超过 1M 显示 x.xxM
     * 超过 1k 显示 xxk
     * 否则显示 xxb
     *
     * @param size
     * @return
     */
    private String formatSize(long size) {
        String showSize = "";
        // For example, 1572864 bytes gives "1.5M", 2048 bytes gives "2k", and 500 bytes gives
        // "500b".
        if (size >= 1024 * 1024) {
            float totalSize_m = byteToMB(size);
            showSize = totalSize_m + "M";
        } else if (size >= 1024) {
            int totalSize_k = byteToKB(size);
            showSize = totalSize_k + "k";
        } else {
            showSize = size + "b";
        }
        return showSize;
    }

    /**
     * bytes转换为MB
     *
     * @param bytes
     * @return
     */
    private float byteToMB(long bytes) {
        //1MB = 2^20byte = 1048576byte --> 缩小倍数
        float m = 1024 * 1024f;
        // The result is then rounded to two decimals. For example, 1300000 bytes gives 1.2398,
        // then 124 after scaling by 100, then 1.24.
        float total = bytes / m;
        //保留两位小数,乘、除、四舍五入
        return Math.round(total * 100f) / 100f;
    }

    /**
     * byte转换为kb
     * 1KB = 1024byte
     *
     * @param bytes
     * @return
     */
    private int byteToKB(long bytes) {
        int kb = 1024;
        // bytes / kb is long division, which truncates before rounding, so 1900 bytes gives 1.
        return Math.round(bytes / kb);
    }

    /**
     * 当任务完成后检查服务是否结束
     */
    public void checkFinish() {
        // Ends the queue: it clears the flag, stops any unfinished request, unregisters the click
        // receiver, then reports to TaskManager.
        isRunning = false;
        if (cancelable!=null&&!cancelable.isCancelled()){
            cancelable.cancel();
        }
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        // Uses the same tag that startTask passed to super.startTask.
        super.finishTask(TASKTAG);
    }

    private void deletDowningFile() {
    }


    /**
     * 下载状态，通知栏显示状态，点击时根据该状态进行更改
     */
    public enum Status {
        /**
         * 下载中
         */
        DOWNLOADING,
        /**
         * 暂停中
         */
        PAUSE,
        /**
         * 下载失败
         */
        FAIL,
        /**
         * 下载完成
         */
        SUCCESS
    }
}
