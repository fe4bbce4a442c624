/*
 * Wraps the legacy android.hardware.Camera API in one shared instance that holds at most one open
 * Camera and one MediaRecorder. openCamera first closes any previous camera, picks the camera for
 * the current facing, sets orientation, preview size, focus and flash, and starts the preview on
 * the given SurfaceTexture. Zoom, focus, photo and recording calls act on that open camera and
 * skip their work when none is open. Flash setting and facing live in the singleton, so they carry
 * over when the camera is reopened. Recording borrows the camera by unlocking it until
 * stopMediaRecord locks it again.
 */
package com.sylavex.lawwisdom.takevideo.camera;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Surface;

import com.sylavex.lawwisdom.takevideo.utils.LogUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 拍照 / 录像页面的摄像头：在 TextureView 上预览，拍照，录像，切换前后摄像头、闪光灯，对焦与缩放。
 * 闪光灯状态 0 自动、1 开、2 关；cameraType 0 拍照、1 录像
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    /**
     * Created once by getInstance and kept for the whole process; it holds the Application rather
     * than an Activity.
     */
    private static CameraManager instance;
    private final Application application;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private boolean frontFacing;
    /**
     * Starts at 2 (off). changeCameraFlash cycles it through 0, 1, 2, and applyFlash maps the
     * value to a platform flash mode.
     */
    private int cameraFlash = 2;
    /**
     * The focus mode is chosen only in openCamera, so set the type before opening. applyFlash also
     * reads this value to pick torch or flash-on.
     */
    private int cameraType;
    /**
     * Kept from the last openCamera so that startMediaRecord can give the recorder a matching
     * orientation hint.
     */
    private int displayOrientation;

    private CameraManager(Application application) {
        this.application = application;
    }

    public static synchronized CameraManager getInstance(Application application) {
        if (instance == null) {
            instance = new CameraManager(application);
        }
        return instance;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public boolean isSupportFlashCamera() {
        return application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isSupportFrontCamera() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) >= 0;
    }

    public boolean isCameraFrontFacing() {
        return frontFacing;
    }

    public int getCameraFlash() {
        return cameraFlash;
    }

    /**
     * Returns the first camera id with the given facing, or -1 when no camera matches.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public void openCamera(Activity activity, SurfaceTexture surfaceTexture, int width, int height) {
        closeCamera();
        int id = findCamera(frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        // If no camera has the wanted facing, fall back to camera 0 when any camera exists.
        if (id < 0) {
            id = Camera.getNumberOfCameras() > 0 ? 0 : -1;
        }
        if (id < 0) {
            LogUtils.i("no camera");
            return;
        }
        try {
            // Any failure from open through startPreview is caught below, the partly set-up camera
            // is closed, and camera is left null.
            camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            displayOrientation = orientationFor(activity, info);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Video uses continuous-video focus and photos use continuous-picture focus. If the
            // device lacks that mode, its default focus mode is kept.
            String continuous = cameraType == 1 ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            if (focusModes != null && focusModes.contains(continuous)) {
                parameters.setFocusMode(continuous);
            }
            applyFlash(parameters);
            camera.setParameters(parameters);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.i("openCamera failed: " + e.getMessage());
            closeCamera();
        }
    }

    /**
     * Combines the screen rotation with the sensor mounting angle, mirroring the result for the
     * front camera. For example, a back sensor at 90 with rotation 0 gives (90 - 0 + 360) % 360 =
     * 90, and a front sensor at 270 with rotation 0 gives (360 - 270) % 360 = 90.
     */
    private static int orientationFor(Activity activity, Camera.CameraInfo info) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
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
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Picks the supported size whose pixel area is nearest to width times height, keeping the
     * earlier size on ties. For 1080x1920, a 1920x1080 size has a difference of 0 and wins. Areas
     * are computed as long, and a zero width or height counts as 1.
     */
    private static Camera.Size bestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        long wanted = (long) Math.max(width, 1) * Math.max(height, 1);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - wanted) < Math.abs((long) best.width * best.height - wanted)) {
                best = size;
            }
        }
        return best;
    }

    private void applyFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        // In video mode "on" means torch, which stays lit continuously; in photo mode it means
        // flash-on. A mode the device does not list leaves the current flash mode unchanged.
        String mode = cameraFlash == 0 ? Camera.Parameters.FLASH_MODE_AUTO
                : cameraFlash == 1 ? (cameraType == 1 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_ON)
                : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }

    public void changeCameraFacing(Activity activity, SurfaceTexture surfaceTexture, int width, int height) {
        // Flips the facing and reopens; because openCamera closes the current camera first, this
        // also ends any recording in progress.
        frontFacing = !frontFacing;
        openCamera(activity, surfaceTexture, width, height);
    }

    /**
     * 依次切换 自动 → 开 → 关
     */
    public void changeCameraFlash(SurfaceTexture surfaceTexture, int width, int height) {
        // From the initial 2 the sequence is 0 (auto), 1 (on), 2 (off). The new value is applied
        // at once when a camera is open, otherwise at the next openCamera.
        cameraFlash = (cameraFlash + 1) % 3;
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                applyFlash(parameters);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                LogUtils.i("flash failed: " + e.getMessage());
            }
        }
    }

    public void closeCamera() {
        // The recorder is stopped and released before the camera it records from.
        stopMediaRecord();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * takePicture stops the preview, so it must be started again here for live frames to return.
     */
    public void restartPreview() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                LogUtils.i("restartPreview failed: " + e.getMessage());
            }
        }
    }

    public void takePhoto(Camera.PictureCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, callback);
        } catch (RuntimeException e) {
            LogUtils.i("takePhoto failed: " + e.getMessage());
        }
    }

    public void handleZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Moves one zoom step. A step outside 0 to getMaxZoom is ignored, so repeated calls stop
        // at the limits.
        int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    /**
     * 对准触点（预览坐标）对焦；x、y 换算到相机的 -1000..1000 坐标
     */
    public void handleFocusMetering(float x, float y) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size preview = parameters.getPreviewSize();
            // Maps a preview coordinate to the camera's -1000..1000 range: with a 1280x720
            // preview, x 640 gives 0 and x 1280 gives 1000. The 200-wide square is clamped at the
            // edges, so a touch at x 1280 yields left 900 and right 1000.
            int cx = clamp((int) (x / Math.max(preview.width, 1) * 2000 - 1000));
            int cy = clamp((int) (y / Math.max(preview.height, 1) * 2000 - 1000));
            Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 800)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 800)));
            }
            // Any running autofocus is cancelled before the new areas are applied, then a single
            // autofocus starts with no callback.
            camera.cancelAutoFocus();
            camera.setParameters(parameters);
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            LogUtils.i("focus failed: " + e.getMessage());
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    public void startMediaRecord(String path) {
        if (camera == null) {
            return;
        }
        try {
            // The camera must be unlocked before MediaRecorder can use it. The setters follow the
            // order MediaRecorder requires: sources, then output format, then encoders and sizes,
            // then output file, prepare and start.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(1280, 720);
            // 3 * 1280 * 720 = 2,764,800 bits per second.
            mediaRecorder.setVideoEncodingBitRate(3 * 1280 * 720);
            // For the front camera the hint is mirrored: a display orientation of 90 gives 270.
            mediaRecorder.setOrientationHint(frontFacing ? (360 - displayOrientation) % 360 : displayOrientation);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.i("startMediaRecord failed: " + e.getMessage());
            // On failure the recorder is released and the camera is locked again, so the preview
            // can keep running.
            stopMediaRecord();
        }
    }

    public void stopMediaRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            // stop throws when no data was recorded, for example when it is called right after
            // start; the recorder is released anyway.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            LogUtils.i("stopMediaRecord: " + e.getMessage());
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            try {
                // Locking returns the camera to this process after the recorder had it unlocked.
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
