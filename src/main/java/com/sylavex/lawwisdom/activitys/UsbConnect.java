/*
 * Registers one broadcast receiver on an activity for USB attach and detach events, logs every
 * action it receives and shows a toast for each of the two. start does nothing while a receiver
 * exists, and onDestory unregisters it and clears the field so start can register again.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;

/**
 * 监听外接 USB 摄像头的插拔（首页在 onCreate 里 start，onDestroy 里 onDestory），插拔时提示用户；
 * 拍照、录像页面（FastCameraActivity 等）据此使用 USB 摄像头
 */
public class UsbConnect {
    private BroadcastReceiver receiver;

    public void start(Activity activity) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PLog.d("usb " + intent.getAction());
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    CustomToast.showToast("外接摄像头已连接");
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    CustomToast.showToast("外接摄像头已断开");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The receiver belongs to the activity given here, so onDestory must get the same activity
        // to unregister it.
        activity.registerReceiver(receiver, filter);
    }

    public void onDestory(Activity activity) {
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            receiver = null;
        }
    }
}
