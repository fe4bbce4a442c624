/*
 * Immutable event carrying one team id string, which the group-creation screen reads to invite
 * members.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean;

public class TeamInfoEvent {
    private  String teamId;

    public TeamInfoEvent(String teamId){
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }
}
