package com.sylavex.lawwisdom.execute.home;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * 执行首页（底部导航）的视图接口；首页的数据请求都在 ExecuteActivity 里直接完成
 */
public interface ExecuteView extends DialogView {
}
