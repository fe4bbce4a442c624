/*
 * Drives one camera preview and a sequence of recordings on the same SurfaceHolder. Preview starts
 * from the constructor when the surface is already valid, and otherwise from surfaceCreated. Each
 * toggleRecording either builds a fresh MediaRecorder that writes a new timestamped file, or stops
 * the current one, after which the camera is locked back and preview restarts. The recording flag
 * and the single MediaRecorder field are shared by toggle, stop, onInfo and release. After
 * releaseAllResources, toggles throw AlreadyUsedException and surface creation is ignored.
 */
package com.valnofen.landscapevideocapture.recorder;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.sylavex.lawwisdom.utils.Util;
import com.valnofen.landscapevideocapture.CLog;
import com.valnofen.landscapevideocapture.VideoFile;
import com.valnofen.landscapevideocapture.camera.CameraWrapper;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;

import java.io.File;
import java.io.IOException;

/**
 * 录像器：预览就绪后打开摄像头预览；每次开始录像时在 dir 下新建一个文件（通过 VideoFileIniterface 告知），
 * 用 MediaRecorder 按 CaptureConfiguration 录制；停止后收回摄像头继续预览。资源释放后不能再用
 */
public class VideoRecorder implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener {
    private static final String TAG = "VideoRecorder";

    private final VideoRecorderInterface recorderInterface;
    private final CaptureConfiguration captureConfiguration;
    private final String dir;
    private final CameraWrapper cameraWrapper;
    private final SurfaceHolder previewHolder;
    private final boolean useFrontFacingCamera;
    private final VideoFileIniterface fileIniterface;
    /**
     * Replaced by each startRecording; the value passed to the constructor is kept only until
     * then.
     */
    private VideoFile videoFile;
    private MediaRecorder mediaRecorder;
    private boolean recording = false;
    /**
     * Set only by releaseAllResources and never cleared.
     */
    private boolean released = false;

    public VideoRecorder(VideoRecorderInterface recorderInterface, CaptureConfiguration captureConfiguration, VideoFile videoFile,
                         String dir, CameraWrapper cameraWrapper, SurfaceHolder previewHolder, boolean useFrontFacingCamera,
                         VideoFileIniterface fileIniterface) {
        this.recorderInterface = recorderInterface;
        this.captureConfiguration = captureConfiguration;
        this.videoFile = videoFile;
        this.dir = dir;
        this.cameraWrapper = cameraWrapper;
        this.previewHolder = previewHolder;
        this.useFrontFacingCamera = useFrontFacingCamera;
        this.fileIniterface = fileIniterface;
        previewHolder.addCallback(this);
        // The callback covers a surface created later; a surface that already exists will not call
        // surfaceCreated, so preview is started here.
        if (previewHolder.getSurface() != null && previewHolder.getSurface().isValid()) {
            startPreview();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 未录像时开始一段新录像，录像中时停止（暂停）当前这段
     */
    public void toggleRecording() throws AlreadyUsedException {
        if (released) {
            throw new AlreadyUsedException();
        }
        if (recording) {
            stopRecording(null);
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        try {
            openCamera();
            // dir is joined with no separator added, so it must end with one for the file to land
            // inside it.
            videoFile = new VideoFile(dir + "video_" + Util.getTimeStampString() + ".mp4");
            File parent = videoFile.getFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The listener hears of the file before the recorder is prepared, so it is told even
            // when starting then fails.
            fileIniterface.onSetVideoFile(videoFile);
            // The camera is unlocked before setCamera so that MediaRecorder can take it.
            cameraWrapper.prepareCameraForRecording();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(cameraWrapper.getCamera());
            // MediaRecorder requires the sources before setOutputFormat, the size, rate and
            // encoders after it, and prepare before start; reordering these calls throws
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(captureConfiguration.getOutputFormat());
            int[] size = cameraWrapper.getSupportedRecordingSize(captureConfiguration.getVideoWidth(), captureConfiguration.getVideoHeight());
            mediaRecorder.setVideoSize(size[0], size[1]);
            mediaRecorder.setVideoFrameRate(captureConfiguration.getVideoFPS());
            mediaRecorder.setVideoEncodingBitRate(captureConfiguration.getVideoBitrate());
            mediaRecorder.setVideoEncoder(captureConfiguration.getVideoEncoder());
            mediaRecorder.setAudioEncoder(captureConfiguration.getAudioEncoder());
            mediaRecorder.setOrientationHint(cameraWrapper.getRotationCorrection());
            mediaRecorder.setPreviewDisplay(previewHolder.getSurface());
            mediaRecorder.setOutputFile(videoFile.getFullPath());
            // Only positive limits are applied; -1 or 0 leaves the recording unbounded.
            if (captureConfiguration.getMaxCaptureDuration() > 0) {
                mediaRecorder.setMaxDuration(captureConfiguration.getMaxCaptureDuration());
            }
            if (captureConfiguration.getMaxCaptureFileSize() > 0) {
                mediaRecorder.setMaxFileSize(captureConfiguration.getMaxCaptureFileSize());
            }
            mediaRecorder.setOnInfoListener(this);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            CLog.e(TAG, "Unable to start recording: " + e.getMessage());
            releaseRecorder();
            recorderInterface.onRecordingFailed("Unable to record video");
            return;
        }
        recording = true;
        recorderInterface.onRecordingStarted();
    }

    /**
     * 停止当前这段录像；reason 原样交给 onRecordingStopped
     */
    public void stopRecording(String reason) {
        if (!recording) {
            return;
        }
        // Cleared first, so a second call, such as one from onInfo, returns early.
        recording = false;
        try {
            mediaRecorder.stop();
            recorderInterface.onRecordingSuccess();
        } catch (RuntimeException e) {
            // 一帧都没录到时 stop 会失败，这段文件作废
            CLog.d(TAG, "Failed to stop recording: " + e.getMessage());
            videoFile.getFile().delete();
        }
        releaseRecorder();
        try {
            // Locking takes the camera back from MediaRecorder. A failed preview restart is only
            // logged, and onRecordingStopped still follows.
            cameraWrapper.lockCamera();
            cameraWrapper.startPreview(previewHolder);
        } catch (IOException | RuntimeException e) {
            CLog.d(TAG, "Failed to restart preview: " + e.getMessage());
        }
        // Called on every stop, successful or not; toggleRecording and releaseAllResources pass
        // null.
        recorderInterface.onRecordingStopped(reason);
    }

    public void releaseAllResources() {
        if (recording) {
            stopRecording(null);
        }
        releaseRecorder();
        if (cameraWrapper.isCameraOpen()) {
            cameraWrapper.releaseCamera();
        }
        previewHolder.removeCallback(this);
        released = true;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Opens only when closed, so preview and recording share one open camera.
     */
    private void openCamera() {
        if (!cameraWrapper.isCameraOpen()) {
            cameraWrapper.openCamera(useFrontFacingCamera);
        }
    }

    private void startPreview() {
        try {
            openCamera();
            cameraWrapper.startPreview(previewHolder);
        } catch (IOException | RuntimeException e) {
            CLog.e(TAG, "Unable to open camera: " + e.getMessage());
            recorderInterface.onRecordingFailed("Unable to open camera");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!released) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // While recording, preview belongs to MediaRecorder and the camera is left alone.
        if (!recording && cameraWrapper.isCameraOpen()) {
            cameraWrapper.stopPreview();
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // Other info codes are ignored.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording("Capture stopped - Max duration reached");
        } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            stopRecording("Capture stopped - Max file size reached");
        }
    }
}
