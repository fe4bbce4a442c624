/*
 * Carries the full list of selected paths after a selection change.
 */
package com.sylavex.lawwisdom.mediaselector.bean;

import java.util.List;

/**
 * 选中的媒体变了：当前选中的全部路径
 */
public class MediaSelectEvent {
    private final List<String> list;

    public MediaSelectEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
