/*
 * Opens one camera by facing, remembers its id, and passes calls straight to
 * android.hardware.Camera. getCameraOrientation and isFrontFacing reuse the id chosen in
 * openNativeCamera, so they read the right camera only after an open. The parameter, preview and
 * lock calls use the Camera object and need it open.
 */
package com.valnofen.landscapevideocapture.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 对系统相机（android.hardware.Camera）的最薄一层包装
 */
@SuppressWarnings("deprecation")
public class NativeCamera {
    private Camera camera;
    /**
     * Stays -1 until openNativeCamera runs, and keeps its value after release.
     */
    private int cameraId = -1;

    /**
     * 打开后置（或前置）摄像头；没有所要的朝向时打开第一个摄像头
     */
    public void openNativeCamera(boolean frontFacing) {
        int wanted = frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        // Defaults to the first camera, so a device without the wanted facing still opens one; it
        // is -1 only when there are no cameras.
        cameraId = count > 0 ? 0 : -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            throw new RuntimeException("No camera on this device");
        }
        camera = Camera.open(cameraId);
        // A null from Camera.open is turned into an exception, like the no-camera case.
        if (camera == null) {
            throw new RuntimeException("Unable to open camera " + cameraId);
        }
    }

    public Camera getNativeCamera() {
        return camera;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * 摄像头图像相对屏幕自然方向的角度（0 / 90 / 180 / 270）
     */
    public int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public boolean isFrontFacing() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public Camera.Parameters getNativeCameraParameters() {
        return camera.getParameters();
    }

    public void updateNativeCameraParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }

    public void setNativePreviewDisplay(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
    }

    public void startNativePreview() {
        camera.startPreview();
    }

    public void stopNativePreview() {
        camera.stopPreview();
    }

    public void unlockNativeCamera() {
        camera.unlock();
    }

    public void lockNativeCamera() {
        camera.lock();
    }

    public void releaseNativeCamera() {
        // Nulling the field makes a second call do nothing and makes isOpen report false.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
