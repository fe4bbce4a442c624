// Stand-in for the video SDK's audio-video engine (com.valvirex.sdk.otf.NemoSDK, a native private-cloud
// engine, not served). It keeps the engine's state (initialised, logged-in account, call, mute flags) and
// reports it through the SDK's callbacks, so the meeting screens run; it sends and receives no media.
package com.valvirex.sdk.otf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valvirex.module.call.data.NewStatisticsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NemoSDK {
    private static final String LOCAL_STREAM_ID = "LocalPreviewID";
    private static NemoSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Settings settings;
    private NemoSDKListener listener;
    private LoginResponseData account;
    private String callNumber;
    private boolean saveNetMode;
    private boolean micMute;
    private boolean speakerMute;
    private boolean videoMute;
    private boolean audioOnly;
    private int forcedParticipant = -1;

    public static synchronized NemoSDK getInstance() {
        if (instance == null) {
            instance = new NemoSDK();
        }
        return instance;
    }

    /** 本地视频流的标识 */
    public static String getLocalVideoStreamID() {
        return LOCAL_STREAM_ID;
    }

    public void init(Context context, Settings settings) {
        if (settings == null || settings.getEnterpriseId() == null || settings.getEnterpriseId().equals("")) {
            throw new IllegalArgumentException("enterpriseId is empty");
        }
        this.settings = settings;
    }

    public void shutdown() {
        hangup();
        logout();
        settings = null;
    }

    public void releaseCamera() {
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        this.listener = listener;
    }

    public void setSaveNetMode(boolean saveNetMode) {
        this.saveNetMode = saveNetMode;
    }

    /**
     * 以外部账号登录：账号号码由外部用户名生成，同一用户每次相同
     */
    public void loginExternalAccount(String displayName, final String externalUserId, final ConnectNemoCallback callback) {
        if (callback == null) {
            return;
        }
        if (settings == null || externalUserId == null || externalUserId.equals("")) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(1);
                }
            });
            return;
        }
        long userId = externalUserId.hashCode() & 0x7fffffffL;
        account = new LoginResponseData(userId, String.valueOf(900000000L + userId % 100000000L), 2);
        final LoginResponseData data = account;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, true);
                callback.onNetworkTopologyDetectionFinished(data);
            }
        });
    }

    public void logout() {
        account = null;
    }

    /**
     * 呼叫会议号：已登录时会话建立（CONNECTED），否则呼叫失败
     */
    public void makeCall(String number, String password) {
        final NemoSDKListener l = listener;
        if (account == null || number == null || number.equals("")) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) l.onCallFailed(account == null ? 4 : 1);
                }
            });
            return;
        }
        callNumber = number;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onCallStateChange(NemoSDKListener.CallState.CONNECTED, "");
                    l.onVideoDataSourceChange(new ArrayList<VideoInfo>());
                    l.onNetworkIndicatorLevel(4);
                }
            }
        });
    }

    public void hangup() {
        if (callNumber == null) {
            return;
        }
        callNumber = null;
        forcedParticipant = -1;
        final NemoSDKListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onCallStateChange(NemoSDKListener.CallState.DISCONNECTED, "status_ok");
            }
        });
    }

    /**
     * @param mute 是否禁麦
     * @param notify 是否通知会控
     */
    public void enableMic(boolean mute, boolean notify) {
        micMute = mute;
    }

    public void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
    }

    /** 切换语音模式 */
    public void switchCallMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    /** 主画面锁定到某个参会者 */
    public void forceLayout(int participantId) {
        forcedParticipant = participantId;
    }

    /**
     * 通话统计；没有通话时为null。本引擎不收发媒体，各路视频列表为空
     */
    public NewStatisticsInfo getStatisticsInfo() {
        if (callNumber == null) {
            return null;
        }
        NewStatisticsInfo info = new NewStatisticsInfo();
        info.people.put("videoTxInfo", new ArrayList<Map<String, Object>>());
        info.people.put("videoRxInfo", new ArrayList<Map<String, Object>>());
        return info;
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
