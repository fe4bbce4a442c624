package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Body of the request that binds forensic attachments to cases: where they were taken (lat, lng,
 * position), the device number, the measure type, the case ids and the attachment ids.
 */
public class RelateBeanJson {

    private String lat;
    private String lng;
    private String position;
    private String sbhm;
    private String measureType;
    private List<String> ajbsList;
    private List<String> attachmentIds;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public void setAjbsList(List<String> ajbsList) {
        this.ajbsList = ajbsList;
    }

    public void setAttachmentIds(List<String> attachmentIds) {
        this.attachmentIds = attachmentIds;
    }
}
