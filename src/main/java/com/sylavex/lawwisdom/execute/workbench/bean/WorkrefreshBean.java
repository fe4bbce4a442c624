/*
 * Immutable event with one int type fixed at construction; no setter exists.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 首页取到某个功能的数量后发出，type 为功能编码（如 404 学习培训、202 未上传），工作台据此刷新角标
 */
public class WorkrefreshBean {
    private int type;

    public WorkrefreshBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
