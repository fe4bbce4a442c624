package com.sylavex.lawwisdom.beans;

/**
 * One entry of the staff service list: title, phone (or service hours), service time and its icon.
 */
public class StaffBean {

    private String titel;
    private String tel;
    private String serverTime;
    private int inconId;

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getInconId() {
        return inconId;
    }

    public void setInconId(int inconId) {
        this.inconId = inconId;
    }
}
