/*
 * Holds one record inside an ExecuteBaseBean subtype through a single nested DataBean, the widest
 * of these records: identity, audit and flag fields, then descriptive and vehicle-related strings.
 * It has two int codes, each with its own String name. Setters only assign, so the code and its
 * name can drift apart unless both are set together. The outer data is null until setData is
 * called, and unset nested fields read null or 0.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProtTransportationBean extends ExecuteBaseBean {

    /**
     * Null until setData runs, so getData callers must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the reference as given, without copying the DataBean.
        this.data = data;
    }

    /**
     * Static nested, so it can be created independently and then attached.
     */
    public static class DataBean {
        private String id;
        /**
         * ts and tenantId are Object, accepting any value type, so a reader must check the runtime
         * type before casting.
         */
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted and enabled are int: both read 0 when never set, so an explicit 0 and an unset
         * value look the same.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anhao;
        private String anjianbiaoshi;
        /**
         * zhengzhaotype and zhengzhaotypeName are stored separately; changing the int leaves the
         * name untouched, so set both to keep them matching.
         */
        private int zhengzhaotype;
        private String zhengzhaotypeName;
        private String zhengzhaohaoma;
        private String mingcheng;
        private String jiliangdanwei;
        /**
         * shuliang and guzhi are text, so values pass through unparsed and unchecked, and
         * jiliangdanwei is held independently of shuliang.
         */
        private String shuliang;
        private String guzhi;
        /**
         * A second, separate code and name pair: type is an int that defaults to 0, and typeName
         * is not derived from it.
         */
        private int type;
        private String typeName;
        private String caiwusuoyouren;
        /**
         * These vehicle fields, including zhuceriqi, are all plain Strings, so no date or format
         * parsing takes place and any text or null is accepted.
         */
        private String cheliangtype;
        private String cheliangpaizhao;
        private String shiyongxingzhi;
        private String cheliangpinpai;
        private String fadongjixinghao;
        private String zhuceriqi;
        private String fujian;
        private String newIcon;
        /**
         * Wildcard list: elements come out as Object and only null can be added through this
         * reference, so it is replaced whole via setXgrs.
         */
        private List<?> xgrs;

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

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public int getZhengzhaotype() {
            return zhengzhaotype;
        }

        public void setZhengzhaotype(int zhengzhaotype) {
            this.zhengzhaotype = zhengzhaotype;
        }

        public String getZhengzhaotypeName() {
            return zhengzhaotypeName;
        }

        public void setZhengzhaotypeName(String zhengzhaotypeName) {
            this.zhengzhaotypeName = zhengzhaotypeName;
        }

        public String getZhengzhaohaoma() {
            return zhengzhaohaoma;
        }

        public void setZhengzhaohaoma(String zhengzhaohaoma) {
            this.zhengzhaohaoma = zhengzhaohaoma;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getJiliangdanwei() {
            return jiliangdanwei;
        }

        public void setJiliangdanwei(String jiliangdanwei) {
            this.jiliangdanwei = jiliangdanwei;
        }

        public String getShuliang() {
            return shuliang;
        }

        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }

        public String getGuzhi() {
            return guzhi;
        }

        public void setGuzhi(String guzhi) {
            this.guzhi = guzhi;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            // Any int is accepted, including codes that typeName has no entry for.
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCaiwusuoyouren() {
            return caiwusuoyouren;
        }

        public void setCaiwusuoyouren(String caiwusuoyouren) {
            this.caiwusuoyouren = caiwusuoyouren;
        }

        public String getCheliangtype() {
            return cheliangtype;
        }

        public void setCheliangtype(String cheliangtype) {
            this.cheliangtype = cheliangtype;
        }

        public String getCheliangpaizhao() {
            return cheliangpaizhao;
        }

        public void setCheliangpaizhao(String cheliangpaizhao) {
            this.cheliangpaizhao = cheliangpaizhao;
        }

        public String getShiyongxingzhi() {
            return shiyongxingzhi;
        }

        public void setShiyongxingzhi(String shiyongxingzhi) {
            this.shiyongxingzhi = shiyongxingzhi;
        }

        public String getCheliangpinpai() {
            return cheliangpinpai;
        }

        public void setCheliangpinpai(String cheliangpinpai) {
            this.cheliangpinpai = cheliangpinpai;
        }

        public String getFadongjixinghao() {
            return fadongjixinghao;
        }

        public void setFadongjixinghao(String fadongjixinghao) {
            this.fadongjixinghao = fadongjixinghao;
        }

        public String getZhuceriqi() {
            return zhuceriqi;
        }

        public void setZhuceriqi(String zhuceriqi) {
            // Stored exactly as given; ordering or comparing these dates needs parsing by the
            // caller.
            this.zhuceriqi = zhuceriqi;
        }

        public String getFujian() {
            return fujian;
        }

        public void setFujian(String fujian) {
            this.fujian = fujian;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(String newIcon) {
            this.newIcon = newIcon;
        }

        public List<?> getXgrs() {
            return xgrs;
        }

        public void setXgrs(List<?> xgrs) {
            // Stores the passed list reference itself, so the caller and this bean share the same
            // list.
            this.xgrs = xgrs;
        }
    }
}
