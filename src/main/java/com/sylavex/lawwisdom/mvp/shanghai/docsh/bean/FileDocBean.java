package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

/**
 * A document picked in the file picker's sign mode, posted on EventBus to the custom-template
 * screen: its path and file name.
 */
public class FileDocBean {
    private final String path;
    private final String filename;

    public FileDocBean(String path, String filename) {
        this.path = path;
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }
}
