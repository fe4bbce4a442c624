// Stand-in for AndroidUSBCamera (not served): no UVC camera driver here. USB devices are seen
// through Android (attach and detach are reported), but none can be opened as a camera, so
// connecting reports failure and nothing previews, captures or records.
package com.jiangdg.usbcamera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.encoder.RecordParams;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.util.List;

public class UVCCameraHelper {
    public static final int FRAME_FORMAT_MJPEG = 1;
    private static final UVCCameraHelper INSTANCE = new UVCCameraHelper();
    private Activity activity;
    private USBMonitor monitor;
    private OnMyDevConnectListener listener;
    private boolean registered;

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (listener == null) {
                return;
            }
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                listener.onAttachDev(device);
            } else {
                listener.onDettachDev(device);
            }
        }
    };

    public static UVCCameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The format is ignored, whereas the library uses it to choose the preview's frame format.
     */
    public void setDefaultFrameFormat(int format) {
    }

    /**
     * The camera view is ignored, whereas the library keeps it as the surface the preview is drawn
     * on.
     */
    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
        this.activity = activity;
        this.listener = listener;
        monitor = new USBMonitor(activity);
    }

    public USBMonitor getUSBMonitor() {
        return monitor;
    }

    /**
     * Listens for Android's USB attach and detach broadcasts itself, whereas the library registers
     * its USBMonitor instead.
     */
    public void registerUSB() {
        if (activity != null && !registered) {
            IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            activity.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void unregisterUSB() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public int getUsbDeviceCount() {
        return monitor == null ? 0 : monitor.getDeviceList().size();
    }

    /** The device at index can't be opened as a camera here: reported as not connected. */
    public void requestPermission(int index) {
        List<UsbDevice> devices = monitor == null ? null : monitor.getDeviceList();
        if (devices != null && index < devices.size() && listener != null) {
            listener.onConnectDev(devices.get(index), false);
        }
    }

    public boolean isCameraOpened() {
        return false;
    }

    public void startPreview(CameraViewInterface cameraView) {
    }

    public void stopPreview() {
    }

    public void closeCamera() {
    }

    public void capturePicture(String savePath, AbstractUVCCameraHandler.OnCaptureListener listener) {
    }

    public boolean isPushing() {
        return false;
    }

    public void startPusher(RecordParams params, AbstractUVCCameraHandler.OnEncodeResultListener listener) {
    }

    public void stopPusher() {
    }

    public void release() {
        unregisterUSB();
        activity = null;
        listener = null;
        monitor = null;
    }
}
