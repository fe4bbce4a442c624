package com.sylavex.lawwisdom.Base;

/**
 * Login handed (as JSON) to the duty app when the home screen opens it.
 */
public class MeetingCase {
    private String username;
    private String pwd;
    private String token;

    public void setUsername(String username) { this.username = username; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public void setToken(String token) { this.token = token; }
}
