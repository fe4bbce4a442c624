package com.sylavex.lawwisdom.mvp.showcourt.bean;

import java.io.Serializable;

/**
 * A court with its position, for showing several courts on a map.
 */
public class CourtBean implements Serializable {
    public String courtId;
    public String courtName;
    public double latitude;
    public double longitude;
}
