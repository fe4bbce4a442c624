/* Stand-in for google/cameraview (unpublished sample library, not served): CameraView, the back camera's preview through
 * android.hardware.Camera, taking JPEG pictures and telling its callbacks when the camera opens, closes and shoots. */
package com.google.android.cameraview;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses only the old android.hardware.Camera API, whereas the library picks a Camera2 backend on
 * newer Android and falls back to that API only on older versions.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    /**
     * The library also defines FLASH_TORCH (2) and FLASH_RED_EYE (4), which are missing here.
     */
    public static final int FLASH_AUTO = 3;

    private final SurfaceView surface;
    private final List<Callback> callbacks = new ArrayList<>();
    private Camera camera;
    private boolean autoFocus;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to FrameLayout, whereas the library reads facing, aspect ratio,
     * auto focus and flash from it.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                startPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (camera != null) {
                    camera.stopPreview();
                }
            }
        });
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Opens the back camera; without one (or without permission) nothing opens. */
    public void start() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        applyParameters();
        startPreview();
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
    }

    public void takePicture() {
        // With no open camera this does nothing, whereas the library throws IllegalStateException.
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, shot) -> {
            shot.startPreview();
            for (Callback callback : callbacks) {
                callback.onPictureTaken(this, data);
            }
        });
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyParameters();
    }

    public void setFlash(int flash) {
        this.flash = flash;
        applyParameters();
    }

    private void startPreview() {
        Surface display = surface.getHolder().getSurface();
        if (camera == null || display == null || !display.isValid()) {
            return;
        }
        try {
            camera.setDisplayOrientation(
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 90 : 0);
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // the preview stays dark; pictures can still be taken
        }
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            String focus = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focus)) {
                parameters.setFocusMode(focus);
            }
            String mode = flash == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON
                    : flash == FLASH_OFF ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_AUTO;
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // a camera that refuses the settings keeps its own
        }
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
