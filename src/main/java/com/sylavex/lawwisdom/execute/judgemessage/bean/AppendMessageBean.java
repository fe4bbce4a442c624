/*
 * Plain mutable holder for five string values: pid, content, toUid and the two flags isappend and
 * isback. The flags are kept as text rather than booleans. Whatever string a caller sets is passed
 * through unchanged, so any test on them must compare strings. All fields are null until set.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

public class AppendMessageBean {
    private String pid;
    private String isappend;
    private String content;
    private String isback;
    private String toUid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIsappend() {
        return isappend;
    }

    public void setIsappend(String isappend) {
        this.isappend = isappend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsback() {
        return isback;
    }

    public void setIsback(String isback) {
        this.isback = isback;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }
}
