/*
 * Three callbacks, one for each kind of configuration; the live and common configurations share
 * one type.
 */
package app.listener.meeting;

import com.sylavex.hshttplibrary.json.GBCommonConfig;
import com.sylavex.hshttplibrary.json.XiaoYuConfig;

/**
 * 服务器配置的回调：音视频、直播和通知服务
 */
public interface ConfigListener {
    void onVideoConfig(XiaoYuConfig videoConfig);

    void onLiveConfig(GBCommonConfig liveConfig);

    void onCommonConfig(GBCommonConfig commonConfig);
}
