// Stand-in for the video SDK's call listener (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

import android.graphics.Bitmap;

import java.util.List;

public interface NemoSDKListener {
    enum CallState {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    enum ContentState {
        IDLE, RECEIVING
    }

    enum NemoDualState {
        IDLE, SENDING
    }

    void onCallFailed(int errorCode);

    void onCallStateChange(CallState callState, String reason);

    void onVideoDataSourceChange(List<VideoInfo> videoInfos);

    void onRosterChange(RosterWrapper rosterWrapper);

    void onConfMgmtStateChanged(int callIndex, String operation, boolean isPanel);

    void onContentStateChanged(ContentState contentState);

    void onNewContentReceive(Bitmap bitmap);

    void onKickOut(int code, int reason);

    void onDualStreamStateChange(int streamType, NemoDualState nemoDualState, int callIndex, String addr);

    void onRecordingStateChanged(String meetingId, RecordingState recordingState, String operator);

    void onIMNotification(int callIndex, String type, String values);

    void onNetworkIndicatorLevel(int level);

    void onRecordStatusNotification(int callIndex, boolean isStart, String operator);

    void onCallReceive(String callerName, String callerNumber, int callerType);

    void onVideoStatusChange(int videoStatus);
}
