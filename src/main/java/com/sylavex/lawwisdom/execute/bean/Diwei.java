/*
 * Wraps a single string that is set in the constructor and can be replaced through the setter.
 */
package com.sylavex.lawwisdom.execute.bean;

public class Diwei {

    public Diwei(String zhenjian) {
        this.zhenjian = zhenjian;
    }

    private String zhenjian;

    public String getZhenjian() {
        return zhenjian;
    }

    public void setZhenjian(String zhenjian) {
        this.zhenjian = zhenjian;
    }
}
