/*
 * Holds one task record's details as plain nested data: the outer class wraps a single DataBean,
 * which carries the record's own fields, one BlBean under bl and a list of FjBean under fj. Each
 * field has a getter and setter that store or return it as is, with no checks, conversion or
 * copying, so the classes carry no logic and no order of calls matters. Fields typed Object hold
 * whatever value was assigned and must be cast by the reader.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Adds only the data payload to what ExecuteBaseBean already provides.
 */
public class EvaDetailsBean extends ExecuteBaseBean {

    /**
     * Stays null until setData is called, so readers of getData must check it before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; the caller's DataBean object is kept, not copied, so
     * later changes to it show here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The record itself; String and Object fields default to null and int fields to 0 when never
     * set, so a zero does not prove that a value was supplied.
     */
    public static class DataBean {

        private String id;
        /**
         * An int here, while BlBean and FjBean keep their own enabled as Object.
         */
        private int enabled;
        private String rwbh;
        private String fybm;
        private String anhao;
        private String ajbs;
        private String cbrid;
        /**
         * Kept as an int, unlike the String status that WaitTransactOfCourtAdapter reads from its
         * list records, so that adapter's "1" to "5" string matching does not apply to this field
         * without conversion.
         */
        private int rwzt;
        private String rwms;
        private String fbsj;
        private String fbrxm;
        private String fbrId;
        private String czsj;
        private String dqczrId;
        private String dqczrxm;
        /**
         * zxcsInt and zxcs are two independent fields; setting one never updates the other, so the
         * caller decides which form to fill and keeps them consistent.
         */
        private int zxcsInt;
        private String zxcs;
        /**
         * This and the following Object fields hold whatever value was assigned, so readers must
         * check the runtime type before casting.
         */
        private Object bljg;
        private Object blsj;
        private Object blqk;
        /**
         * star and plsm are Object here but String inside BlBean; the two copies are separate
         * fields and are not synchronized.
         */
        private Object star;
        private Object plsm;
        private Object wczt;
        /**
         * wcqx is a String, while wcqxDate is a separate Object field; neither is derived from the
         * other.
         */
        private String wcqx;
        private Object fjsm;
        private String cbrxm;
        private Object readnumber;
        /**
         * bljg, blsj and blqk above are separate from the same-named fields inside bl, where bljg
         * is an int and blsj and blqk are Strings; no code here copies between them.
         */
        private BlBean bl;
        private Object lc;
        /**
         * An Object, so a numeric test such as urge greater than zero needs a cast or conversion
         * first.
         */
        private Object urge;
        private Object zbrxm;
        private Object wcqxDate;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * An int defaulting to 0 when never set, while BlBean and FjBean hold deleted as Object.
         */
        private int deleted;
        private Object tenantId;
        private Object ts;
        private Object sysj;
        private Object xzrid;
        /**
         * The typed attachment list; BlBean has its own fj, held only as an Object.
         */
        private List<FjBean> fj;

        /**
         * id is a String here and in both nested classes, and is never parsed.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accessors are not in field order, but each still reads or writes only its own field.
         */
        public Object getTs() {
            return ts;
        }

