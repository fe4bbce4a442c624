// Stand-in for the NetEase IM SDK (not served): teams and their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    /** A new team of the logged-in account and the given accounts. */
    InvocationFuture<Team> createTeam(String name, String introduce, List<String> accounts);

    /** The teams the logged-in account is in. */
    InvocationFuture<List<Team>> queryTeamList();

    Team queryTeamBlock(String teamId);

    /** The member of the team, or null. */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    /** The members; none for a team not known here. */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);
}
