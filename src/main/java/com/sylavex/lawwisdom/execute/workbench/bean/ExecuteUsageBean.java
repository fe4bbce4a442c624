/*
 * Immutable pair set once through the constructor. Neither value is checked, so either may be null
 * or empty and callers must handle that before using it.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 工作台统计卡片的两个网页地址：使用情况（usage）与考核指标（target）
 */
public class ExecuteUsageBean {
    private String usage;
    private String target;

    public ExecuteUsageBean(String usage, String target) {
        this.usage = usage;
        this.target = target;
    }

    public String getUsage() {
        return usage;
    }

    public String getTarget() {
        return target;
    }
}
