package com.sylavex.lawwisdom.mvp.mainService;

/**
 * The last position of the device found by MainReportService. Readers lock on
 * MainReportService.positionHold so that address and coordinates belong to the same fix.
 */
public class PositionHold {
    public static String addressstr = "";
    public static double latitude;
    public static double longitude;
}
