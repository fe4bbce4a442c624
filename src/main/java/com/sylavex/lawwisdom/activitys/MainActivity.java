/*
 * Runs the full ExecuteActivity start-up, then makes navigation_main the start destination of the
 * navigation graph so the bottom navigation opens on it.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;

/**
 * 旧版首页：启动过程与 ExecuteActivity 相同（会议 SDK 的状态 hyxErrMsg、initHSVideoSDK 等也在那里），
 * 底部导航先显示首页仪表盘 MainFragment；旧代码通过这个名字打开首页或读取这些状态
 */
public class MainActivity extends ExecuteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so nav_host_fragment exists; setGraph is called again because
        // only re-setting the graph applies the changed start destination.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavGraph graph = navController.getGraph();
        graph.setStartDestination(R.id.navigation_main);
        navController.setGraph(graph);
    }
}
