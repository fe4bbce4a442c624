/*
 * Holds the fields every police-assistance request shares, including a list of WenShu entries;
 * JudicialDetention, SearchBeExcuter and SearchCarAssist each keep one in their baseInfo field.
 * The class has setters only, so callers fill it field by field and nothing here reads the values
 * back or checks them.
 */
package com.sylavex.lawwisdom.Base.policeassist;

import java.util.List;

/**
 * The person and case of a request for police assistance (immigration, detention, vehicle),
 * sent to the server as JSON.
 */
public class BaseInfo {
    private String anhao;
    private String anjianbiaoshi;
    private String beizhixingren;
    private String shenfenzhenghaoma;
    private String dengjizhuzhi;
    /**
     * Kept as a plain String; no date format is checked or applied here.
     */
    private String requesttime;
    private String createBy;
    private List<WenShu> wenShuList;

    public void setAnhao(String anhao) { this.anhao = anhao; }
    public void setAnjianbiaoshi(String anjianbiaoshi) { this.anjianbiaoshi = anjianbiaoshi; }
    public void setBeizhixingren(String beizhixingren) { this.beizhixingren = beizhixingren; }
    public void setShenfenzhenghaoma(String shenfenzhenghaoma) { this.shenfenzhenghaoma = shenfenzhenghaoma; }
    public void setDengjizhuzhi(String dengjizhuzhi) { this.dengjizhuzhi = dengjizhuzhi; }
    public void setRequesttime(String requesttime) { this.requesttime = requesttime; }
    public void setCreateBy(String createBy) { this.createBy = createBy; }
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list also
     * show up here.
     */
    public void setWenShuList(List<WenShu> wenShuList) { this.wenShuList = wenShuList; }
}
