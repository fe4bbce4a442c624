// Stand-in for the video SDK's login callback (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

public interface ConnectNemoCallback {
    void onSuccess(LoginResponseData loginResponseData, boolean isNetwork);

    /**
     * @param errorCode 1 参数错误，2 网络不可用，4 服务器错误
     */
    void onFailed(int errorCode);

    void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData);
}
