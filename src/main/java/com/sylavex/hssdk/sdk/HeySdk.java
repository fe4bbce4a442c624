/*
 * Static entry point that initialises the SDK and hands out one instance of each controller. init
 * starts xUtils, stores the application context, configures the server manager with this device's
 * id, and registers a config listener that passes video config to the video controller and live
 * config to the live controller. Each getter creates its controller on first use through that
 * controller's registerInstance, which stores the instance back through the matching setter, as
 * LiveController and NetworkController do. release shuts down the managers and unregisters every
 * controller that exists, then nulls its field so a later getter creates a new one.
 */
package com.sylavex.hssdk.sdk;

import android.app.Application;
import android.content.Context;

import app.meeting.info.AddressDataManager;
import app.meeting.client.info.SessionManager;
import app.listener.meeting.ConfigListener;

import com.sylavex.hshttplibrary.json.GBCommonConfig;
import com.sylavex.hshttplibrary.json.XiaoYuConfig;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.DeviceID;
import com.sylavex.hshttplibrary.tool.GBLog;

import org.xutils.x;

/**
 * Describe: SDK门户,入口文件
 */
public class HeySdk{


    /**
     * Application context set by init; null until init runs, and later read by the video-config
     * callback and by DeviceID.
     */
    public static Context context;
    private static CommonCtrl meetingCtrl;// 会议控制器
    private static ConfigCtrl configCtrl;// 配置控制器
    private static VideoCtrl videoCtrl;// 视频控制器
    private static NetworkController networkCtrl;// 网络控制器
    private static LiveController liveCtrl;// 直播控制器

    // 初始化
    public static void init( Application application, String serverUrl, String companyPass, String companyName){
        GBLog.i("HeyShareSDK", "HeyShareSDK Init");
        // xUtils must be initialised before any x.http() request, such as the ones
        // NetworkController makes.
        x.Ext.init(application); // xUtils3初始化
        context = application.getApplicationContext();
        // DeviceID.id needs the context assigned on the line above, so these two steps must stay
        // in this order.
        ServerInteractManager.getInstance().init(serverUrl, DeviceID.id(context), companyPass, companyName);
        // Called only to create and register the config controller early; the returned instance is
        // not used here.
        getConfigCtrl(); // 注册ConfigCtrl控制器
        getMeetingCtrl().serverReady = false; // 设置控制器当前可用状态为false
        // 设置配置服务回调
        ServerInteractManager.getInstance().setServiceListener(new ConfigListener() {
            @Override
            public void onVideoConfig(XiaoYuConfig videoConfig){
                getVideoCtrl().initNemo(context, videoConfig);
            }

            @Override
            public void onLiveConfig(GBCommonConfig liveConfig){
                getLiveCtrl().init(liveConfig);
            }

            // Common config is received but not acted on.
            @Override
            public void onCommonConfig(GBCommonConfig commonConfig){
            }
        });
    }

    // 反初始化
    public static void release(){
        // Releases the shared managers first, then each controller; each check skips controllers
        // that were never created.
        GBLog.i("HeyShareSDK", "HeyShareSDK Finalize");
        ServerInteractManager.getInstance().release();
        SessionManager.getInstance().release();
        AddressDataManager.getInstance().release();
        if(meetingCtrl != null){
            meetingCtrl.unregisterInstance();
            meetingCtrl = null;
        }
        if(configCtrl != null){
            ConfigCtrl.unregisterInstance();
            configCtrl = null;
        }
        if(videoCtrl != null){
            videoCtrl.unregisterInstance();
            videoCtrl = null;
        }
        if(liveCtrl != null){
            liveCtrl.unregisterInstance();
            liveCtrl = null;
        }
        if(networkCtrl != null){
            networkCtrl.unregisterInstance();
            networkCtrl = null;
        }
    }

    // 设置日志路径
    @Deprecated
    public static void setLogPath( String dir){
        GBLog.filepath = dir;
        GBLog.i("HeyShareSDK", "setLogPath logDir:" + dir);
    }

    /**
     * Lazy getter: registerInstance is expected to call setMeetingCtrl, so the field is filled by
     * the time it is returned; a registerInstance that did not do so would leave this returning
     * null.
     */
    public static CommonCtrl getMeetingCtrl(){
        if(meetingCtrl == null){
            CommonCtrl.registerInstance();
        }
        return meetingCtrl;
    }

    public static void setMeetingCtrl( CommonCtrl meetingCtrl){
        HeySdk.meetingCtrl = meetingCtrl;
    }

    public static ConfigCtrl getConfigCtrl(){
        if(configCtrl == null){
            ConfigCtrl.registerInstance();
        }
        return configCtrl;
    }

    public static void setConfigCtrl( ConfigCtrl configCtrl){
        HeySdk.configCtrl = configCtrl;
    }

    public static VideoCtrl getVideoCtrl(){
        if(videoCtrl == null){
            VideoCtrl.registerInstance();
        }
        return videoCtrl;
    }

    public static void setVideoCtrl( VideoCtrl videoCtrl){
        HeySdk.videoCtrl = videoCtrl;
    }

    public static NetworkController getNetworkCtrl(){
        if(networkCtrl == null){
            NetworkController.registerInstance();
        }
        return networkCtrl;
    }

    public static void setNetworkCtrl( NetworkController networkCtrl){
        HeySdk.networkCtrl = networkCtrl;
    }

    public static LiveController getLiveCtrl(){
        if(liveCtrl == null){
            LiveController.registerInstance();
        }
        return liveCtrl;
    }

    public static void setLiveCtrl( LiveController liveCtrl){
        HeySdk.liveCtrl = liveCtrl;
    }
}
