// Stand-in for the Baidu Push SDK (not served): base of a push receiver; it receives what Android
// broadcasts to it.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String TAG = "PushMessageReceiver";
}
