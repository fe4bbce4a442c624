package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import java.io.Serializable;

/**
 * A row of the audio pickers: type 1 is a directory (or the way up), type 2 an audio file.
 */
public class FileBean implements Serializable {
    public int type;
    public String path;
    public String name;
    public long size;
    public boolean isSelected;

    public FileBean(int type, String path, String name, long size) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.size = size;
    }
}
