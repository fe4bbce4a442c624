/*
 * Holds one record as a mutable value object. The outer class extends ExecuteBaseBean and stores a
 * single nested DataBean in data. DataBean has twenty-eight private fields: three int fields, one
 * wildcard List and the rest Strings, with no Object-typed fields and no tenantId field. Every
 * getter returns its field as stored, and every setter overwrites it with no validation.
 * Code-and-name pairs such as houseregistertype and houseregistertypeName are kept in step only by
 * callers.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProHouseBean extends ExecuteBaseBean {
        /**
         * Null on a fresh instance until setData runs, so code reading getData() must handle null.
         */
        private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it has no hidden reference to the wrapper and can be created alone.
     * It is not interchangeable with the same-named DataBean classes in the other beans.
     */
    public static class DataBean {

        private String id;
        private String anhao;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted and enabled are primitive int, so each reads as 0 when never set and accepts any
         * int value without a range check.
         */
        private int deleted;
        private int enabled;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * The name and the int code are set separately, and neither setter updates the other. They
         * describe the same choice only if the caller sets both; setting just the code leaves the
         * earlier name in place.
         */
        private String houseregistertypeName;
        /**
         * Primitive int, so when it is never set it reads as 0, which is indistinguishable from a
         * real code of 0.
         */
        private int houseregistertype;
        private String houseregisternumber;
        /**
         * Free text with no date parsing, so any text, including an empty string, is accepted and
         * returned as given.
         */
        private String thetimeofconstruction;
        /**
         * floor and allfloor are both free text, and nothing here relates one to the other.
         * Comparing them means parsing both first, and a floor higher than allfloor is not
         * rejected.
         */
        private String floor;
        private String registrationauthority;
        /**
         * Kept as a String, so any unit or number format in the text is preserved exactly and must
         * be parsed by the caller.
         */
        private String houseregisterarea;
        private String houseregisterbelocated;
        private String registrant;
        private String designation;
        private String guzhi;
        private String fujian;
        private String newIcon;
        /**
         * room, hall and guard are independent Strings. Any text, null or empty value is stored
         * without checks.
         */
        private String room;
        private String hall;
        private String guard;
        private String allfloor;
        /**
         * With an unbounded wildcard, elements can be read only as Object, and nothing but null
         * can be added through this type.
         */
        private List<?> xgrs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCaiwusuoyouren() {
            return caiwusuoyouren;
        }

        public void setCaiwusuoyouren(String caiwusuoyouren) {
            this.caiwusuoyouren = caiwusuoyouren;
        }

        public String getHouseregisterbelocated() {
            return houseregisterbelocated;
        }

        public void setHouseregisterbelocated(String houseregisterbelocated) {
            this.houseregisterbelocated = houseregisterbelocated;
        }

        public String getGuzhi() {
            return guzhi;
        }

        public void setGuzhi(String guzhi) {
            this.guzhi = guzhi;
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

        /**
         * Returns the stored list itself, so changes through the result alter this bean.
         */
        public List<?> getXgrs() {
            return xgrs;
        }

        /**
         * Keeps the caller's list reference rather than copying it; null is stored as is.
         */
        public void setXgrs(List<?> xgrs) {
            this.xgrs = xgrs;
        }

        public String getHouseregistertypeName() {
            return houseregistertypeName;
        }

        public void setHouseregistertypeName(String houseregistertypeName) {
            this.houseregistertypeName = houseregistertypeName;
        }

        public int getHouseregistertype() {
            return houseregistertype;
        }

        /**
         * Overwrites only the int code and leaves houseregistertypeName unchanged, so the caller
         * must update both to keep them matching.
         */
        public void setHouseregistertype(int houseregistertype) {
            this.houseregistertype = houseregistertype;
        }

        public String getHouseregisternumber() {
            return houseregisternumber;
        }

        public void setHouseregisternumber(String houseregisternumber) {
            this.houseregisternumber = houseregisternumber;
        }

        public String getThetimeofconstruction() {
            return thetimeofconstruction;
        }

        public void setThetimeofconstruction(String thetimeofconstruction) {
            this.thetimeofconstruction = thetimeofconstruction;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getRegistrationauthority() {
            return registrationauthority;
        }

        public void setRegistrationauthority(String registrationauthority) {
            this.registrationauthority = registrationauthority;
        }

        public String getHouseregisterarea() {
            return houseregisterarea;
        }

        public void setHouseregisterarea(String houseregisterarea) {
            this.houseregisterarea = houseregisterarea;
        }

        public String getRegistrant() {
            return registrant;
        }

        public void setRegistrant(String registrant) {
            this.registrant = registrant;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getGuard() {
            return guard;
        }

        public void setGuard(String guard) {
            this.guard = guard;
        }

        public String getAllfloor() {
            return allfloor;
        }

        public void setAllfloor(String allfloor) {
            this.allfloor = allfloor;
        }
    }
}
