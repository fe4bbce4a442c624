/*
 * Holds one response payload: an outer object extending ExecuteBaseBean that carries a single
 * nested DataBean. The fields of DataBean mirror the keys of the sample JSON in the comment on
 * data. Each accessor only reads or writes its own field, so there is no shared state, no
 * conversion between related fields and no required call order. Field types track the sample: most
 * keys whose sample value was null are typed Object, sfyd is an int, and the remaining values are
 * Strings.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class SuperviseDetailsBean extends ExecuteBaseBean {

    /**
     * data : {"creatorId":null,"createTime":null,"modifierId":null,"modifyTime":null,"deleted":null,"tenantId":null,"enabled":null,"id":"0087ac0129814db8ab05d24cb5d14b3e","ts":null,"dbbs":null,"dbh":"11223344","dbfy":"adaeb170b1984909b532ee5a7d652dde","dblx":null,"fqfy":"adaeb170b1984909b532ee5a7d652dde","dbyq":"333333333","dbzt":"0","dbqx":"2020-08-25 00:00:00","xfsj":"2020-08-24 12:59:38","sfyd":0,"sfbd":null,"ydsj":null,"dbsj":null,"sfzf":"0","zfsj":null,"userNames":"4048ffcc5d1a49018eb0e046ab5a126b","fqfyName":"一审","dbfyName":"一审","xfsjStr":"2020-08-24","dbqxStr":"2020-08-25","shixian":null,"userId":null,"userName":null}
     * status : 200
     * message :
     */

    private DataBean data;

    /**
     * Returns null until setData runs, because the field has no initializer.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Static nested, so instances need no outer object. Fields are declared in a different order
     * from the sample comment, with id first.
     */
    public static class DataBean {
        /**
         * creatorId : null
         * createTime : null
         * modifierId : null
         * modifyTime : null
         * deleted : null
         * tenantId : null
         * enabled : null
         * id : 0087ac0129814db8ab05d24cb5d14b3e
         * ts : null
         * dbbs : null
         * dbh : 11223344
         * dbfy : adaeb170b1984909b532ee5a7d652dde
         * dblx : null
         * fqfy : adaeb170b1984909b532ee5a7d652dde
         * dbyq : 333333333
         * dbzt : 0
         * dbqx : 2020-08-25 00:00:00
         * xfsj : 2020-08-24 12:59:38
         * sfyd : 0
         * sfbd : null
         * ydsj : null
         * dbsj : null
         * sfzf : 0
         * zfsj : null
         * userNames : 4048ffcc5d1a49018eb0e046ab5a126b
         * fqfyName : 一审
         * dbfyName : 一审
         * xfsjStr : 2020-08-24
         * dbqxStr : 2020-08-25
         * shixian : null
         * userId : null
         * userName : null
         */

        private String id;
        /**
         * Typed Object because the sample value was null; whatever is stored comes back unchanged,
         * so callers must check the runtime type before casting. The other Object fields below
         * work the same way.
         */
        private Object creatorId;
        private Object createTime;
        private Object modifierId;
        private Object modifyTime;
        /**
         * deleted and enabled are Object here, unlike the int fields of the same names in
         * SuperviseDetailBean.DataBean, so an unset value reads null rather than 0.
         */
        private Object deleted;
        private Object tenantId;
        private Object enabled;
        private Object ts;
        private Object dbbs;
        private String dbh;
        private String dbfy;
        private Object dblx;
        private String fqfy;
        private String dbyq;
        /**
         * Kept as text: the sample value is the string "0", so a check must compare with "0", not
         * with the number 0. sfzf is handled the same way.
         */
        private String dbzt;
        /**
         * Full date-time text. In the sample, dbqxStr holds the same date without the time.
         * Nothing here derives one from the other, so both must be set to keep them consistent.
         * xfsj and xfsjStr follow the same split.
         */
        private String dbqx;
        private String xfsj;
        /**
         * The only primitive field: it reads 0 when never set, the same as the sample's 0, so an
         * absent value and an explicit 0 look alike.
         */
        private int sfyd;
        private Object sfbd;
        private Object ydsj;
        private Object dbsj;
        private String sfzf;
        /**
         * A String although its sample value was null, unlike the Object-typed null fields around
         * it; a null stored here reads back as null from getZfsj.
         */
        private String zfsj;
        /**
         * Holds a single String; no method here splits or parses it.
         */
        private String userNames;
        /**
         * fqfyName and dbfyName are stored apart from fqfy and dbfy, so setting one of the fqfy or
         * dbfy fields does not update its matching Name field.
         */
        private String fqfyName;
        private String dbfyName;
        private String xfsjStr;
        private String dbqxStr;
        /**
         * Object for the same reason as the other fields whose sample value was null.
         */
        private Object shixian;
        private Object userId;
        private Object userName;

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

        public Object getDbbs() {
            return dbbs;
        }

        public void setDbbs(Object dbbs) {
            this.dbbs = dbbs;
        }

        public String getDbh() {
            return dbh;
        }

        public void setDbh(String dbh) {
            this.dbh = dbh;
        }

        public String getDbfy() {
            return dbfy;
        }

        public void setDbfy(String dbfy) {
            this.dbfy = dbfy;
        }

        public Object getDblx() {
            return dblx;
        }

        public void setDblx(Object dblx) {
            this.dblx = dblx;
        }

        public String getFqfy() {
            return fqfy;
        }

        public void setFqfy(String fqfy) {
            this.fqfy = fqfy;
        }

        public String getDbyq() {
            return dbyq;
        }

        public void setDbyq(String dbyq) {
            this.dbyq = dbyq;
        }

        public String getDbzt() {
            return dbzt;
        }

        public void setDbzt(String dbzt) {
            this.dbzt = dbzt;
        }

        public String getDbqx() {
            return dbqx;
        }

        public void setDbqx(String dbqx) {
            this.dbqx = dbqx;
        }

        public String getXfsj() {
            return xfsj;
        }

        public void setXfsj(String xfsj) {
            this.xfsj = xfsj;
        }

        /**
         * Returns a primitive, so no null check is needed, unlike getSfbd below, which returns
         * null when sfbd was never set.
         */
        public int getSfyd() {
            return sfyd;
        }

        public void setSfyd(int sfyd) {
            this.sfyd = sfyd;
        }

        public Object getSfbd() {
            return sfbd;
        }

        public void setSfbd(Object sfbd) {
            this.sfbd = sfbd;
        }

        public Object getYdsj() {
            return ydsj;
        }

        public void setYdsj(Object ydsj) {
            this.ydsj = ydsj;
        }

        public Object getDbsj() {
            return dbsj;
        }

        public void setDbsj(Object dbsj) {
            this.dbsj = dbsj;
        }

        /**
         * Returns raw text, so a caller converting it with Integer.parseInt gets a
         * NumberFormatException when the value is null or not numeric.
         */
        public String getSfzf() {
            return sfzf;
        }

        public void setSfzf(String sfzf) {
            this.sfzf = sfzf;
        }

        public String getZfsj() {
            return zfsj;
        }

        public void setZfsj(String zfsj) {
            this.zfsj = zfsj;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getFqfyName() {
            return fqfyName;
        }

        public void setFqfyName(String fqfyName) {
            this.fqfyName = fqfyName;
        }

        public String getDbfyName() {
            return dbfyName;
        }

        public void setDbfyName(String dbfyName) {
            this.dbfyName = dbfyName;
        }

        public String getXfsjStr() {
            return xfsjStr;
        }

        public void setXfsjStr(String xfsjStr) {
            this.xfsjStr = xfsjStr;
        }

        public String getDbqxStr() {
            return dbqxStr;
        }

        /**
         * Stores the text with no format check, so any String is accepted, including one that
         * disagrees with dbqx.
         */
        public void setDbqxStr(String dbqxStr) {
            this.dbqxStr = dbqxStr;
        }

        public Object getShixian() {
            return shixian;
        }

        public void setShixian(Object shixian) {
            this.shixian = shixian;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Returns Object; userName and userId were null in the sample, so the type of any non-null
         * value depends only on what fills the bean.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }
    }
}
