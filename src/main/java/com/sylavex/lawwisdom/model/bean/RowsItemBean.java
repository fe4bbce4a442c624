/*
 * Holds a category's id and name; toString yields the name only.
 */
package com.sylavex.lawwisdom.model.bean;

/**
 * 一个问题分类：id 与名称（下拉框显示名称）
 */
public class RowsItemBean {
    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
