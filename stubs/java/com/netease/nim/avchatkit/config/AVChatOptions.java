// Stand-in for the NetEase AVChatKit demo module (not served): call kit settings.
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public abstract class AVChatOptions {
    /** The screen a call notice opens. */
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the call kit logs the user out. */
    public abstract void logout(Context context);
}
