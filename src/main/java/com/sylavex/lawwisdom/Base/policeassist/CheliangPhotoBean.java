package com.sylavex.lawwisdom.Base.policeassist;

/**
 * One photo of a vehicle, sent as Base64 with its size, format and name.
 */
public class CheliangPhotoBean {
    private String neirong;
    private long daxiao;
    private String geshi;
    private String mingcheng;

    public void setNeirong(String neirong) { this.neirong = neirong; }
    public void setDaxiao(long daxiao) { this.daxiao = daxiao; }
    public void setGeshi(String geshi) { this.geshi = geshi; }
    public void setMingcheng(String mingcheng) { this.mingcheng = mingcheng; }
}
