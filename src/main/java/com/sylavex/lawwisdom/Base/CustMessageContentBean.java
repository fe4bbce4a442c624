package com.sylavex.lawwisdom.Base;

import java.util.ArrayList;

/**
 * Content of a custom chat notification that invites to a team audio/video call.
 */
public class CustMessageContentBean {
    private String teamId;
    private String room;
    private ArrayList<String> members;
    private String teamName;
    private int chatType;

    public String getTeamId() {
        return teamId;
    }

    public String getRoom() {
        return room;
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getChatType() {
        return chatType;
    }
}
