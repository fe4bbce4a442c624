/*
 * Lists the fixed landscape resolutions and quality levels that CaptureConfiguration turns into
 * video size and bitrate.
 */
package com.valnofen.landscapevideocapture.configuration;

/**
 * 预设的录像分辨率与画质
 */
public class PredefinedCaptureConfigurations {

    /**
     * 分辨率：录像的宽和高（横屏）
     */
    public enum CaptureResolution {
        RES_1080P(1920, 1080), RES_720P(1280, 720), RES_480P(640, 480);

        public final int width;
        public final int height;

        CaptureResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * 画质：每个像素每秒的码率因子，码率 = 宽 × 高 × 因子
     */
    public enum CaptureQuality {
        /**
         * For 720P, HIGH gives 1280 x 720 x 5 = 4608000 and LOW gives 921600.
         */
        HIGH(5), MEDIUM(3), LOW(1);

        public final int bitrateFactor;

        CaptureQuality(int bitrateFactor) {
            this.bitrateFactor = bitrateFactor;
        }
    }
}
