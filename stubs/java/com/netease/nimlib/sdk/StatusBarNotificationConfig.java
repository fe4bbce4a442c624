// Stand-in for the NetEase IM SDK (not served): settings of status-bar notices.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public int notificationColor;
    public String notificationSound;
    public boolean downTimeEnableNotification;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
