/*
 * Holds one pending police-assistance request, passed between screens inside a Bundle as a
 * Serializable. NeedApproveInfoActivity reads it to fill its rows at once, before the full detail
 * arrives. It also takes the request's id from it when the intent carries no "id" extra.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove;

import java.io.Serializable;

/**
 * A police-assistance request waiting for approval: the case, the person, who asked when, its type and the approvers.
 */
public class NeedApproveBean implements Serializable {
    /**
     * Key of the request; the approval screen falls back to it for both the detail call and the
     * decision call.
     */
    private String id;
    private String anhao;
    private String beizhixingren;
    private String requesttime;
    private String chengbanren;
    /** 0 person info, 1 exit ban, 2 vehicle search, 3 judicial detention */
    private String type;
    /**
     * The only numeric field. The approval screen is opened for requests in state 0, and its
     * presenter sends "1" or "3" as the decision.
     */
    private int state;
    /**
     * Both approvers are shown as plain text; the later detail reply does not overwrite them.
     */
    private String diyishenpiren;
    private String diershenpiren;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getBeizhixingren() {
        return beizhixingren;
    }

    public void setBeizhixingren(String beizhixingren) {
        this.beizhixingren = beizhixingren;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public String getChengbanren() {
        return chengbanren;
    }

    public void setChengbanren(String chengbanren) {
        this.chengbanren = chengbanren;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDiyishenpiren() {
        return diyishenpiren;
    }

    public void setDiyishenpiren(String diyishenpiren) {
        this.diyishenpiren = diyishenpiren;
    }

    public String getDiershenpiren() {
        return diershenpiren;
    }

    public void setDiershenpiren(String diershenpiren) {
        this.diershenpiren = diershenpiren;
    }
}
