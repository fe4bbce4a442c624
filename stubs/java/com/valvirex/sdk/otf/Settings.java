// Stand-in for the video SDK's engine settings (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

/**
 * 音视频引擎配置：企业号和私有云地址
 */
public class Settings {
    private final String enterpriseId;
    private String privateCloudAddress;

    public Settings(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getPrivateCloudAddress() {
        return privateCloudAddress;
    }

    public void setPrivateCloudAddress(String privateCloudAddress) {
        this.privateCloudAddress = privateCloudAddress;
    }
}
