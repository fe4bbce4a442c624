/*
 * Holds one processing submission as plain nested data: an id, an ExRwlzBlBean with the processing
 * fields and its attachment list, and an LcBean with a single fjsm text. Fields are stored and
 * returned as is, with no checks or copying, and unlike the other beans here it does not extend
 * ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import java.util.List;

public class FlowDealWithBean{
    /**
     * Public as well as exposed through getId and setId, so it can be changed directly without the
     * setter.
     */
    public String id;

    /**
     * Null until set; getExRwlzBl returns the stored reference itself.
     */
    private ExRwlzBlBean exRwlzBl;

    private LcBean lc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExRwlzBlBean getExRwlzBl() {
        return exRwlzBl;
    }

    public void setExRwlzBl(ExRwlzBlBean exRwlzBl) {
        this.exRwlzBl = exRwlzBl;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    /**
     * Every field here is a String, including bljg, which EvaDetailsBean's BlBean holds as an int,
     * so values moved between the two need conversion.
     */
    public static class ExRwlzBlBean {

        private String blsj;
        private String bljg;
        private String blqk;
        private String blrxm;
        private String blrId;
        /**
         * lng and lat need parsing before any numeric use, which fails on null or malformed text.
         */
        private String lng;
        private String lat;
        private String wzsm;
        private List<FjBean> fj;

        public String getWzsm() {
            return wzsm;
        }

        public void setWzsm(String wzsm) {
            this.wzsm = wzsm;
        }

        public String getBlsj() {
            return blsj;
        }

        public void setBlsj(String blsj) {
            this.blsj = blsj;
        }

        public String getBljg() {
            return bljg;
        }

        public void setBljg(String bljg) {
            this.bljg = bljg;
        }

        public String getBlqk() {
            return blqk;
        }

        public void setBlqk(String blqk) {
            this.blqk = blqk;
        }

        public String getBlrxm() {
            return blrxm;
        }

        public void setBlrxm(String blrxm) {
            this.blrxm = blrxm;
        }

        public String getBlrId() {
            return blrId;
        }

        public void setBlrId(String blrId) {
            this.blrId = blrId;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this bean.
         */
        public List<FjBean> getFj() {
            return fj;
        }

        public void setFj(List<FjBean> fj) {
            this.fj = fj;
        }



        /**
         * Separate from EvaDetailsBean's FjBean: it has only fjlx and cclj, with fjlx as a String
         * instead of an int.
         */
        public static class FjBean {

            private String fjlx;
            private String cclj;

            public String getFjlx() {
                return fjlx;
            }

            public void setFjlx(String fjlx) {
                this.fjlx = fjlx;
            }

            public String getCclj() {
                return cclj;
            }

            public void setCclj(String cclj) {
                this.cclj = cclj;
            }
        }
    }

    /**
     * Holds only fjsm as a String, whereas EvaDetailsBean keeps its lc as an untyped Object.
     */
    public static class LcBean {

        private String fjsm;

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }
    }
}
