/*
 * Sits between the recorder and NativeCamera. It passes on the open, preview, lock, unlock and
 * release calls, and picks a recording size from the camera's supported list. It also turns the
 * stored display rotation plus the camera's mount angle into the rotation hint for the recording.
 * The display rotation lives in a field that setmDisplayRotation may change between recordings, so
 * each getRotationCorrection call uses the latest value.
 */
package com.valnofen.landscapevideocapture.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 录像用的摄像头：打开、预览、挑选录像尺寸，并按屏幕方向算出录像文件的旋转角度
 */
@SuppressWarnings("deprecation")
public class CameraWrapper {
    private final NativeCamera nativeCamera;
    /**
     * A Surface.ROTATION_* constant; any value other than 90, 180 or 270 counts as 0 degrees in
     * getRotationCorrection.
     */
    private int mDisplayRotation;

    public CameraWrapper(NativeCamera nativeCamera, int displayRotation) {
        this.nativeCamera = nativeCamera;
        this.mDisplayRotation = displayRotation;
    }

    /**
     * 设备转到横屏 / 竖屏时更新，下一段录像按新的方向写旋转角度
     */
    public void setmDisplayRotation(int displayRotation) {
        this.mDisplayRotation = displayRotation;
    }

    public void openCamera(boolean frontFacing) {
        nativeCamera.openNativeCamera(frontFacing);
    }

    public boolean isCameraOpen() {
        return nativeCamera.isOpen();
    }

    public Camera getCamera() {
        return nativeCamera.getNativeCamera();
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        nativeCamera.setNativePreviewDisplay(holder);
        nativeCamera.startNativePreview();
    }

    public void stopPreview() {
        nativeCamera.stopNativePreview();
    }

    /**
     * 把摄像头交给 MediaRecorder
     */
    public void prepareCameraForRecording() {
        nativeCamera.unlockNativeCamera();
    }

    /**
     * 录像结束后收回摄像头继续预览
     */
    public void lockCamera() {
        nativeCamera.lockNativeCamera();
    }

    public void releaseCamera() {
        nativeCamera.releaseNativeCamera();
    }

    /**
     * 摄像头支持的录像尺寸里与所要尺寸最接近的一个；查不到时用所要的尺寸
     */
    public int[] getSupportedRecordingSize(int width, int height) {
        Camera.Parameters parameters = nativeCamera.getNativeCameraParameters();
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        // Falls back to preview sizes when the camera reports no separate video sizes.
        if (sizes == null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        if (sizes == null || sizes.isEmpty()) {
            return new int[]{width, height};
        }
        Camera.Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Only pixel area is compared, not aspect ratio. For 1280x720 (921600) with 1920x1080
            // (diff 1152000) and 640x480 (diff 614400) on offer, 640x480 wins. The strict < keeps
            // the earlier size on a tie.
            long diff = Math.abs((long) size.width * size.height - (long) width * height);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return new int[]{best.width, best.height};
    }

    /**
     * 录像文件的旋转角度：摄像头安装角度与当前屏幕方向之差
     */
    public int getRotationCorrection() {
        int degrees;
        switch (mDisplayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        int cameraOrientation = nativeCamera.getCameraOrientation();
        // The front camera adds the display angle and the back camera subtracts it; the +360 keeps
        // the result non-negative. A back camera mounted at 90 with ROTATION_270 gives (90 - 270 +
        // 360) % 360 = 180; a front camera at 270 with ROTATION_0 gives 270.
        if (nativeCamera.isFrontFacing()) {
            return (cameraOrientation + degrees) % 360;
        }
        return (cameraOrientation - degrees + 360) % 360;
    }
}
