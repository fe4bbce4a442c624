/*
 * Runs the queued background work in a service that, from Android O on, is kept in the foreground
 * under a low-importance notification. The type extra of each start decides the work. The managers
 * are created lazily on first use and kept in fields, so later starts drive the same instances.
 */
package com.sylavex.lawwisdom.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mediaselector.NewUploadFileTaskManager;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.DownLoadWenShuTaskManager;
import com.sylavex.lawwisdom.update.downloadfile.DownLoadTaskManager;

/**
 * Runs the queued background work. Without "type" it uploads the files waiting in the upload
 * queue; "type" 1 starts the queued downloads (forensic files and documents), and 2–5 pass the
 * notification's commands (pause, resume, skip, stop) to the downloads that run.
 */
public class BackGroundTaskService extends Service {
    /**
     * Notification channel id, created in onCreate before the foreground notification that uses
     * it.
     */
    private static final String CHANNEL = "background_task";
    private NewUploadFileTaskManager uploadManager;
    private DownLoadTaskManager downLoadTaskManager;
    private DownLoadWenShuTaskManager downLoadWenShuTaskManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Below Android O no channel or foreground notification is set up, and the service runs as
        // a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "后台任务", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL)
                    .setSmallIcon(R.drawable.logo_main).setContentTitle("正在处理后台任务").build();
            startForeground(11, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as type 0, the upload case.
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        if (type == 0) {
            if (uploadManager == null) {
                uploadManager = new NewUploadFileTaskManager(this);
            }
            // startTask is called on every type-0 start, including when the manager already
            // exists.
            uploadManager.startTask();
        } else if (type == 1) {
            if (downLoadTaskManager == null) {
                downLoadTaskManager = new DownLoadTaskManager(this);
            }
            if (downLoadWenShuTaskManager == null) {
                downLoadWenShuTaskManager = new DownLoadWenShuTaskManager(this);
            }
            // Type 1 sends command 1 to both download managers, creating them if needed.
            downLoadTaskManager.invoke(1);
            downLoadWenShuTaskManager.invoke(1);
        } else {
            // Types 2 and above reach only managers that already exist, so a command sent before
            // any type-1 start does nothing.
            if (downLoadTaskManager != null) {
                downLoadTaskManager.invoke(type);
            }
            if (downLoadWenShuTaskManager != null) {
                downLoadWenShuTaskManager.invoke(type);
            }
        }
        // After the process is killed, the service is not restarted by the system.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
