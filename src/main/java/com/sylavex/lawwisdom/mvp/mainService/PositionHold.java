package com.sylavex.lawwisdom.mvp.mainService;

/**
 * The last position of the device found by MainReportService. Readers lock on
 * MainReportService.positionHold so that address and coordinates belong to the same fix.
 */
public class PositionHold {
    public static String addressstr = "";
    /** Kept as text, as the screens send and parse it; "0.0" until the first fix. */
    public static String latitude = "0.0";
    public static String longitude = "0.0";
}
