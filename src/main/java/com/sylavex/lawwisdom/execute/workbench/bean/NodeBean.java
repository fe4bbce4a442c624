/*
 * Pairs an attachment path with a type string; path is fixed at construction, while type can be
 * replaced later through setType.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 节点采集的一个附件：path 为本地或服务器路径；type 为 "1" 时可删除（编辑中新增或可编辑），"0" 时不可删除
 */
public class NodeBean {
    private String path;
    private String type;

    public NodeBean(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
