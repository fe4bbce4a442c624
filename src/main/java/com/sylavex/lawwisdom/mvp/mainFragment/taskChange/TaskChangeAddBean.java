/*
 * Holds one task's data as plain mutable fields: top-level strings and an int, one nested LcBean,
 * and lists of XbrsBean and FjBean entries. Every accessor reads or writes its field directly,
 * with no checks, conversion or copying. Objects therefore start with null references and a zero
 * int until a setter or a deserializer fills them. The nested static classes are holders of the
 * same kind and can be built on their own.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import java.util.List;

public class TaskChangeAddBean {

    private String id;
    /**
     * Kept apart from the zxcs string below. Nothing in this class derives one from the other, so
     * the two can disagree unless the caller sets both.
     */
    private int zxcsInt;
    private String cbrid;
    private String cbrxm;
    private String anhao;
    private String ajbs;
    private String zxcs;
    private String rwms;
    private String wcqx;
    private String fbrxm;
    private String fbrId;
    /**
     * These nested parts stay null until set, so callers reading lc, xbrs or fj must allow for
     * that.
     */
    private LcBean lc;
    private List<XbrsBean> xbrs;
    private List<FjBean> fj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getZxcsInt() {
        return zxcsInt;
    }

    public void setZxcsInt(int zxcsInt) {
        this.zxcsInt = zxcsInt;
    }

    public String getCbrid() {
        return cbrid;
    }

    public void setCbrid(String cbrid) {
        this.cbrid = cbrid;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getZxcs() {
        return zxcs;
    }

    public void setZxcs(String zxcs) {
        this.zxcs = zxcs;
    }

    public String getRwms() {
        return rwms;
    }

    public void setRwms(String rwms) {
        this.rwms = rwms;
    }

    public String getWcqx() {
        return wcqx;
    }

    public void setWcqx(String wcqx) {
        this.wcqx = wcqx;
    }

    public String getFbrxm() {
        return fbrxm;
    }

    public void setFbrxm(String fbrxm) {
        this.fbrxm = fbrxm;
    }

    public String getFbrId() {
        return fbrId;
    }

    public void setFbrId(String fbrId) {
        this.fbrId = fbrId;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's list.
     */
    public List<XbrsBean> getXbrs() {
        return xbrs;
    }

    /**
     * Stores the passed reference rather than a copy, so later changes to the caller's list show
     * up here; null is accepted.
     */
    public void setXbrs(List<XbrsBean> xbrs) {
        this.xbrs = xbrs;
    }

    public List<FjBean> getFj() {
        return fj;
    }

    public void setFj(List<FjBean> fj) {
        this.fj = fj;
    }

    /**
     * Four-field holder reached through getLc. rwlx is an int and defaults to 0, and the string
     * fields default to null.
     */
    public static class LcBean {

        private int rwlx;
        private String rwmc;
        private String fjsm;
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }

        public String getRwmc() {
            return rwmc;
        }

        public void setRwmc(String rwmc) {
            this.rwmc = rwmc;
        }

        public int getRwlx() {
            return rwlx;
        }

        public void setRwlx(int rwlx) {
            this.rwlx = rwlx;
        }
    }

    /**
     * Entry type for the xbrs list. All three fields are strings, with no checks on their content.
     */
    public static class XbrsBean {

        private String rylx;
        private String xzrid;
        private String xzrxm;

        public String getXzrxm() {
            return xzrxm;
        }

        public void setXzrxm(String xzrxm) {
            this.xzrxm = xzrxm;
        }

        public String getXzrid() {
            return xzrid;
        }

        public void setXzrid(String xzrid) {
            this.xzrid = xzrid;
        }

        public String getRylx() {
            return rylx;
        }

        public void setRylx(String rylx) {
            this.rylx = rylx;
        }
    }

    /**
     * Entry type for the fj list, holding three independent string fields.
     */
    public static class FjBean {

        private String cclj;
        private String fjlx;
        private String sslc;

        public String getSslc() {
            return sslc;
        }

        public void setSslc(String sslc) {
            this.sslc = sslc;
        }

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
