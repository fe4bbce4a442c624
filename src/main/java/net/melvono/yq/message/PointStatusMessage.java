/*
 * Carries one point status string, set once in the constructor and read back through its getter.
 */
package net.melvono.yq.message;

public class PointStatusMessage {
    private String pointStatus;

    public PointStatusMessage(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    public String getPointStatus() {
        return pointStatus;
    }
}
