/*
 * Carries the recording settings for one capture page and travels between components as a
 * Parcelable. The main constructor turns a preset resolution and quality into pixel size and
 * bitrate. It converts seconds and megabytes into the millisecond and byte units MediaRecorder
 * takes. The parcel constructor reads the same eight values back in the order writeToParcel writes
 * them. Output format and encoders are fixed and not parceled.
 */
package com.valnofen.landscapevideocapture.configuration;

import android.media.MediaRecorder;
import android.os.Parcel;
import android.os.Parcelable;

import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureQuality;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureResolution;

/**
 * 录像参数：分辨率、码率、最长时长（秒）、最大文件（MB）、是否显示计时、是否允许前置摄像头。
 * 以 VideoCaptureActivity.EXTRA_CAPTURE_CONFIGURATION 传给录像页面
 */
public class CaptureConfiguration implements Parcelable {
    /**
     * Marks a duration or size limit as off; the recorder applies limits only when they are above
     * zero.
     */
    private static final int NO_LIMIT = -1;

    private int videoWidth = CaptureResolution.RES_720P.width;
    private int videoHeight = CaptureResolution.RES_720P.height;
    /**
     * The default bitrate is 1280 x 720 x 5 = 4608000.
     */
    private int bitrate = CaptureResolution.RES_720P.width * CaptureResolution.RES_720P.height * CaptureQuality.HIGH.bitrateFactor;
    private int maxDurationMs = NO_LIMIT;
    private int maxFileSizeBytes = NO_LIMIT;
    private boolean showTimer = false;
    private boolean allowFrontFacingCamera = true;
    /**
     * No constructor sets this, so it stays 30 unless a parcel supplies another value.
     */
    private int videoFramerate = 30;

    public CaptureConfiguration() {
    }

    public CaptureConfiguration(CaptureResolution resolution, CaptureQuality quality, int maxDurationSecs, int maxFileSizeMb,
                                boolean showTimer, boolean allowFrontFacingCamera) {
        this.videoWidth = resolution.width;
        this.videoHeight = resolution.height;
        this.bitrate = resolution.width * resolution.height * quality.bitrateFactor;
        // The guard stops int overflow: from 2147483 seconds up, the product would pass
        // Integer.MAX_VALUE, so those values become no limit. 300 seconds gives 300000 ms. An
        // input of 0 or below gives 0 or a negative value, which the recorder also treats as no
        // limit.
        this.maxDurationMs = maxDurationSecs >= Integer.MAX_VALUE / 1000 ? NO_LIMIT : maxDurationSecs * 1000;
        // The same guard for size: 2047 MB or more becomes no limit, and 100 MB gives 104857600
        // bytes.
        this.maxFileSizeBytes = maxFileSizeMb >= Integer.MAX_VALUE / (1024 * 1024) ? NO_LIMIT : maxFileSizeMb * 1024 * 1024;
        this.showTimer = showTimer;
        this.allowFrontFacingCamera = allowFrontFacingCamera;
    }

    /**
     * Field order must match writeToParcel exactly; booleans travel as one byte each, with nonzero
     * meaning true.
     */
    protected CaptureConfiguration(Parcel in) {
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        bitrate = in.readInt();
        maxDurationMs = in.readInt();
        maxFileSizeBytes = in.readInt();
        showTimer = in.readByte() != 0;
        allowFrontFacingCamera = in.readByte() != 0;
        videoFramerate = in.readInt();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    /**
     * 最长时长（毫秒），-1 为不限
     */
    public int getMaxCaptureDuration() {
        return maxDurationMs;
    }

    /**
     * 最大文件（字节），-1 为不限
     */
    public int getMaxCaptureFileSize() {
        return maxFileSizeBytes;
    }

    public boolean getShowTimer() {
        return showTimer;
    }

    public boolean getAllowFrontFacingCamera() {
        return allowFrontFacingCamera;
    }

    public int getVideoFPS() {
        return videoFramerate;
    }

    public int getOutputFormat() {
        return MediaRecorder.OutputFormat.MPEG_4;
    }

    public int getVideoEncoder() {
        return MediaRecorder.VideoEncoder.H264;
    }

    public int getAudioEncoder() {
        return MediaRecorder.AudioEncoder.AAC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeInt(bitrate);
        dest.writeInt(maxDurationMs);
        dest.writeInt(maxFileSizeBytes);
        dest.writeByte((byte) (showTimer ? 1 : 0));
        dest.writeByte((byte) (allowFrontFacingCamera ? 1 : 0));
        dest.writeInt(videoFramerate);
    }

    public static final Creator<CaptureConfiguration> CREATOR = new Creator<CaptureConfiguration>() {
        @Override
        public CaptureConfiguration createFromParcel(Parcel in) {
            return new CaptureConfiguration(in);
        }

        @Override
        public CaptureConfiguration[] newArray(int size) {
            return new CaptureConfiguration[size];
        }
    };
}
