/*
 * Holds five independent string fields, specialId, yqId, superviseId, messType and status, read
 * and written through plain accessors with no checks or defaults, so any field never set stays
 * null.
 */
package net.melvono.yq.bean;

public class NotificationContentBean {

    private String specialId;
    private String yqId;
    private String superviseId;
    /**
     * messType and status are free text, and nothing here limits them to known values.
     */
    private String messType;
    private String status;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getYqId() {
        return yqId;
    }

    public void setYqId(String yqId) {
        this.yqId = yqId;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(String superviseId) {
        this.superviseId = superviseId;
    }

    public String getMessType() {
        return messType;
    }

    public void setMessType(String messType) {
        this.messType = messType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