        public void setTs(Object ts) {
            this.ts = ts;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifierId() {
            return modifierId;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Returns 0 when never set, the same value as an explicit 0.
         */
        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }
        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getRwbh() {
            return rwbh;
        }

        public void setRwbh(String rwbh) {
            this.rwbh = rwbh;
        }

        public String getFybm() {
            return fybm;
        }

        public void setFybm(String fybm) {
            this.fybm = fybm;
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

        public String getCbrxm() {
            return cbrxm;
        }

        public void setCbrxm(String cbrxm) {
            this.cbrxm = cbrxm;
        }

        /**
         * Returns 0 if never set, which callers cannot tell apart from an assigned status of 0.
         */
        public int getRwzt() {
            return rwzt;
        }

        public void setRwzt(int rwzt) {
            this.rwzt = rwzt;
        }

        public String getCbrid() {
            return cbrid;
        }

        public void setCbrid(String cbrid) {
            this.cbrid = cbrid;
        }

        public String getRwms() {
            return rwms;
        }

        public void setRwms(String rwms) {
            this.rwms = rwms;
        }

        /**
         * May be null; WaitTransactOfCourtAdapter checks its own record's wcqx for null before
         * passing it to getDays.
         */
        public String getWcqx() {
            return wcqx;
        }

        public void setWcqx(String wcqx) {
            this.wcqx = wcqx;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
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

        public String getDqczrId() {
            return dqczrId;
        }

        public void setDqczrId(String dqczrId) {
            this.dqczrId = dqczrId;
        }

        public String getCzsj() {
            return czsj;
        }

        public void setCzsj(String czsj) {
            this.czsj = czsj;
        }

        public String getDqczrxm() {
            return dqczrxm;
        }

        public void setDqczrxm(String dqczrxm) {
            this.dqczrxm = dqczrxm;
        }

        /**
         * Reads only the int copy; getZxcs below returns the separate String copy.
         */
        public int getZxcsInt() {
            return zxcsInt;
        }

        public void setZxcsInt(int zxcsInt) {
            this.zxcsInt = zxcsInt;
        }

        /**
         * May be null even when zxcsInt is non-zero, since the two are set independently.
         */
        public String getZxcs() {
            return zxcs;
        }

        public void setZxcs(String zxcs) {
            this.zxcs = zxcs;
        }

        public Object getReadnumber() {
            return readnumber;
        }

        public void setReadnumber(Object readnumber) {
            this.readnumber = readnumber;
        }

        public Object getBlsj() {
            return blsj;
        }

        public void setBlsj(Object blsj) {
            this.blsj = blsj;
        }

        public Object getBlqk() {
            return blqk;
        }

        public void setBlqk(Object blqk) {
            this.blqk = blqk;
        }

        /**
         * Returns the flat Object value, not bl's int bljg.
         */
        public Object getBljg() {
            return bljg;
        }

        public void setBljg(Object bljg) {
            this.bljg = bljg;
        }

        /**
         * Returns the value as assigned; the caller must cast it.
         */
        public Object getUrge() {
            return urge;
        }

        public void setUrge(Object urge) {
            this.urge = urge;
        }

        public Object getZbrxm() {
            return zbrxm;
        }

        public void setZbrxm(Object zbrxm) {
            this.zbrxm = zbrxm;
        }

        /**
         * Returns the raw Object; nothing converts it from wcqx.
         */
        public Object getWcqxDate() {
            return wcqxDate;
        }

        public void setWcqxDate(Object wcqxDate) {
            this.wcqxDate = wcqxDate;
        }

        public Object getWczt() {
            return wczt;
        }

        public void setWczt(Object wczt) {
            this.wczt = wczt;
        }

        public Object getFjsm() {
            return fjsm;
        }

        public void setFjsm(Object fjsm) {
            this.fjsm = fjsm;
        }

        /**
         * An Object here, whereas bl.getStar returns a String.
         */
        public Object getStar() {
            return star;
        }

        public void setStar(Object star) {
            this.star = star;
        }

        public Object getPlsm() {
            return plsm;
        }

        public void setPlsm(Object plsm) {
            this.plsm = plsm;
        }

        public Object getXzrid() {
            return xzrid;
        }

        public void setXzrid(Object xzrid) {
            this.xzrid = xzrid;
        }

        public Object getLc() {
            return lc;
        }

        public void setLc(Object lc) {
            this.lc = lc;
        }

        /**
         * Null when no nested record was set, so check it before reading its fields.
         */
        public BlBean getBl() {
            return bl;
        }

        /**
         * Stores the reference itself, so later changes to the passed BlBean are visible through
         * getBl.
         */
        public void setBl(BlBean bl) {
            this.bl = bl;
        }

        public Object getSysj() {
            return sysj;
        }

        public void setSysj(Object sysj) {
            this.sysj = sysj;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean; null if never set.
         */
        public List<FjBean> getFj() {
            return fj;
        }

        /**
         * Keeps the caller's list reference rather than copying it.
         */
        public void setFj(List<FjBean> fj) {
            this.fj = fj;
        }

        /**
         * A nested record with its own id and sourceId; several of its fields share names with
         * DataBean but have different types, so values must be moved between the two explicitly.
         */
        public static class BlBean {
            private String id;
            private Object creatorId;
            private Object createTime;
            private Object modifierId;
            private Object modifyTime;
            /**
             * The audit fields here are all Object, unlike DataBean, where deleted and enabled are
             * int.
             */
            private Object deleted;
            private Object tenantId;
            private Object enabled;
            private String sourceId;
            /**
             * lng and lat are Strings, so any numeric use needs parsing, which fails on null,
             * empty or malformed text.
             */
            private String lng;
            private String lat;
            private String wzsm;
            private String blsj;
            private String blqk;
            private String blrxm;
            private String blrId;
            private String star;
            private String plsm;
            /**
             * The only int field here; 0 when never set.
             */
            private int bljg;
            /**
             * An Object here, whereas DataBean's fj is a typed List of FjBean.
             */
            private Object fj;
            private Object cq;
            private Object fjsm;
            private Object ts;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getTs() {
                return ts;
            }

            public void setTs(Object ts) {
                this.ts = ts;
            }

            public Object getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getModifierId() {
                return modifierId;
            }

            public void setModifierId(Object modifierId) {
                this.modifierId = modifierId;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getDeleted() {
                return deleted;
            }

            public void setDeleted(Object deleted) {
                this.deleted = deleted;
            }

            public Object getTenantId() {
                return tenantId;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            public Object getEnabled() {
                return enabled;
            }

            public void setEnabled(Object enabled) {
                this.enabled = enabled;
            }
            /**
             * Returns null when never set.
             */
            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            /**
             * Returns the stored text unchanged; no format is enforced.
             */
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

            public String getWzsm() {
                return wzsm;
            }

            public void setWzsm(String wzsm) {
                this.wzsm = wzsm;
            }

            /**
             * Returns the String copy, separate from DataBean's Object blsj.
             */
            public String getBlsj() {
                return blsj;
            }

            public void setBlsj(String blsj) {
                this.blsj = blsj;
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

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getPlsm() {
                return plsm;
            }

            public void setPlsm(String plsm) {
                this.plsm = plsm;
            }

            /**
             * Returns 0 when never set.
             */
            public int getBljg() {
                return bljg;
            }

            public void setBljg(int bljg) {
                this.bljg = bljg;
            }

            /**
             * The caller must check the runtime type before casting.
             */
            public Object getFj() {
                return fj;
            }

            public void setFj(Object fj) {
                this.fj = fj;
            }

            public Object getCq() {
                return cq;
            }

            public void setCq(Object cq) {
                this.cq = cq;
            }

            public Object getFjsm() {
                return fjsm;
            }

            public void setFjsm(Object fjsm) {
                this.fjsm = fjsm;
            }
        }

        /**
         * One attachment entry in DataBean's fj list; distinct from FlowDealWithBean's nested
         * FjBean, which holds fjlx as a String, so imports must name the right one.
         */
        public static class FjBean {
            private String id;
            private Object creatorId;
            private Object createTime;
            private Object modifierId;
            private Object modifyTime;
            private Object deleted;
            private Object tenantId;
            private Object enabled;
            private String sourceId;
            /**
             * cclj is a String returned unchanged.
             */
            private String cclj;
            /**
             * fjlx and sslc are ints defaulting to 0 when never set.
             */
            private int fjlx;
            private int sslc;
            private Object ts;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getTs() {
                return ts;
            }

            public void setTs(Object ts) {
                this.ts = ts;
            }

            public Object getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getModifierId() {
                return modifierId;
            }

            public void setModifierId(Object modifierId) {
                this.modifierId = modifierId;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getDeleted() {
                return deleted;
            }

            public void setDeleted(Object deleted) {
                this.deleted = deleted;
            }

            public Object getTenantId() {
                return tenantId;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            public Object getEnabled() {
                return enabled;
            }

            public void setEnabled(Object enabled) {
                this.enabled = enabled;
            }

            /**
             * Returns 0 when never set, which cannot be told apart from an assigned 0.
             */
            public int getSslc() {
                return sslc;
            }

            public void setSslc(int sslc) {
                this.sslc = sslc;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public String getCclj() {
                return cclj;
            }

            public void setCclj(String cclj) {
                this.cclj = cclj;
            }

            /**
             * Returns the int fjlx; the same-named field in FlowDealWithBean's FjBean is a String.
             */
            public int getFjlx() {
                return fjlx;
            }

            public void setFjlx(int fjlx) {
                this.fjlx = fjlx;
            }
        }
    }
}
