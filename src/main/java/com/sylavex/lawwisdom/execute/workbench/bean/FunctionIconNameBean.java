/*
 * Mutable holder for one workbench entry, with a getter and setter for every field. equals
 * compares only id and title, and hashCode is built from the same two. Entries can therefore be
 * deduplicated in hash sets or found with List.contains even when icon, path, sort or number
 * differ.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.text.TextUtils;

/**
 * 工作台上的一个功能（或取证入口）：名称、图标、功能编码 path、服务器 id、排序与角标数量。
 * 两个功能的 id 与名称相同即视为同一个（"更多" 的 id 为 0）
 */
public class FunctionIconNameBean {
    private long id;
    private String title;
    private int icon;
    private String path;
    /**
     * number and sort are ignored by equals and hashCode, so changing them never alters where an
     * entry sits in a hash set.
     */
    private int number;
    private int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionIconNameBean)) {
            return false;
        }
        FunctionIconNameBean other = (FunctionIconNameBean) o;
        // TextUtils.equals treats two null titles as equal and a null title against a non-null one
        // as different.
        return id == other.id && TextUtils.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Folds both halves of the long id together as Long.hashCode does, multiplies by 31, then
        // adds the title's hash. For id 5 and a null title the result is 5 times 31 plus 0, which
        // is 155.
        return (int) (id ^ (id >>> 32)) * 31 + (title == null ? 0 : title.hashCode());
    }

    @Override
    public String toString() {
        // Includes path, sort and number, which equals ignores, so two entries that print
        // differently can still be equal.
        return "{id=" + id + ", title=" + title + ", path=" + path + ", sort=" + sort + ", number=" + number + "}";
    }
}
