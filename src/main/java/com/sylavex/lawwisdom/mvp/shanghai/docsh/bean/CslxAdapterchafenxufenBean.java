package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

/**
 * An option of the seal kind (普通查封, 轮候查封, 预查封); v_fenge 1 marks the last option of its row.
 */
public class CslxAdapterchafenxufenBean {
    private String value;
    private boolean selected;
    private int v_fenge;

    public CslxAdapterchafenxufenBean(String value, boolean selected, int v_fenge) {
        this.value = value;
        this.selected = selected;
        this.v_fenge = v_fenge;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getV_fenge() {
        return v_fenge;
    }
}
