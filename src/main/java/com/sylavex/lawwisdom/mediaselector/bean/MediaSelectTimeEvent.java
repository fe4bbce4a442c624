/*
 * Carries the selected items' durations, as text, in the same order as the paths.
 */
package com.sylavex.lawwisdom.mediaselector.bean;

import java.util.List;

/**
 * 选中的媒体变了：选中的视频各自的时长（毫秒，文本）
 */
public class MediaSelectTimeEvent {
    private final List<String> list;

    public MediaSelectTimeEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
