/*
 * Mutable row model: a name and a selected flag, both changed through setters; select starts
 * false.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 执行督办列表的一行：名称与是否选中
 */
public class ExecutiveSpervisionBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
