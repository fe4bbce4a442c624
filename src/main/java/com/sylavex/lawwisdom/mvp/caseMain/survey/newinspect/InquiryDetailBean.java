/*
 * Maps the reply holding one property survey record. getData returns a flat DataBean of text
 * fields plus a list of FjListBean attachments, each with a file path and a chain state. Every
 * scalar arrives as a String, counts and coordinates included, and only getters are shown.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_CTCKDC_DETAIL: one property survey record with its attachments.
 */
public class InquiryDetailBean extends GetBaseBean {
    /**
     * Null when the reply has no data object; callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lsh;
        private String bdcr;
        private String bdcrxm;
        private String dcdd;
        private String dcsj;
        private String xzdwlb;
        private String xzdcyy;
        private String dcnr;
        private String sfyjg;
        private String dcjgnr;
        private String sfycc;
        private String autoperform;
        /**
         * Kept as text like the other fields; a caller wanting a number parses it, and
         * Integer.parseInt throws on a null or blank value.
         */
        private String performcount;
        private String performtype;
        private String performattachment;
        private String position;
        /**
         * Latitude and longitude stay text as well; Double.parseDouble throws on null or blank, so
         * check them before converting.
         */
        private String lat;
        private String lng;
        /**
         * Null when the record has no attachment list; each entry carries its own state, so one
         * record can mix chained and unchained files.
         */
        private List<FjListBean> fjList;

        public String getLsh() {
            return lsh;
        }

        public String getBdcr() {
            return bdcr;
        }

        public String getBdcrxm() {
            return bdcrxm;
        }

        public String getDcdd() {
            return dcdd;
        }

        public String getDcsj() {
            return dcsj;
        }

        public String getXzdwlb() {
            return xzdwlb;
        }

        public String getXzdcyy() {
            return xzdcyy;
        }

        public String getDcnr() {
            return dcnr;
        }

        public String getSfyjg() {
            return sfyjg;
        }

        public String getDcjgnr() {
            return dcjgnr;
        }

        public String getSfycc() {
            return sfycc;
        }

        public String getAutoperform() {
            return autoperform;
        }

        public String getPerformcount() {
            return performcount;
        }

        public String getPerformtype() {
            return performtype;
        }

        public String getPerformattachment() {
            return performattachment;
        }

        public String getPosition() {
            return position;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<FjListBean> getFjList() {
            return fjList;
        }

        public static class FjListBean {
            private String path;
            /** "Y" on the block chain */
            private String state;

            public String getPath() {
                return path;
            }

            public String getState() {
                return state;
            }
        }
    }
}
