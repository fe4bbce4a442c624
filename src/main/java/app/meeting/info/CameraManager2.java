/*
 * Drives one phone camera through the legacy Camera API. start picks the facing and opens the
 * camera, and setView supplies the surface. The preview runs only while a camera is open, a view
 * is set and video is not muted. switchCamera flips the facing and reopens; stop and release free
 * the device.
 */
package app.meeting.info;

import android.content.Context;
import android.hardware.Camera;

import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;

import app.core.video.view.CameraView2;

/**
 * 本地摄像头：打开前置或后置摄像头，并预览到本地画面上
 */
public class CameraManager2 {
    private static final String TAG = "CameraManager2";
    private Context context;
    private Camera camera;
    private CameraView2 view;
    private boolean front = true;
    private boolean videoMute;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * @param deviceFilter USB摄像头的设备过滤表；USB摄像头由音视频引擎识别，这里打开手机摄像头
     */
    public void start(CameraType cameraType, int deviceFilter) {
        // Any type other than BACK selects the front camera. The preview does not start here; it
        // starts once setView or another preview call runs.
        front = cameraType != CameraType.BACK;
        open();
    }

    public void stop() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Throwable e) {
                GBLog.e(TAG, "stop Throwable:" + ThrowableUtil.getStackTraceString(e));
            }
            // Cleared even if stopping failed, so a later open tries again.
            camera = null;
        }
    }

    public void release() {
        stop();
        // With the view gone, startPreview returns early until setView is called again.
        view = null;
        context = null;
    }

    public void switchCamera() {
        front = !front;
        // The held camera must be released first, because open returns early while one is held.
        stop();
        open();
        startPreview();
    }

    public void setView(CameraView2 view) {
        this.view = view;
        startPreview();
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
        if (mute) {
            if (camera != null) {
                camera.stopPreview();
            }
        } else {
            startPreview();
        }
    }

    public void startPreview() {
        if (camera == null || view == null || videoMute) {
            return;
        }
        try {
            camera.setPreviewDisplay(view.getHolder());
            camera.startPreview();
        } catch (Throwable e) {
            GBLog.e(TAG, "startPreview Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    private void open() {
        // While a camera is held, a change to front has no effect until stop.
        if (camera != null) {
            return;
        }
        try {
            int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The first camera facing the wanted way is opened; if none matches, camera 0 is used,
            // and with no cameras the field stays null.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    return;
                }
            }
            if (Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(0);
            }
        } catch (Throwable e) {
            // Open failures are logged and leave camera null, so later preview calls do nothing.
            GBLog.e(TAG, "open camera Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }
}
