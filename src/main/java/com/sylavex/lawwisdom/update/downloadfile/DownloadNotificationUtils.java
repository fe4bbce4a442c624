/*
 * Posts a notice when a forensic record's files finish downloading, and a tap opens
 * UploadRecordActivity for that record. showNotification first creates channel "3" on API 26 and
 * above. It then posts under the caller's id, which is also the PendingIntent request code.
 */
package com.sylavex.lawwisdom.update.downloadfile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.UploadRecordActivity;

public class DownloadNotificationUtils {
    private final int NOTIFICATION_ID = 2;
    public static final int REQUEST_CODE_BROADCAST = 3;


    public static final String BROADCAST_FILEDOWNLOAD_ACTION_CLICK = "downloadservicetask";
    /**
     * msg becomes the title. Different ids keep separate notices with separate extras. Reusing an
     * id replaces the notice, and FLAG_UPDATE_CURRENT refreshes its extra.
     */
    public static void showNotification(Context context, String msg, int id, String pkForensicRecord) {
        //下载完成通知显示
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        mRemoteViews.setTextViewText(R.id.tv_shownotication, msg);
        Intent intent = new Intent(context, UploadRecordActivity.class);
        // Carries the record key under the extra key "pk_forensic_record".
        intent.putExtra("pk_forensic_record", pkForensicRecord);
        // NEW_TASK is required to start an activity from a context that is not an activity, such
        // as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.tv_shownotication, pendingIntent);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel(context);
            Notification.Builder builder = new Notification.Builder(context, "3");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_main);
            builder.setContentTitle(msg);
            builder.setTicker(msg);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            notification= builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.drawable.logo_main);
            builder.setContentTitle(msg);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            //后面的操作都是NotificationManager要执行的操作
            notification= builder.build();
        }
        // This assigns rather than ORs, so auto-cancel replaces the ongoing flag the builder set,
        // and a tap dismisses the notice.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);

    }

    public static void showWenShuNotification(Context context,String msg,int id, String pkCase){
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        mRemoteViews.setTextViewText(R.id.tv_shownotication, msg);
    }

    /**
     * Creates group "c" and the silent, low-importance channel "3". Callers must be on API 26 or
     * above.
     */
    public static void initNotificationChannel(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("c","c"));
        NotificationChannel mChannel = new NotificationChannel("3", "Channel3", NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.setSound(null, null);
        notificationManager.createNotificationChannel(mChannel);
    }
}
