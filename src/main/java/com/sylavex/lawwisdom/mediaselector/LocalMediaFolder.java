/*
 * Holds one album: a fixed name, a mutable media list that callers fill through getImages, and a
 * checked flag for the chosen album.
 */
package com.sylavex.lawwisdom.mediaselector;

import com.sylavex.lawwisdom.mediaselector.bean.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册：名称与其中的媒体（按添加时间从新到旧）；第一个相册是“全部”
 */
public class LocalMediaFolder {
    private final String name;
    /**
     * The list is created once and returned directly, so the loader adds items straight into it.
     */
    private final List<LocalMedia> images = new ArrayList<>();
    private boolean checked;

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
