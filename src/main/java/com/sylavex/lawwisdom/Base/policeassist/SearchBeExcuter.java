/*
 * Combines the shared BaseInfo with six string flags, one for each kind of information. The class
 * stores whatever strings it is given, so setting "1" on the wanted kinds and leaving the rest is
 * up to the caller.
 */
package com.sylavex.lawwisdom.Base.policeassist;

/**
 * Request to the police for information on a person subject to execution: each flag ("1" = asked)
 * chooses a kind of information.
 */
public class SearchBeExcuter {
    private BaseInfo baseInfo;
    /**
     * Flags that are never set stay null; no default such as "0" is filled in, and nothing
     * requires at least one flag to be set.
     */
    private String shenfenxinxi;
    private String zhusuxinxi;
    private String shangwangxinxi;
    private String churujingxinxi;
    private String shoujidingweixinxi;
    private String cheliangdengjixinxi;

    public void setBaseInfo(BaseInfo baseInfo) { this.baseInfo = baseInfo; }
    public void setShenfenxinxi(String shenfenxinxi) { this.shenfenxinxi = shenfenxinxi; }
    public void setZhusuxinxi(String zhusuxinxi) { this.zhusuxinxi = zhusuxinxi; }
    public void setShangwangxinxi(String shangwangxinxi) { this.shangwangxinxi = shangwangxinxi; }
    public void setChurujingxinxi(String churujingxinxi) { this.churujingxinxi = churujingxinxi; }
    public void setShoujidingweixinxi(String shoujidingweixinxi) { this.shoujidingweixinxi = shoujidingweixinxi; }
    public void setCheliangdengjixinxi(String cheliangdengjixinxi) { this.cheliangdengjixinxi = cheliangdengjixinxi; }
}
