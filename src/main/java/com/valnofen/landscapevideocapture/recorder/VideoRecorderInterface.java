/*
 * Callbacks VideoRecorder uses to report the start, stop, successful stop and failure of each
 * recording segment.
 */
package com.valnofen.landscapevideocapture.recorder;

/**
 * 录像器的状态回调
 */
public interface VideoRecorderInterface {

    void onRecordingStarted();

    /**
     * 一段录像停止；reason 为 VideoCaptureActivity.RECORDER_OVER 表示整个录制结束，其余为暂停
     */
    void onRecordingStopped(String reason);

    void onRecordingSuccess();

    void onRecordingFailed(String message);
}
