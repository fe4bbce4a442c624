package com.sylavex.lawwisdom.newwork;

/**
 * EventBus message of the update download: progress in percent, then the saved package to
 * install, or the end of the progress display.
 */
public class DownloadInfo {
    private int progress;
    private boolean insatall;
    private boolean cancelProgress;
    private String savePath;

    public DownloadInfo(int progress, boolean insatall, boolean cancelProgress, String savePath) {
        this.progress = progress;
        this.insatall = insatall;
        this.cancelProgress = cancelProgress;
        this.savePath = savePath;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isInsatall() {
        return insatall;
    }

    public boolean isCancelProgress() {
        return cancelProgress;
    }

    public String getSavePath() {
        return savePath;
    }
}
