// Stand-in for the NetEase IM SDK (not served): a team (group).
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();

    String getName();

    String getIntroduce();
}
