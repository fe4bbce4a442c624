// Stand-in for the video SDK's login result (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

/**
 * 音视频账号登录的结果
 */
public class LoginResponseData {
    private final long userId;
    private final String callNumber;
    private final int deviceType;

    public LoginResponseData(long userId, String callNumber, int deviceType) {
        this.userId = userId;
        this.callNumber = callNumber;
        this.deviceType = deviceType;
    }

    public long getUserId() {
        return userId;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        return "userId=" + userId + ",callNumber=" + callNumber + ",deviceType=" + deviceType;
    }
}
