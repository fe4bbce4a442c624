/*
 * Holds one row of a team-member removal list: the member's account, team nickname and team id,
 * plus a check flag that records whether the row is selected.
 */
package com.netease.nim.uikit.exebusiness.team.model;

/**
 * 移除群成员列表中的一项
 */
public class TeamMemberDeleteBean {
    private String account;
    private String teamNick;
    private String tid;
    /** 是否选中移除 */
    private boolean check;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only stores the flag. Nothing here updates a list or a view when it changes.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
