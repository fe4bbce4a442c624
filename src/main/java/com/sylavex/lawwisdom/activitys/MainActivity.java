package com.sylavex.lawwisdom.activitys;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;

/**
 * 旧版首页的名字：现在的首页是 ExecuteActivity（会议 SDK 的状态 hyxErrMsg、initHSVideoSDK 等也在那里），
 * 旧代码通过这个名字打开首页或读取这些状态
 */
public class MainActivity extends ExecuteActivity {
}
