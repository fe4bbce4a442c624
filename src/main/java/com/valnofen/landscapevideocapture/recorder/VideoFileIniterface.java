/*
 * Lets the owner learn of each new output file before its recording starts.
 */
package com.valnofen.landscapevideocapture.recorder;

import com.valnofen.landscapevideocapture.VideoFile;

/**
 * 录像器每开始一段新录像时告知它写入的文件
 */
public interface VideoFileIniterface {
    void onSetVideoFile(VideoFile file);
}
