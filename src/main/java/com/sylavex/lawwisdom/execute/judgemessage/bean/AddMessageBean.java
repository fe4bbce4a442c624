/*
 * Plain mutable holder for six string values: anjianbiaoshi, anhao, content, toUid, creatorName
 * and ipone. Each getter returns exactly what its setter last stored. Nothing is validated,
 * trimmed or converted, and every field stays null until its setter is called, so code reading it
 * must handle null.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

public class AddMessageBean {

        private String anjianbiaoshi;
        private String anhao;
        private String content;
        private String toUid;
        private String creatorName;
        private String ipone;

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getIpone() {
        return ipone;
    }

    public void setIpone(String ipone) {
        this.ipone = ipone;
    }
}
