/*
 * Builds the body for appending files to a record. A caller sets the record id, sbhm and a list of
 * attachments, and each attachment carries its path, type, coordinates, place and watermark time.
 * There are only setters, so values are written here and read out only by whatever serialises the
 * object.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Files appended to an on-site forensic record (id), sent as JSON.
 */
public class CaseAttachmentBean {

    private String id;
    private String sbhm;
    private List<AttachmentsBean> attachments;

    public void setId(String id) {
        this.id = id;
    }

    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * One file with where and when it was taken.
     */
    public static class AttachmentsBean {

        private String path;
        private String type;
        /**
         * The coordinates are strings and pass through unchanged, with no range or format check.
         */
        private String lat;
        private String lng;
        private String position;
        /**
         * Kept as a string; no time format is checked here.
         */
        private String waterTime;

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setWaterTime(String waterTime) {
            this.waterTime = waterTime;
        }
    }
}
