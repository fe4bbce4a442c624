/*
 * Shows the settings layout with a download button whose click handler does nothing. A static
 * helper posts a progress notification for a compression task. It always uses notification id 1,
 * so each call replaces the one before it rather than stacking.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.R;

public class SettingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_click_download)
    void checkUpdate() {
    }

    public static void notification(String msg, int progress, Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.app_icon)
                .setPriority(1000)
                .setProgress(100, progress, true)
                .setContentText(msg + "正在压缩");

        Notification notification = builder.build();
        manager.notify(1, notification);
    }
}
