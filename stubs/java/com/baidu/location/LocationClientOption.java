// Stand-in for the Baidu Location SDK (not served): how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    boolean openGps;
    boolean needAddress;
    int scanSpan;

    /** Android gives WGS-84 coordinates; no other system is converted here. */
    public void setCoorType(String coorType) {
    }

    /** Also use GPS, beside the network provider. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Interval between fixes in ms; below 1000 a single fix is taken. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Hight_Accuracy is the only mode: network, and GPS when opened. */
    public void setLocationMode(LocationMode mode) {
    }
}
