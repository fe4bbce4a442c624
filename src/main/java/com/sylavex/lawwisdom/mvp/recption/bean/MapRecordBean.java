/*
 * Holds a parsed reply as a tree. The outer bean adds data to the fields from ExecuteBaseBean.
 * DataBean carries the case's summary strings and a list of field records. Each record has its own
 * latitude, longitude, address and attachment paths. No field in the tree has a setter or
 * constructor argument, so values come only from parsing the reply.
 */
package com.sylavex.lawwisdom.mvp.recption.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Reply of GET_EXECUTION_TRACE: where a case was worked on outside (外勤) for the deputy's map: the field records with their places and attachments.
 */
public class MapRecordBean extends ExecuteBaseBean {
    /**
     * This stays null unless the parsed reply sets it, so check it before calling getData()
     * members.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All summary values are strings, including the visit count and the time, so parse them
         * before doing any arithmetic.
         */
        private String anhao;
        /** handler */
        private String chengbanrenName;
        /** field visits */
        private String waiqinbanlicishu;
        /** time spent in the field */
        private String waiqinbanlishichang;
        /**
         * These are the points for the map. The list is null when the reply omits it, and it may
         * be empty.
         */
        private List<ForensicRecordListBean> forensicRecordList;

        public String getAnhao() {
            return anhao;
        }

        public String getChengbanrenName() {
            return chengbanrenName;
        }

        public String getWaiqinbanlicishu() {
            return waiqinbanlicishu;
        }

        public String getWaiqinbanlishichang() {
            return waiqinbanlishichang;
        }

        public List<ForensicRecordListBean> getForensicRecordList() {
            return forensicRecordList;
        }

        /**
         * A field record: the measure, who, when, where and its files.
         */
        public static class ForensicRecordListBean {
            private String measureName;
            private String creatorName;
            private String createTime;
            /**
             * Coordinates come as text. Parse them to numbers before placing a record, and expect
             * null when a record has no position.
             */
            private String lat;
            private String lng;
            private String position;
            /**
             * This may be null when a record has no files. Each entry holds only a path.
             */
            private List<AttachmentsBean> attachments;

            public String getMeasureName() {
                return measureName;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPosition() {
                return position;
            }

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public static class AttachmentsBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
