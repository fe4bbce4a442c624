/*
 * Parses one level of the organisation tree into a list of nodes. A node may be a court, a
 * department or a person. The same DataBean is the record type of several other replies in this
 * package: the name searches, the news focus tree and MFContactsBean. Most of its fields are only
 * read after parsing. Four flags also have setters, so screens can mark a parsed row as a common
 * contact, ticked, or picked elsewhere without building a new object.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/addressListController/getUserTreeByIdForApp: the courts, departments or people one level below a node of the organisation tree.
 */
public class ExcueMFContactsBean extends ExecuteBaseBean {
    /**
     * Stays null when the reply has no data array, so callers check it before walking the nodes.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A court, department (type tells the level) or person; code is its key.
     */
    public static class DataBean {
        /**
         * The node's key as the server sends it; for a person it can differ from id, so callers
         * choose the one the next request needs.
         */
        private String code;
        private String id;
        private String name;
        private String loginName;
        private String courtId;
        private String courtName;
        private String courtCodeNew;
        private String officeName;
        private String abbreviate;
        private String grade;
        /**
         * The level of the node, which decides whether it is drawn as a court, a department or a
         * person row.
         */
        private int type;
        private int total;
        /**
         * Number of members online, kept beside total so a group row can show online against all.
         */
        private int onlineCount;
        /** "1" when the user follows this court's news */
        private String isFocus;
        /**
         * Primitive flags such as this read false when the reply omits them.
         */
        private boolean online;
        private boolean duty;
        private boolean commonUser;
        /**
         * Not from the server in any shown use: set through setChecked to record a tick made on
         * the device.
         */
        private boolean checked;
        private boolean other;
        private boolean otherHaveselect;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getCourtCodeNew() {
            return courtCodeNew;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getAbbreviate() {
            return abbreviate;
        }

        public String getGrade() {
            return grade;
        }

        public int getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isDuty() {
            return duty;
        }

        public boolean isCommonUser() {
            return commonUser;
        }

        /**
         * Lets a screen mark a row as already a common contact after comparing it with the user's
         * own list.
         */
        public void setCommonUser(boolean commonUser) {
            this.commonUser = commonUser;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isOther() {
            return other;
        }

        /**
         * Marks a row picked on another screen; isOther lets the list skip changes to it.
         */
        public void setOther(boolean other) {
            this.other = other;
        }

        public boolean isOtherHaveselect() {
            return otherHaveselect;
        }

        /**
         * Paired with setOther; it is stored and read back here, and its meaning depends on the
         * screen that sets it.
         */
        public void setOtherHaveselect(boolean otherHaveselect) {
            this.otherHaveselect = otherHaveselect;
        }
    }
}
