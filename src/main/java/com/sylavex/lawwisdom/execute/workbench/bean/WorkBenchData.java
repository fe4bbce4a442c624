/*
 * A plain mutable pair with setters for both fields; a new instance starts with itemType 0 and
 * selected false.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 工作台上一张卡片的保存状态：卡片类型（LayoutBean 的 itemType）与是否勾选显示
 */
public class WorkBenchData {
    private int itemType;
    private boolean selected;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
