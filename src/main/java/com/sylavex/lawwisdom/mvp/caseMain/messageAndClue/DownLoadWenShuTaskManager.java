/*
 * Downloads queued document files one at a time, as listed in a local database table, and shows
 * their progress in an ongoing notification that can pause and resume them. startTask queries the
 * rows not yet downloaded, takes the oldest, and starts a resumable xUtils HTTP get. The request's
 * callbacks update the notification, post progress beans on EventBus, and on success or error call
 * startTask again so the next row follows. The beans list, cancelable, isRunning, status and the
 * notification fields are shared by startTask, invoke, the broadcast receiver and the callbacks.
 * download must build the notification before invoke or the receiver touch it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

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
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.events.MessageEvent;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.update.downloadfile.DownloadNotificationUtils;
import com.sylavex.lawwisdom.utils.Constants;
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

public class DownLoadWenShuTaskManager extends TaskManager {
    private final String TASKTAG = "DownLoadWenShuTaskManager";
    /**
     * Pending rows from the latest query; every callback treats index 0 as the file now
     * downloading, and startTask replaces the list only when no download is running.
     */
    private List<DownKeepWenShuFileBean> beans = null;
    Dao<DownKeepWenShuFileBean, Integer> dao;
    /**
     * Guards startTask so only one query and download start at a time; each path that moves on to
     * the next row clears it first.
     */
    boolean isRunning = false;
    private int position = 0;
    private File file;
    private String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH;
    /**
     * Handle of the current request; invoke states 2 and 5 and the receiver call it without a null
     * check, so they rely on a download having started.
     */
    private Callback.Cancelable cancelable;

    //广播相关
    private final int REQUEST_CODE_BROADCAST = 1;
    /**
     * Shared by the PendingIntent built in showNotificationProgress and the receiver's
     * IntentFilter, so a tap on the notification reaches MyBroadcastReceiver.
     */
    private final String BROADCAST_ACTION_CLICK = "servicetask";
    private RemoteViews mRemoteViews;
    /**
     * One fixed id, so each progress update replaces the same notification rather than adding a
     * new one.
     */
    private final int NOTIFICATION_ID = 3;
    private NotificationManager notificationManager;
    private Notification notification;
    private MyBroadcastReceiver myBroadcastReceiver;
    DatabaseHelper helper ;
    /**
     * Read by the receiver to decide whether a tap pauses or resumes.
     */
    public Status status = Status.DOWNLOADING;

    public DownLoadWenShuTaskManager(Service service) {
        super(service);
        helper =
                DatabaseHelper.getDaoHelp(service);
    }
    @Override
    public void startTask() {
        // The base-class start runs before the network check, so with no network the method
        // returns without querying or calling checkFinish.
        super.startTask(TASKTAG);
        if (!NetWorkUtils.checkEnable(service)) return;
        PLog.d(TASKTAG, "startTask  isRunning=" + isRunning);
        if (!isRunning) {
            isRunning = true;

            try {
                dao = helper
                        .getDao(DownKeepWenShuFileBean.class);
                //待下载文件列表
                beans = dao
                        .queryBuilder()
                        .orderBy("createTime", true)//时间升序
                        .where()
                        .eq("isDowned", false)
                        .query();
            } catch (Throwable e) {
                e.printStackTrace();
                beans = null;
            }
            // A null result (the query failed) and an empty list both end
            // the task through checkFinish.
            if (beans != null) {
                if (beans.size() > 0) {
                    // 如果路径包含null则return
                    if (beans.get(0).path.contains("null")) {
                        try {
                            dao.delete(beans.get(0));
                            isRunning = false;
                            startTask();
                        } catch (SQLException e) {
                            e.printStackTrace();
                            // If the delete fails, the task ends here, because recursing would
                            // pick the same row again without end.
                            checkFinish();
                        }
                        return;
                    }

                    // download comes first because it creates mRemoteViews and the notification
                    // that the receiver uses; registerBroadCast returns early once a receiver
                    // exists, so repeated starts in one run register it only once.
                    download(beans.get(0).path, beans.get(0).downloadFile, beans.get(0).ah);
                    registerBroadCast();
                } else {
                    checkFinish();
                }
            } else {
                checkFinish();
            }
        }
    }

    @Override
    public void invoke(int state) {
        // State codes: 1 start, 2 pause, 3 resume, 4 delete the current row, 5 force close.
        switch (state) {
            case 1:
                //开始任务
                startTask();
                break;
            case 2:
                //暂停任务
                cancelable.cancel();
                mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                status = Status.PAUSE;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 3:
                //进行任务
                isRunning = false;
                startTask();
                mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                status = Status.DOWNLOADING;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 4:
                //删除任务
                if (isRunning) {
                    if (cancelable != null) cancelable.cancel();
                    try {
                        dao.delete(beans.get(0));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // The notification is removed before startTask picks the next row, which shows a
                // new one if a row remains.
                cancelDownload();
                isRunning = false;
                startTask();
                break;
            case 5:
                //强制关闭
                cancelable.cancel();
                cancelDownload();
                break;
            default:
                break;
        }
    }

    private void registerBroadCast(){
        if (myBroadcastReceiver != null) return;
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_CLICK);
        service.registerReceiver(myBroadcastReceiver, filter);
    }
    public enum Status{
        DOWNLOADING, PAUSE, FAIL, SUCCESS
    }
    /**
     * Toggles between DOWNLOADING and PAUSE when the notification broadcast arrives. It is
     * registered once per run and unregistered in checkFinish.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(BROADCAST_ACTION_CLICK)) return;

            LogUtils.d("status=", status + "");
            // DOWNLOADING pauses; PAUSE clears isRunning and restarts; FAIL falls into the PAUSE
            // branch without clearing the flag, which onError has already cleared; SUCCESS removes
            // the notification and falls through to default.
            switch (status){
                case DOWNLOADING:
                    cancelable.cancel();
                    mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                    status = Status.PAUSE;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case FAIL:
                    //失败、暂停状态
                case PAUSE:
                    if (status == Status.PAUSE) isRunning = false;
                    startTask();
                    mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                    status = Status.DOWNLOADING;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case SUCCESS:

                    notificationManager.cancel(NOTIFICATION_ID);

                default:
                    break;
            }
        }
    }
    private void download(final String url, final String fileName, final String ah) {
        // Global flag read outside this class; every exit of the request (success, error, cancel)
        // sets it back to false.
        Constants.isDownloadingstatus = true;
        x.Ext.init(service.getApplication());

        RequestParams params = new RequestParams(url);
        file = new File(filePath);
        if (!file.exists())
            file.mkdirs();//创建目录的
        showNotificationProgress(service);
        showFileName(fileName);

        // With setAutoResume below, a fixed save path lets a resumed request continue the partial
        // file instead of starting over.
        params.setSaveFilePath(filePath + fileName);

        // 是否断点续传
        params.setAutoResume(true);

        cancelable = x.http().get(params,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        Toast.makeText(service, "文件已保存至内部存储/lawinforce/文书制作中", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new MessageEvent("查看文书"));
                        // Cleared before startTask at the end of this callback, or that call would
                        // return at once and the queue would stall.
                        isRunning = false;

                        //下载成功
                        downloadSuccess();
                        OnsiteForensicRecordBodyBean bean = new OnsiteForensicRecordBodyBean();
                        // beans.get(0) is read before startTask replaces the list with a new
                        // query.
                        bean.vpath = beans.get(0).path;
                        bean.pk = beans.get(0).pkForensicRecord;

                        DatabaseHelper.deleteWenShuData(bean, service);
                        Constants.isDownloadingstatus = false;

                        // The random id falls between 10 and 1009, so it never equals
                        // NOTIFICATION_ID (3) and each completion notice usually gets its own
                        // slot.
                        DownloadNotificationUtils.showNotification(service, beans.get(0).ah + "文件夹中, 文书保存", new Random().nextInt(1000) + 10, beans.get(0).pkForensicRecord);

                        startTask();

                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                        PLog.i(TASKTAG, " onStarted ");

                        OnsiteForensicRecordBodyBean bean = new OnsiteForensicRecordBodyBean();
                        bean.vpath = beans.get(0).path;
                        bean.pk = beans.get(0).pkForensicRecord;
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        LogUtils.d(TASKTAG, "total=" + total + "--current=" + current);
                        // Percent done in long arithmetic: total 2048 and current 512 give 25; an
                        // unknown total (zero or less) gives 0 rather than a division by zero.
                        int i = total > 0 ? (int) ((current * 100) / total) : 0;

                        updateNotification(total, current);

                        // Carries the progress together with the row's list position and record
                        // key, so subscribers can update the matching entry.
                        OnsiteForensicRecordBodyBean bean = new OnsiteForensicRecordBodyBean();
                        bean.progress = i;
                        bean.position = beans.get(0).position;
                        bean.state = 1;
                        bean.pk = beans.get(0).pkForensicRecord;

                        PLog.i(TASKTAG, "pkForensicRecord=" + beans.get(0).pkForensicRecord + ",position=" + beans.get(0).position + ",progress=" + i);
                        //进度更新
                        EventBus.getDefault().post(bean);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        isRunning = false;
                        LogUtils.d("download", "下载异常");
                        // downloadFail marks the notification failed; it is cancelled a few lines
                        // on, once the row is dealt with.
                        downloadFail();
                        Constants.isDownloadingstatus = false;
                        //下载失败,应该删除下载标志,删除数据
                        FileUtils.delFile(filePath + "/" + fileName + ".tmp");
                        try {
                            // A failed row is deleted rather than retried, and startTask then
                            // moves on; if the delete fails, the task ends so the same row is not
                            // picked up again.
                            dao.delete(beans.get(0));
                        } catch (SQLException e) {
                            e.printStackTrace();
                            notificationManager.cancel(NOTIFICATION_ID);
                            checkFinish();
                            return;
                        }
                        Constants.isDownloadingstatus = false;
                        notificationManager.cancel(NOTIFICATION_ID);
                        startTask();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // Only the global flag is reset here; isRunning and status are set by
                        // whoever called cancel.
                        PLog.i(TASKTAG, " onCancelled ");
                        Constants.isDownloadingstatus = false;
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void deletDowningFile() {
    }

    public void showNotificationProgress(Context context) {
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        mRemoteViews.setProgressBar(R.id.pb, 100, 0, false);
        mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
        mRemoteViews.setImageViewResource(R.id.iv, R.drawable.logo_main);
        // A tap on the notification sends BROADCAST_ACTION_CLICK, which MyBroadcastReceiver turns
        // into pause or resume.
        PendingIntent clickIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_BROADCAST, new Intent(BROADCAST_ACTION_CLICK), 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel(context);
            // The channel id must match the one created in initNotificationChannel, or on Android
            // O and later the notification has no channel to be posted on.
            Notification.Builder builder = new Notification.Builder(context, "1213");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_main);
            //普通通知展示:
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        } else {
            NotificationCompat.Builder
                    builder = new NotificationCompat.Builder(context);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_main);
            //普通通知展示:
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = clickIntent;
        // The manager is kept in a field because invoke, the receiver and the update helpers all
        // post through it.
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public static void initNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("b", "b");

        notificationManager.createNotificationChannelGroup(notificationChannelGroup);

        String channelId = "1213";
        String channelName = "Channel2";
        // Low importance and no sound keep the frequent progress updates silent; creating a
        // channel that already exists again leaves the user's settings for it in place.
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private void showFileName(String filePath) {
        // Shows only the text after the last "/"; with no slash, lastIndexOf gives -1 and the
        // whole name is shown.
        mRemoteViews.setTextViewText(R.id.tv_name, filePath.substring(filePath.lastIndexOf("/") + 1));
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void updateNotification(long total, long current) {
        mRemoteViews.setTextViewText(R.id.tv_size, formatSize(current) + "/" + formatSize(total));
        // A rounded value of 100 is pinned to exactly 100%: current 995 of total 1000 gives 99.5,
        // which rounds to 100.
        float scale = current / (float) total;
        //四舍五入后的结果为1，就设置跳到100%
        if (Math.round(scale * 100) == 100) {
            mRemoteViews.setTextViewText(R.id.tv_progress, 100 + "%");
            mRemoteViews.setProgressBar(R.id.pb, 100, 100, false);
        } else {
            mRemoteViews.setTextViewText(R.id.tv_progress, Math.round(scale * 100) + "%");
            mRemoteViews.setProgressBar(R.id.pb, 100, Math.round(scale * 100), false);
        }

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void downloadFail(){
        status = Status.FAIL;
        // onError has already been told the request failed, so cancel is called only if the
        // request is not already marked cancelled.
        if(!cancelable.isCancelled())cancelable.cancel();
        mRemoteViews.setTextViewText(R.id.tv_message,"下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void downloadSuccess(){
        status = Status.SUCCESS;
        mRemoteViews.setTextViewText(R.id.tv_message,"下载完成");
        notificationManager.notify(NOTIFICATION_ID, notification);
        // The "done" text is posted and then removed at once; the user sees the separate
        // completion notice from onSuccess instead.
        notificationManager.cancel(NOTIFICATION_ID);
        // An empty string is posted as the event, which subscribers to String events receive.
        EventBus.getDefault().post("");
    }

    private void cancelDownload(){
        // Cancelling reuses the PAUSE status, so a later tap on the notification would take the
        // resume branch.
        status = Status.PAUSE;
        mRemoteViews.setTextViewText(R.id.tv_message,"下载取消");
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private String formatSize(long size) {
        // Examples: 512 gives "512b", 1536 gives "1k", and 3670016 (3.5 MB) gives "3.5M".
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else {
            return size + "b";
        }
    }

    private float byteToMB(long size) {
        // Two decimals: 1500000 bytes is 1.4305 MB, times 100 is 143.05, rounded to 143, then
        // 1.43.
        return Math.round((size / (1024 * 1024f)) * 100) / 100f;
    }

    private int byteToKB(long size) {
        // The division is on whole numbers, so the result is truncated before Math.round: 2047
        // bytes gives 1, not 2.
        return Math.round(size / 1024);
    }

    public void checkFinish() {
        isRunning = false;
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        // The null check is needed because an empty or failed query ends the task before any
        // receiver has been registered.
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        // Called on every path that ends the queue, so the base class sees the task finish after
        // the request is cancelled and the receiver is removed.
        super.finishTask(TASKTAG);
    }

    /**
     * 通知媒体库扫描指定文件
     */
    public void scanFile(Context context, String path) {
        // Asks the media scanner to index one file through a broadcast, so it becomes visible to
        // other apps that browse media.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}
