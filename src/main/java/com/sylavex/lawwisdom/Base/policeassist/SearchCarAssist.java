/*
 * Bundles the shared BaseInfo, the vehicle's descriptive string fields and a list of
 * CheliangPhotoBean photos into one request object; every field can be set and none can be read
 * here.
 */
package com.sylavex.lawwisdom.Base.policeassist;

import java.util.List;

/**
 * Request to the police to search for a vehicle.
 */
public class SearchCarAssist {
    private BaseInfo baseInfo;
    /**
     * The setter keeps the caller's list reference, so photos added to that list later are
     * included as well.
     */
    private List<CheliangPhotoBean> photos;
    private String chepaihao;
    private String cheliangleixing;
    private String pinpaixinghao;
    private String shibiema;
    private String suoyouren;
    private String miaoshu;

    public void setBaseInfo(BaseInfo baseInfo) { this.baseInfo = baseInfo; }
    public void setPhotos(List<CheliangPhotoBean> photos) { this.photos = photos; }
    public void setChepaihao(String chepaihao) { this.chepaihao = chepaihao; }
    public void setCheliangleixing(String cheliangleixing) { this.cheliangleixing = cheliangleixing; }
    public void setPinpaixinghao(String pinpaixinghao) { this.pinpaixinghao = pinpaixinghao; }
    public void setShibiema(String shibiema) { this.shibiema = shibiema; }
    public void setSuoyouren(String suoyouren) { this.suoyouren = suoyouren; }
    public void setMiaoshu(String miaoshu) { this.miaoshu = miaoshu; }
}
