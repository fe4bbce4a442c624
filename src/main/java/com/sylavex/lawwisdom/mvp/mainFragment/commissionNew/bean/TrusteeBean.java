/*
 * Mutable request model for creating a commission, filled field by field through the setters and
 * carrying the executor list. The fields fall into groups: wtNumber, ajbs and ah; the stFile and
 * stFileContent pair; a wtfy group and a stfy group, each with a date; and the entrusted name,
 * content and term. All values are plain strings with no checks, so empty, null or badly formatted
 * values pass through this class as set.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import java.util.List;

/**
 * Request of CREATEENTRUST: a new commission to another court, with its executors (wtrType "3" lead, "4" assistant).
 */
public class TrusteeBean {
    /**
     * These three are independent strings with no link checked between them.
     */
    private String wtNumber;
    private String ajbs;
    private String ah;
    /**
     * stFile and stFileContent are set separately. Nothing keeps them consistent, so set both
     * together when either changes.
     */
    private String stFile;
    private String stFileContent;
    /**
     * The wtfy group has a code, a name, and a Cbr id, name and mobile.
     */
    private String wtfy;
    private String wtfyName;
    private String wtfyCbrId;
    private String wtfyCbrName;
    private String wtfyCbrMobile;
    /**
     * A free-form string. Its date format is not checked here, and the same holds for stDate.
     */
    private String wtDate;
    /**
     * The stfy group has a code, a name and only a Cbr mobile. Unlike the wtfy group, it has no
     * Cbr id or Cbr name field.
     */
    private String stfy;
    private String stfyName;
    private String stfyCbrMobile;
    private String stDate;
    private String entrustedName;
    private String entrustedContent;
    private String entrustedTerm;
    /**
     * A null list and an empty list are both accepted by the setter. The element type is this
     * class's own EntrustUserListBean, not the one nested in CommissionTaskAllocationBean.
     */
    private List<EntrustUserListBean> entrustUserList;

    public String getWtNumber() {
        return wtNumber;
    }

    public void setWtNumber(String wtNumber) {
        this.wtNumber = wtNumber;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getStFile() {
        return stFile;
    }

    public void setStFile(String stFile) {
        this.stFile = stFile;
    }

    public String getStFileContent() {
        return stFileContent;
    }

    public void setStFileContent(String stFileContent) {
        this.stFileContent = stFileContent;
    }

    public String getWtfy() {
        return wtfy;
    }

    public void setWtfy(String wtfy) {
        this.wtfy = wtfy;
    }

    public String getWtfyName() {
        return wtfyName;
    }

    public void setWtfyName(String wtfyName) {
        this.wtfyName = wtfyName;
    }

    public String getWtfyCbrId() {
        return wtfyCbrId;
    }

    public void setWtfyCbrId(String wtfyCbrId) {
        this.wtfyCbrId = wtfyCbrId;
    }

    public String getWtfyCbrName() {
        return wtfyCbrName;
    }

    public void setWtfyCbrName(String wtfyCbrName) {
        this.wtfyCbrName = wtfyCbrName;
    }

    public String getWtfyCbrMobile() {
        return wtfyCbrMobile;
    }

    public void setWtfyCbrMobile(String wtfyCbrMobile) {
        this.wtfyCbrMobile = wtfyCbrMobile;
    }

    public String getWtDate() {
        return wtDate;
    }

    public void setWtDate(String wtDate) {
        this.wtDate = wtDate;
    }

    public String getStfy() {
        return stfy;
    }

    public void setStfy(String stfy) {
        this.stfy = stfy;
    }

    public String getStfyName() {
        return stfyName;
    }

    public void setStfyName(String stfyName) {
        this.stfyName = stfyName;
    }

    public String getStfyCbrMobile() {
        return stfyCbrMobile;
    }

    public void setStfyCbrMobile(String stfyCbrMobile) {
        this.stfyCbrMobile = stfyCbrMobile;
    }

    public String getStDate() {
        return stDate;
    }

    public void setStDate(String stDate) {
        this.stDate = stDate;
    }

    public String getEntrustedName() {
        return entrustedName;
    }

    public void setEntrustedName(String entrustedName) {
        this.entrustedName = entrustedName;
    }

    public String getEntrustedContent() {
        return entrustedContent;
    }

    public void setEntrustedContent(String entrustedContent) {
        this.entrustedContent = entrustedContent;
    }

    public String getEntrustedTerm() {
        return entrustedTerm;
    }

    public void setEntrustedTerm(String entrustedTerm) {
        this.entrustedTerm = entrustedTerm;
    }

    public List<EntrustUserListBean> getEntrustUserList() {
        return entrustUserList;
    }

    public void setEntrustUserList(List<EntrustUserListBean> entrustUserList) {
        this.entrustUserList = entrustUserList;
    }

    /**
     * One executor entry. It stores only a userId and a wtrType string, with no check on which
     * codes are used or how many leads appear.
     */
    public static class EntrustUserListBean {
        private String userId;
        private String wtrType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWtrType() {
            return wtrType;
        }

        public void setWtrType(String wtrType) {
            this.wtrType = wtrType;
        }
    }
}
