package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * eventbus
 *
 * @desc 检查作为整个执行工作台的用于刷新界面的总控事件。不要有业务属性。
 */

public class EventRefreshBean {
}
