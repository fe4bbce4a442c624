/*
 * Holds the full path of one recording's output file and builds a new java.io.File from it on each
 * call.
 */
package com.valnofen.landscapevideocapture;

import java.io.File;

/**
 * 一段录像的输出文件
 */
public class VideoFile {
    private final String fullPath;

    public VideoFile(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getFullPath() {
        return fullPath;
    }

    public File getFile() {
        return new File(fullPath);
    }
}
