/*
 * Holds the body for assigning a commission: one id plus a list of entries, each pairing a userId
 * with its wtrType. Callers fill it through the setters. Nothing here checks for a null id, an
 * empty list or the same user listed twice.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import java.util.List;

/**
 * Request of TASKASSIGNMENTSUBMIT: the commission id and its executors (wtrType "3" lead, "4" assistant).
 */
public class CommissionTaskAllocationBean {
    private String id;
    private List<EntrustUserListBean> entrustUserList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EntrustUserListBean> getEntrustUserList() {
        return entrustUserList;
    }

    public void setEntrustUserList(List<EntrustUserListBean> entrustUserList) {
        this.entrustUserList = entrustUserList;
    }

    /**
     * This has the same two fields as TrusteeBean.EntrustUserListBean but is a separate type, so a
     * list of one cannot be passed where the other is expected without copying.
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
