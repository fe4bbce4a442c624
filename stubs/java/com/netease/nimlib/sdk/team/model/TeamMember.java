// Stand-in for the NetEase IM SDK (not served): an account in a team.
package com.netease.nimlib.sdk.team.model;

public interface TeamMember {
    String getTid();

    String getAccount();

    /** The member's name as given to UserService, or null. */
    String getTeamNick();
}
